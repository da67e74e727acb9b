/*
 * Drives the personal-info presenter directly with plain JUnit, through a view that records each
 * call as a short string, so the tests can check which errors appeared, the last state of the next
 * button and what was saved. Each test binds a fresh presenter to a model wrapping an UpdateUser,
 * feeds name and surname events, then submits. The first test shows that bad names block the save.
 * The second shows that a missing e-mail is asked for first, and that the trimmed values are saved
 * once it arrives.
 */
package d8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

/**
 * Personal-info step of the user creator: names are checked before the creator may save the user,
 * and an account without an e-mail is asked for one first.
 */
public class PersonalInfoPresenterTest {

    /**
     * Lets the tests build a PresentationModel around an UpdateUser they choose; it adds nothing
     * beyond the super call.
     */
    private static final class Model extends PresentationModel {
        Model(UpdateUser userData) {
            super(userData);
        }
    }

    /**
     * Calls are appended in the order they arrive, so a test can check both that a call happened
     * and which call came last; error calls are stored as short tags rather than method names.
     */
    private static final class RecordingView implements PersonalInfoView {
        final List<String> calls = new ArrayList<>();
        UpdateUser saved;

        public void setName(String name) { calls.add("setName " + name); }
        public void setSurname(String surname) { calls.add("setSurname " + surname); }
        public void hideNameError() { calls.add("hideNameError"); }
        public void showNameRequiredError() { calls.add("nameRequired"); }
        public void showNameLengthError() { calls.add("nameLength"); }
        public void showNameFormatError() { calls.add("nameFormat"); }
        public void hideSurnameError() { calls.add("hideSurnameError"); }
        public void showSurnameRequiredError() { calls.add("surnameRequired"); }
        public void showSurnameLengthError() { calls.add("surnameLength"); }
        public void showSurnameFormatError() { calls.add("surnameFormat"); }
        public void setNextButtonEnabled(boolean enabled) { calls.add("next " + enabled); }
        /**
         * Recorded as "askEmail" because in the second test this is the call that follows a submit
         * without an e-mail.
         */
        public void showEditDialog() { calls.add("askEmail"); }
        /**
         * Keeps the data as well as the tag, so assertions can read the saved names and e-mail; it
         * stays null until the presenter saves.
         */
        public void saveUserData(UpdateUser userData) { saved = userData; calls.add("save"); }
        public void applyUserData(UpdateUser userData) { calls.add("apply"); }
    }

    /**
     * Passing a null User and setting only the e-mail lets each test choose between an account
     * with an e-mail and one without; the cast picks the User constructor overload.
     */
    private static UpdateUser user(String email) {
        UpdateUser user = new UpdateUser((User) null);
        user.setEmail(email);
        return user;
    }

    @Test
    public void invalidNamesStopTheSubmit() {
        PersonalInfoPresenter presenter = new PersonalInfoPresenter();
        RecordingView view = new RecordingView();
        presenter.bind(view, new Model(user("jan@example.pl")));

        // "Jan2" contains a digit and leads to the format error, and the blank surname leads to
        // the required error, as the asserts below expect.
        presenter.handle(new UseCaseFactory.NameChanged("Jan2"));
        presenter.handle(new UseCaseFactory.SurnameChanged("   "));
        presenter.handle(UseCaseFactory.Command.SUBMIT);

        assertTrue(view.calls.contains("nameFormat"));
        assertTrue(view.calls.contains("surnameRequired"));
        // The next button's most recent state, not an earlier one, must be disabled after the
        // submit.
        assertEquals("next false", view.calls.get(lastNext(view)));
        assertNull(view.saved);

        // "Jan-Maria" is 9 characters long, so this name is MAX_LENGTH + 9 characters and exceeds
        // the limit whatever MAX_LENGTH is.
        presenter.handle(new UseCaseFactory.NameChanged("Jan-Maria" + "x".repeat(PersonalInfoPresenter.MAX_LENGTH)));
        assertTrue(view.calls.contains("nameLength"));
    }

    /**
     * Scans backward for the most recent "next ..." call. With none it returns 0, so the caller
     * compares against the first call, which fails unless that call is a next call.
     */
    private static int lastNext(RecordingView view) {
        for (int i = view.calls.size() - 1; i >= 0; i--) {
            if (view.calls.get(i).startsWith("next ")) {
                return i;
            }
        }
        return 0;
    }

    @Test
    public void missingEmailIsAskedForThenTrimmedNamesAreSaved() {
        PersonalInfoPresenter presenter = new PersonalInfoPresenter();
        RecordingView view = new RecordingView();
        presenter.bind(view, new Model(user(null)));

        // The name is padded with spaces and the surname has an apostrophe and a hyphen; the later
        // asserts expect the name trimmed and the surname kept as typed.
        presenter.handle(new UseCaseFactory.NameChanged(" Anna Maria "));
        presenter.handle(new UseCaseFactory.SurnameChanged("O'Neill-Kowalska"));
        presenter.handle(UseCaseFactory.Command.SUBMIT);
        // With a null e-mail, the submit ends by asking for one instead of saving.
        assertEquals("askEmail", view.calls.get(view.calls.size() - 1));
        assertNull(view.saved);

        // This event carries the e-mail typed in the dialog; it arrives padded and must be saved
        // trimmed.
        presenter.handle(new UseCaseFactory.NameEdited(" anna@example.pl "));
        presenter.handle(UseCaseFactory.Command.SUBMIT);
        assertEquals("Anna Maria", view.saved.getName());
        assertEquals("O'Neill-Kowalska", view.saved.getSurname());
        assertEquals("anna@example.pl", view.saved.getEmail());
    }
}
