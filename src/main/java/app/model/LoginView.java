/*
 * Callbacks the presenter uses to drive the screen: a loading indicator, one message per failed
 * registration check, general and user errors, the end of sign-in through onUsersLoaded, and form
 * restoration.
 */
package app.model;

import app.auth.AuthRegisterEnteredData;

import pl.torrevex.domain.model.User;

public interface LoginView {

    void showLoading();

    void hideLoading();

    void onUsersLoaded();

    void showRequiredFieldsEmpty();

    void showFirstFieldEmpty();

    void showSecondFieldEmpty();

    void showPasswordMismatch();

    void showTermsNotAccepted();

    void showPrivacyNotAccepted();

    void showError(Throwable error);

    void showUserError(User user);

    void showProfile(AuthRegisterEnteredData enteredData, String passwordConfirmation, boolean agreedToTermsChecked, boolean consentToPrivacyChecked);
}
