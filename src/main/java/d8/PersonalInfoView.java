package d8;

import pl.torrevex.domain.model.UpdateUser;

/**
 * The personal-info step of the user creator (UserCreatorPersonalInfoFragment).
 */
public interface PersonalInfoView {

    void setName(String name);

    void setSurname(String surname);

    void hideNameError();

    void showNameRequiredError();

    void showNameLengthError();

    void showNameFormatError();

    void hideSurnameError();

    void showSurnameRequiredError();

    void showSurnameLengthError();

    void showSurnameFormatError();

    void setNextButtonEnabled(boolean enabled);

    /** Asks for the e-mail address the account lacks. */
    void showEditDialog();

    /** Records the data in the user creator and moves on (the creator then saves the user). */
    void saveUserData(UpdateUser userData);

    /** Records the data in the user creator without moving. */
    void applyUserData(UpdateUser userData);
}
