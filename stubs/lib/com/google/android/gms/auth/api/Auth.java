package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

/**
 * Stand-in for Play services' Auth entry point. play-services-auth is on Maven Central, but Google
 * sign-in is not rebuilt: it needs the Google Play services app, a Google account and Google's
 * servers, none of which can be had here.
 */
public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi.StandIn();

    private Auth() {
    }
}
