package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Play services' signed-in account (see com.google.android.gms.auth.api.Auth).
 */
public class GoogleSignInAccount {
    private final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
