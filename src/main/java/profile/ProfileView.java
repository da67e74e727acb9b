/*
 * Callbacks ProfilePresenter uses to drive the screen: choosing the form, showing a step, showing
 * progress, and showing error or prompt states.
 */
package profile;

import pl.torrevex.domain.model.UpdateUser;

public interface ProfileView {
    void showStep(int step, UpdateUser user);

    void setNextEnabled(boolean enabled);

    void hideProgress();

    void showProgress();

    void showNewUserForm(UpdateUser user);

    void showPersonalInfoForm(UpdateUser user);

    void showError(Throwable error);

    void showCardRequired();

    void showUpdateError();

    void showInvalidStep();
}
