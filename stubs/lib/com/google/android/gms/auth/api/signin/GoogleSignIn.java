package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for Play services' GoogleSignIn (see com.google.android.gms.auth.api.Auth).
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
