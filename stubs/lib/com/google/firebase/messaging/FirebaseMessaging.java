package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Firebase Cloud Messaging's token calls (on Maven Central, but it needs a FirebaseApp
 * set up from a Google project's config, and Google's servers; without them FirebaseApp cannot
 * initialise and getInstance() throws). There is no messaging service to register with, so a token
 * request fails the way Firebase does without Play services, and deleting the token succeeds with
 * nothing to delete.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
