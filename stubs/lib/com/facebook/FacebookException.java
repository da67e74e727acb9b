package com.facebook;

/**
 * Stand-in for the Facebook Android SDK class of the same name. Maven Central serves facebook-core
 * and facebook-login, but sign-in is not rebuilt: the SDK will not initialise without a registered
 * Facebook app (app id and client token) and signs in through Facebook's servers, none of which can
 * be had here. Only what the app's sign-in screens call.
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
