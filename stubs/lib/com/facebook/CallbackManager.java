package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK CallbackManager (see FacebookException for why). It holds the
 * callback that LoginManager.registerCallback attaches to it.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }

    final class CallbackManagerImpl implements CallbackManager {
        private FacebookCallback<?> callback;

        public void setCallback(FacebookCallback<?> callback) {
            this.callback = callback;
        }

        public FacebookCallback<?> getCallback() {
            return callback;
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            return false;
        }
    }
}
