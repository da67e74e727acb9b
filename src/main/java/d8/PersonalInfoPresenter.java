/*
 * Validates the first name and surname kept in the presentation model's UpdateUser and shows each
 * result on the view. Every event reaching handle edits that one shared UpdateUser, which userData
 * creates on first use. It then re-runs check on the changed field and recomputes the next button.
 * The SUBMIT command checks both fields, requires an e-mail matching TextUtils2's pattern, trims
 * both names and hands a new UpdateUser to the view.
 */
package d8;

import java.util.regex.Pattern;

import app.util.TextUtils2;

import kotlin.text.StringsKt;

import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

import presentation.BasePresenter;

/**
 * Last step of the user creator: first name and surname. Each must be given, at most MAX_LENGTH
 * characters, and made of letters with single spaces, hyphens or apostrophes between them. The
 * next button follows the validity of both. On submit an account without a valid e-mail is asked
 * for one first; then the data goes to the creator, which saves the user.
 */
public final class PersonalInfoPresenter extends BasePresenter<PersonalInfoView, PresentationModel> {
    /**
     * The limit applies after trimming, so "  Ann  " counts as 3 characters and a 41-letter name
     * makes check return 2.
     */
    public static final int MAX_LENGTH = 40;
    /**
     * Letters of any script, then any number of groups of exactly one space, apostrophe or hyphen
     * followed by more letters: "Anne-Marie" and "O'Neil" match, while "Anne--Marie", "Jean  Paul"
     * or "J.R" do not.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("\\p{L}+([ '\\-]\\p{L}+)*");

    @Override
    public void bind(PersonalInfoView viewObject, PresentationModel presentationModel) {
        super.bind(viewObject, presentationModel);
        PersonalInfoView view = (PersonalInfoView) viewObject;
        UpdateUser user = userData();
        // Null fields are shown as empty text, but the stored value stays null and check(null)
        // returns 1, so the button starts disabled.
        view.setName(user.getName() == null ? "" : user.getName());
        view.setSurname(user.getSurname() == null ? "" : user.getSurname());
        view.setNextButtonEnabled(check(user.getName()) == 0 && check(user.getSurname()) == 0);
    }

    public final void handle(UseCaseFactory.Event event) {
        UpdateUser user = userData();
        if (event instanceof UseCaseFactory.NameChanged) {
            // The raw text is stored untrimmed; trimming happens only inside check and at submit.
            user.setName(((UseCaseFactory.NameChanged) event).getName());
            showNameCheck(check(user.getName()));
            updateNextButton();
        } else if (event instanceof UseCaseFactory.SurnameChanged) {
            user.setSurname(((UseCaseFactory.SurnameChanged) event).getSurname());
            showSurnameCheck(check(user.getSurname()));
            updateNextButton();
        } else if (event instanceof UseCaseFactory.NameEdited) {
            // Only the e-mail is stored, trimmed; it is not validated and no submit follows, so
            // the user must submit again.
            String email = ((UseCaseFactory.NameEdited) event).getEmail();
            user.setEmail(email == null ? null : StringsKt.trim((CharSequence) email).toString());
        } else if (event instanceof UseCaseFactory.SubmitUser) {
            UpdateUser given = ((UseCaseFactory.SubmitUser) event).getUserData();
            ((PresentationModel) getPresentationModel()).setUserData(new UpdateUser(given));
            updateNextButton();
        } else if (event == UseCaseFactory.Command.SUBMIT) {
            submit(user);
        }
    }

    private void submit(UpdateUser user) {
        // Both results are computed and shown before any early return, so submitting with an empty
        // name also marks a bad surname.
        int nameCheck = check(user.getName());
        int surnameCheck = check(user.getSurname());
        showNameCheck(nameCheck);
        showSurnameCheck(surnameCheck);
        PersonalInfoView view = (PersonalInfoView) getModel();
        // A missing view or any nonzero check stops the submit with nothing saved.
        if (view == null || nameCheck != 0 || surnameCheck != 0) {
            return;
        }
        String email = user.getEmail();
        // A null or non-matching e-mail opens the dialog, whose answer comes back as NameEdited.
        if (email == null || !TextUtils2.getEmailPattern().matcher(email).matches()) {
            view.showEditDialog();
            return;
        }
        // Names are trimmed only after validation, so the saved values are exactly the strings
        // check tested.
        user.setName(StringsKt.trim((CharSequence) user.getName()).toString());
        user.setSurname(StringsKt.trim((CharSequence) user.getSurname()).toString());
        // The view receives a new UpdateUser built from user, not the model's instance.
        view.saveUserData(new UpdateUser(user));
    }

    /** 0 valid, 1 missing, 2 too long, 3 not a name. */
    public static int check(String value) {
        // The order fixes the code: a run of 50 spaces is 1, not 2, and a 45-letter name is 2 even
        // though it matches the pattern.
        if (value == null || StringsKt.isBlank(value)) {
            return 1;
        }
        String trimmed = StringsKt.trim((CharSequence) value).toString();
        if (trimmed.length() > MAX_LENGTH) {
            return 2;
        }
        // "  Ann  " trims to "Ann" and gives 0; "Ann3" gives 3.
        return NAME_PATTERN.matcher(trimmed).matches() ? 0 : 3;
    }

    private void showNameCheck(int result) {
        PersonalInfoView view = (PersonalInfoView) getModel();
        if (view == null) {
            return;
        }
        // Any result other than 0, 1 or 2 falls through to the format error.
        if (result == 0) {
            view.hideNameError();
        } else if (result == 1) {
            view.showNameRequiredError();
        } else if (result == 2) {
            view.showNameLengthError();
        } else {
            view.showNameFormatError();
        }
    }

    private void showSurnameCheck(int result) {
        PersonalInfoView view = (PersonalInfoView) getModel();
        if (view == null) {
            return;
        }
        if (result == 0) {
            view.hideSurnameError();
        } else if (result == 1) {
            view.showSurnameRequiredError();
        } else if (result == 2) {
            view.showSurnameLengthError();
        } else {
            view.showSurnameFormatError();
        }
    }

    private void updateNextButton() {
        PersonalInfoView view = (PersonalInfoView) getModel();
        UpdateUser user = userData();
        if (view != null) {
            // Same rule as bind: enabled only when both fields give 0.
            view.setNextButtonEnabled(check(user.getName()) == 0 && check(user.getSurname()) == 0);
        }
    }

    private UpdateUser userData() {
        PresentationModel model = ((PresentationModel) getPresentationModel());
        // Created on first access so bind and every handler can read and set fields without a null
        // check; later calls return that same instance.
        if (model.getUserData() == null) {
            model.setUserData(new UpdateUser((User) null));
        }
        return model.getUserData();
    }
}
