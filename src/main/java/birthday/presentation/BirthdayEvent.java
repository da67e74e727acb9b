package birthday.presentation;

import pl.torrevex.domain.model.UpdateUser;

/**
 * What the birthday step of the user creator sends to UserCreatorBirthdayPresenter.
 */
public abstract class BirthdayEvent {

    private BirthdayEvent() {
    }

    /** A tap on the date or the title: open the date picker. */
    public static final class Navigation extends BirthdayEvent {
        public static final Navigation ACTION = new Navigation();

        private Navigation() {
        }
    }

    /** The confirm button. */
    public static final class Submit extends BirthdayEvent {
        public static final Submit ACTION = new Submit();

        private Submit() {
        }
    }

    /** A date chosen in the picker or read back from the screen, as yyyy-MM-dd (may be null). */
    public static final class DateSelected extends BirthdayEvent {
        private final String birthday;

        public DateSelected(String birthday) {
            this.birthday = birthday;
        }

        public String getBirthday() {
            return birthday;
        }
    }

    /** The user creator hands the current user data to the page. */
    public static final class UserDataSubmitted extends BirthdayEvent {
        private final UpdateUser userData;

        public UserDataSubmitted(UpdateUser userData) {
            this.userData = userData;
        }

        public UpdateUser getUserData() {
            return userData;
        }
    }
}
