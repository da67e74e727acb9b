package auth.model;

import app.auth.AuthRegisterEnteredData;

/**
 * The sign-in pager (app.auth.slide.AuthSlideFragment) as AuthSlidePresenter drives it.
 */
public interface AuthSlideView {

    /** Builds the login/register pages once, with what the user typed so far. */
    void showSlides(AuthRegisterEnteredData enteredData, int selectedTab, String paymentId);

    /** Tells the user that the session ended and they must sign in again. */
    void showErrorMessage();
}
