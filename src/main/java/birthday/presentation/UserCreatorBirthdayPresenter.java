/*
 * Every event arrives through onEvent and works on the UpdateUser held in the presentation model.
 * userData() creates that object on first use, and parse turns the stored text into a LocalDate or
 * null. A chosen date is stored and handed to the creator with navigateBack, which does not move
 * on. Submit checks the stored date against the allowed range before calling navigateForward. bind
 * must run first, because every path reads the presentation model.
 */
package birthday.presentation;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

import app.util.DateUtils;

import kotlin.text.StringsKt;

import pl.torrevex.domain.model.UpdateUser;

import presentation.BasePresenter;

/**
 * Birthday step of the user creator. The date is kept as yyyy-MM-dd in the user data; a valid date
 * lies between the oldest allowed birth date and the adult birth date (DateUtils). Submitting
 * without a valid date opens the picker instead of moving on.
 */
public final class UserCreatorBirthdayPresenter extends BasePresenter<UserCreatorBirthdayView, BirthdayPresentationModel> {

    @Override
    public void bind(UserCreatorBirthdayView viewObject, BirthdayPresentationModel presentationModel) {
        super.bind(viewObject, presentationModel);
        UserCreatorBirthdayView view = (UserCreatorBirthdayView) viewObject;
        // A date stored earlier is shown again on a re-created view; nothing is shown while the
        // birthday is still null.
        showBirthday();
    }

    public final void onEvent(BirthdayEvent event) {
        if (event instanceof BirthdayEvent.Navigation) {
            openPicker();
        } else if (event instanceof BirthdayEvent.DateSelected) {
            String birthday = ((BirthdayEvent.DateSelected) event).getBirthday();
            // A blank or unparseable date is dropped, and neither the stored data nor the view
            // changes.
            if (parse(birthday) == null) {
                return;
            }
            UpdateUser userData = userData();
            userData.setBirthday(birthday);
            showBirthday();
            UserCreatorBirthdayView view = (UserCreatorBirthdayView) getModel();
            if (view != null) {
                view.navigateBack(new UpdateUser(userData));
            }
        } else if (event instanceof BirthdayEvent.Submit) {
            LocalDate birthday = parse(userData().getBirthday());
            UserCreatorBirthdayView view = (UserCreatorBirthdayView) getModel();
            if (view == null) {
                return;
            }
            // DateSelected stores a date without checking its range. An out-of-range date can
            // therefore be stored, and Submit then reopens the picker on it.
            if (birthday == null || !isAllowed(birthday)) {
                openPicker();
            } else {
                view.navigateForward(new UpdateUser(userData()));
            }
        } else if (event instanceof BirthdayEvent.UserDataSubmitted) {
            UpdateUser userData = ((BirthdayEvent.UserDataSubmitted) event).getUserData();
            ((BirthdayPresentationModel) getPresentationModel()).setUserData(new UpdateUser(userData));
            showBirthday();
        }
    }

    /** True when a person born on this day is old enough and not older than the oldest allowed. */
    public static boolean isAllowed(LocalDate birthday) {
        // The date becomes epoch millis at noon in the system time zone, and both DateUtils bounds
        // are inclusive.
        long millis = birthday.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return millis <= DateUtils.INSTANCE.getAdultBirthDateMillis() && millis >= DateUtils.INSTANCE.getOldestBirthDateMillis();
    }

    private UpdateUser userData() {
        BirthdayPresentationModel model = ((BirthdayPresentationModel) getPresentationModel());
        if (model.getUserData() == null) {
            // Empty user data is built from a null User and stored in the model, so callers never
            // get null.
            model.setUserData(new UpdateUser((pl.torrevex.domain.model.User) null));
        }
        return model.getUserData();
    }

    private void showBirthday() {
        UserCreatorBirthdayView view = (UserCreatorBirthdayView) getModel();
        String birthday = userData().getBirthday();
        if (view != null && birthday != null) {
            view.showBirthday(birthday);
        }
    }

    private void openPicker() {
        UserCreatorBirthdayView view = (UserCreatorBirthdayView) getModel();
        if (view == null) {
            return;
        }
        LocalDate birthday = parse(userData().getBirthday());
        if (birthday == null) {
            // Without a usable stored date, the picker opens on the adult birth date, the latest
            // date the range allows.
            birthday = java.time.Instant.ofEpochMilli(DateUtils.INSTANCE.getAdultBirthDateMillis()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        }
        view.showDatePicker(birthday);
    }

    private static LocalDate parse(String birthday) {
        // Null and whitespace-only text give null without calling parseDate. Only
        // DateTimeParseException is caught, so any other exception from parseDate propagates.
        if (birthday == null || StringsKt.isBlank(birthday)) {
            return null;
        }
        try {
            return DateUtils.INSTANCE.parseDate(birthday);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
