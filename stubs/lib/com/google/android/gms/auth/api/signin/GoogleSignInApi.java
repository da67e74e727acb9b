package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Play services' GoogleSignInApi (see com.google.android.gms.auth.api.Auth). The
 * stand-in sign-in screen never signs anyone in, so every result is a failed one without an
 * account.
 */
public interface GoogleSignInApi {

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    final class StandIn implements GoogleSignInApi {
        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return new GoogleSignInResult(null);
        }
    }
}
