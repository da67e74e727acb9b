/*
 * Callbacks LoginPresenter uses to drive the login screen's loading indicators, errors, entered
 * data, a user and the item list.
 */
package login.presentation;

import app.auth.AuthRegisterEnteredData;

import pl.torrevex.domain.model.User;

public interface LoginView
{
    void showItemsLoading();
    void showItems();
    void showPresentationModel(AuthRegisterEnteredData enteredData);
    void showLoading();
    void showNetworkError();
    void showLoginError();
    void showError(Throwable error);
    void hideLoading();
    void showUser(User user);
}
