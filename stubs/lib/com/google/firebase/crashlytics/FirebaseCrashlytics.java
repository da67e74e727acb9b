package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (on Maven Central, but getInstance() needs a FirebaseApp
 * set up from a Google project's config, which cannot be had here, and it reports to Google's
 * servers). Holds just what the app calls: keys and the user id are kept in memory and every
 * recorded exception is written to the Android log under the tag "FirebaseCrashlytics".
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final java.util.Map<String, Object> keys = new java.util.LinkedHashMap<>();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    public synchronized void setCustomKey(String key, int value) {
        keys.put(key, value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "user=" + userId + " keys=" + keys, throwable);
    }
}
