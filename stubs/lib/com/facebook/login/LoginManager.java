package com.facebook.login;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK LoginManager (see com.facebook.FacebookException for why). A login
 * request cannot reach Facebook here: it ends at once with onError on the callback registered for
 * that CallbackManager, as the SDK does when sign-in cannot start.
 */
public class LoginManager {
    public static final Companion Companion = new Companion();
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        if (callbackManager instanceof CallbackManager.CallbackManagerImpl) {
            ((CallbackManager.CallbackManagerImpl) callbackManager).setCallback(callback);
        }
    }

    @SuppressWarnings("unchecked")
    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        if (callbackManager instanceof CallbackManager.CallbackManagerImpl) {
            FacebookCallback<LoginResult> callback = (FacebookCallback<LoginResult>) ((CallbackManager.CallbackManagerImpl) callbackManager).getCallback();
            if (callback != null) {
                callback.onError(new FacebookException("Facebook sign-in is not available in this build"));
            }
        }
    }

    /** Signs out of Facebook; with no Facebook session in this build there is nothing to end. */
    public void logOut() {
    }

    public static final class Companion {
        private Companion() {
        }

        public LoginManager getInstance() {
            return INSTANCE;
        }
    }
}
