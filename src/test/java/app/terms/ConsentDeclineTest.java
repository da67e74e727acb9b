package app.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth.AccountStandIn;

import consent.ui.ConsentPresentationModel;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.torrevex.domain.model.User;

/**
 * The consent screen (TermsPresenter): declining logs the user out (the app forgets the account and
 * the server no longer answers for it) and leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConsentDeclineTest {
    private final AccountStandIn stand = new AccountStandIn();

    @After
    public void close() {
        stand.close();
    }

    private static final class RecordingView implements TermsView {
        final List<String> calls = new ArrayList<>();

        public void showLoadingProgress() { calls.add("loading"); }
        public void showSavingProgress() { calls.add("saving"); }
        public void hideProgress() { calls.add("hide"); }
        public void showEmptyState() { calls.add("leave"); }
        public void showError(Throwable error) { calls.add("error " + error); }
        public void showUser(boolean force, User user, boolean pushAccepted) { calls.add("userCreator " + force); }
        public void showTermsDialog() { calls.add("termsDialog"); }
    }

    @Test
    public void declineLogsOutAndLeaves() {
        stand.signUp("ewa@example.pl", "Secret123");
        User user = AccountStandIn.value(stand.factory.createUserLoad().execute());
        TermsPresenter presenter = new TermsPresenter(stand.factory);
        RecordingView view = new RecordingView();
        presenter.bind(view, new ConsentPresentationModel(user, user.getAgreedToTerms(), user.getPrivacyAccepted(), false));

        presenter.handleInteraction(TermsInteraction.LoadRequest.instance);
        AccountStandIn.until(() -> view.calls.contains("leave"));

        assertEquals(List.of("loading", "hide", "leave"), view.calls.subList(view.calls.indexOf("loading"), view.calls.size()));
        TestObserver<Object> profile = ((io.reactivex.Single<Object>) stand.factory.createUserLoad().execute()).test();
        AccountStandIn.until(profile::isTerminated);
        assertTrue("the server refuses the signed-out app", profile.errors().size() == 1);
    }
}
