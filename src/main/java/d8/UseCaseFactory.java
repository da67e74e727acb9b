package d8;

import pl.torrevex.domain.model.UpdateUser;

/**
 * The events the personal-info step of the user creator (UserCreatorPersonalInfoFragment) sends to
 * PersonalInfoPresenter.handle. The fragment names this holder UseCaseFactory; it holds events
 * only.
 */
public final class UseCaseFactory {

    private UseCaseFactory() {
    }

    public interface Event {
    }

    public enum Command implements Event {
        SUBMIT
    }

    public static final class NameChanged implements Event {
        private final String name;

        public NameChanged(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static final class SurnameChanged implements Event {
        private final String surname;

        public SurnameChanged(String surname) {
            this.surname = surname;
        }

        public String getSurname() {
            return surname;
        }
    }

    /** The e-mail typed in the dialog that showEditDialog opens. */
    public static final class NameEdited implements Event {
        private final String email;

        public NameEdited(String email) {
            this.email = email;
        }

        public String getEmail() {
            return email;
        }
    }

    /** The user creator hands the current user data to the page. */
    public static final class SubmitUser implements Event {
        private final UpdateUser userData;

        public SubmitUser(UpdateUser userData) {
            this.userData = userData;
        }

        public UpdateUser getUserData() {
            return userData;
        }
    }
}
