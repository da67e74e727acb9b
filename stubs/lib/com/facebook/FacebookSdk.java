package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK entry point (see FacebookException for why): initialising only
 * records the application context.
 */
public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
