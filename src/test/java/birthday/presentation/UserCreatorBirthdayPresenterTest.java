/*
 * Unit tests of the birthday step's presenter against a recording view. A selected date is shown
 * and handed out through navigateBack. Submit either navigates forward with the birthday or
 * reopens the date picker. A birthday 15 years back reopens the picker at that date, and so does
 * Submit with no birthday; one 16 years and a day back moves on.
 */
package birthday.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.time.LocalDate;

import org.junit.Test;

import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

/**
 * Birthday step of the user creator: only a birthday of someone at least 16 (and at most 120)
 * years old moves the creator on; otherwise the date picker opens again.
 */
public class UserCreatorBirthdayPresenterTest {

    private static final class Model extends BirthdayPresentationModel {
        Model(UpdateUser userData) {
            super(userData);
        }
    }

    /**
     * Each field keeps the last argument of one callback; null means that callback never ran,
     * which is how forward and not-forward are told apart.
     */
    private static final class RecordingView implements UserCreatorBirthdayView {
        String shown;
        LocalDate picker;
        UpdateUser forward;
        UpdateUser recorded;

        public void showBirthday(String birthday) { shown = birthday; }
        public void showDatePicker(LocalDate birthday) { picker = birthday; }
        public void navigateForward(UpdateUser userData) { forward = userData; }
        /**
         * After a date is chosen, the presenter hands the changed user data out here, so this is
         * recorded apart from forward moves.
         */
        public void navigateBack(UpdateUser userData) { recorded = userData; }
    }

    @Test
    public void tooYoungBirthdayReopensThePicker() {
        UserCreatorBirthdayPresenter presenter = new UserCreatorBirthdayPresenter();
        RecordingView view = new RecordingView();
        presenter.bind(view, new Model(new UpdateUser((User) null)));

        String fifteen = LocalDate.now().minusYears(15).toString();
        presenter.onEvent(new BirthdayEvent.DateSelected(fifteen));
        assertEquals(fifteen, view.shown);
        assertEquals(fifteen, view.recorded.getBirthday());
        presenter.onEvent(BirthdayEvent.Submit.ACTION);

        assertNull(view.forward);
        assertEquals(LocalDate.parse(fifteen), view.picker);
    }

    @Test
    public void adultBirthdayMovesOn() {
        UserCreatorBirthdayPresenter presenter = new UserCreatorBirthdayPresenter();
        RecordingView view = new RecordingView();
        // A null user is accepted; Submit then has no date and opens the picker.
        presenter.bind(view, new Model(null));

        presenter.onEvent(BirthdayEvent.Submit.ACTION);
        assertNotNull(view.picker);
        assertNull(view.forward);

        // One day past 16 years keeps the age at 16 on any run date.
        String adult = LocalDate.now().minusYears(16).minusDays(1).toString();
        presenter.onEvent(new BirthdayEvent.DateSelected(adult));
        presenter.onEvent(BirthdayEvent.Submit.ACTION);
        assertEquals(adult, view.forward.getBirthday());
    }
}
