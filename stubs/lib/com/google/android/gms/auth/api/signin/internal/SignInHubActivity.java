package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Play services' sign-in screen (see com.google.android.gms.auth.api.Auth): Google
 * sign-in is not rebuilt, so it closes at once with RESULT_CANCELED, as when the user backs out.
 */
public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
