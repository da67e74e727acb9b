package app.links;

/**
 * The Facebook sign-in session, as logout sees it.
 */
public interface FacebookLoginManager {

    /** Ends the Facebook session, if there is one. */
    void logout();
}
