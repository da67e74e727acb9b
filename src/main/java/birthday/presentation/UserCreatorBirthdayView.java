package birthday.presentation;

import java.time.LocalDate;

import pl.torrevex.domain.model.UpdateUser;

/**
 * The birthday step of the user creator (birthday.ui.UserCreatorBirthdayFragment).
 */
public interface UserCreatorBirthdayView {

    void showBirthday(String birthday);

    void showDatePicker(LocalDate birthday);

    /** Records the data in the user creator and moves to the next step. */
    void navigateForward(UpdateUser userData);

    /** Records the data in the user creator without moving. */
    void navigateBack(UpdateUser userData);
}
