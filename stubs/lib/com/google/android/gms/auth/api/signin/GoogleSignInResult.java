package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' sign-in result (see com.google.android.gms.auth.api.Auth).
 */
public class GoogleSignInResult {
    private final GoogleSignInAccount account;

    public GoogleSignInResult(GoogleSignInAccount account) {
        this.account = account;
    }

    public GoogleSignInAccount getSignInAccount() {
        return account;
    }

    /**
     * Success means an account is present; Play services judges by the result's status.
     */
    public boolean isSuccess() {
        return account != null;
    }
}
