package com.facebook;

/**
 * Stand-in for the Facebook Android SDK class of the same name (Facebook sign-in is not available
 * in this build: the SDK needs a registered Facebook app and Google's install-referrer library,
 * which Maven Central does not serve). Only what the app's sign-in screens call.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
