package d8;

import pl.torrevex.domain.model.UpdateUser;

/**
 * State of the personal-info step: the user data being built (null until the creator hands it
 * over). PersonalInfoPresentationModel keeps its own copy and overrides both accessors.
 */
public abstract class PresentationModel {
    private UpdateUser userData;

    public PresentationModel(UpdateUser userData) {
        this.userData = userData;
    }

    public UpdateUser getUserData() {
        return userData;
    }

    public void setUserData(UpdateUser userData) {
        this.userData = userData;
    }
}
