package birthday.presentation;

import pl.torrevex.domain.model.UpdateUser;

/**
 * State of the birthday step: the user data being built (may be null before the creator hands it
 * over). ParcelableBirthdayModel keeps its own copy and overrides both accessors.
 */
public abstract class BirthdayPresentationModel {
    private UpdateUser userData;

    public BirthdayPresentationModel(UpdateUser userData) {
        this.userData = userData;
    }

    public UpdateUser getUserData() {
        return userData;
    }

    public void setUserData(UpdateUser userData) {
        this.userData = userData;
    }
}
