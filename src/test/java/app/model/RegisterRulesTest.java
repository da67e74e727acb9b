/*
 * Checks that LoginPresenter stops a register request at the first field that fails, by sending
 * six forms that each fail one step later than the one before. The presenter is built from the
 * fixture's factory, a client config, a Google auth provider and local interceptors, and is bound
 * to an empty register model before any interaction. RecordingView turns every view callback into
 * a label, so the whole sequence of reactions is compared in one assertion.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import app.auth.AuthRegisterEnteredData;

import auth.AuthRegisterPresentationModelParcelable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import pl.torrevex.domain.model.User;

/**
 * The register form's rules (LoginPresenter): fields are checked in a fixed order and the first
 * failure stops the request.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RegisterRulesTest {
    /**
     * Supplies app.factory, which presenter() passes to LoginPresenter.
     */
    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Each callback appends one label to calls, so order and count are both checked. Labels follow
     * what the check reports, not the method name: showFirstFieldEmpty records "password" and
     * showSecondFieldEmpty records "repeat".
     */
    private static final class RecordingView implements LoginView {
        final List<String> calls = new ArrayList<>();
        User userError;

        public void showLoading() { calls.add("loading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void onUsersLoaded() { calls.add("usersLoaded"); }
        public void showRequiredFieldsEmpty() { calls.add("email"); }
        public void showFirstFieldEmpty() { calls.add("password"); }
        public void showSecondFieldEmpty() { calls.add("repeat"); }
        public void showPasswordMismatch() { calls.add("mismatch"); }
        public void showTermsNotAccepted() { calls.add("terms"); }
        public void showPrivacyNotAccepted() { calls.add("privacy"); }
        public void showError(Throwable error) { calls.add("error " + error); }
        /**
         * Keeps the user as well as the label, for inspection after a call.
         */
        public void showUserError(User user) { userError = user; calls.add("userError"); }
        /**
         * Records nothing, so a shown profile never appears in the asserted sequence.
         */
        public void showProfile(AuthRegisterEnteredData enteredData, String passwordConfirmation, boolean agreedToTermsChecked, boolean consentToPrivacyChecked) { }
    }

    private LoginPresenter presenter(RecordingView view) {
        android.app.Application application = RuntimeEnvironment.getApplication();
        app.resources3.ClientConfig environment = new app.resources3.ClientConfig(application);
        LoginPresenter presenter = new LoginPresenter(app.factory, environment, new auth.google.GoogleAuthProvider(environment, application), new app.di.LocalModule().provideInterceptors(application));
        // The bound model starts with null email and password and no box ticked, so every check is
        // decided by the interaction alone.
        presenter.bind(view, new AuthRegisterPresentationModelParcelable(new AuthRegisterEnteredData(null, null), null, false, false, null, false, false, false));
        return presenter;
    }

    private static LoginInteraction.RegisterInteraction form(String email, boolean emailInvalid, String password, String repeat, boolean terms, boolean privacy) {
        // The too-short flags are derived from the strings: true only for a non-null string under
        // 8 characters. For example, "short" (5) sets both flags, " " (1) sets only the repeat
        // flag, and "Secret123" (9) sets neither.
        return new LoginInteraction.RegisterInteraction(email, emailInvalid, password, password != null && password.length() < 8, repeat, repeat != null && repeat.length() < 8, terms, privacy, true, false);
    }

    @Test
    public void firstFailingFieldStopsTheRequest() {
        RecordingView view = new RecordingView();
        LoginPresenter presenter = presenter(view);

        // Each call fails at one step in turn: invalid email, short password, short repeat, then
        // "Secret124" against "Secret123". That fourth form also leaves both boxes unticked, so it
        // shows a mismatch is reported before terms. The last two forms then fail on terms and on
        // privacy.
        presenter.onInteraction(form("anna@example", true, "Secret123", "Secret123", true, true));
        presenter.onInteraction(form("anna@example.pl", false, "short", "short", true, true));
        presenter.onInteraction(form("anna@example.pl", false, "Secret123", " ", true, true));
        presenter.onInteraction(form("anna@example.pl", false, "Secret123", "Secret124", false, false));
        presenter.onInteraction(form("anna@example.pl", false, "Secret123", "Secret123", false, false));
        presenter.onInteraction(form("anna@example.pl", false, "Secret123", "Secret123", true, false));

        // There is one label per request and no "loading", so none of the six forms got past
        // validation.
        assertEquals(List.of("email", "password", "repeat", "mismatch", "terms", "privacy"), view.calls);
    }
}
