package app.facebook;

import app.links.FacebookLoginManager;

import com.facebook.login.LoginManager;

/**
 * Ends the Facebook session through the Facebook SDK's LoginManager.
 */
public final class FacebookLoginManagerImpl implements FacebookLoginManager {

    @Override
    public void logout() {
        LoginManager.getInstance().logOut();
    }
}
