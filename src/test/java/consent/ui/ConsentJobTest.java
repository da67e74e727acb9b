package consent.ui;

import static app.auth.AccountApp.await;
import static app.auth.AccountApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth.AccountApp;
import app.auth.AccountStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import pl.torrevex.R;
import pl.torrevex.domain.model.User;

/**
 * The consent screen a new account reaches after sign-in: answering "no discount" updates the
 * user on the server (normal fare) and opens the user creator; declining (log out) signs the app
 * out and returns to the search.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsentJobTest {
    private final AccountApp app = new AccountApp();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void noDiscountUpdatesTheUserAndOpensTheCreator() {
        app.signInNewAccount("kasia@example.pl", "Secret123");
        click(app.activity.findViewById(R.id.toolbarScreenSecondaryButton));
        await(() -> app.shown() instanceof app.usercreator.UserCreatorFragment);

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof app.usercreator.UserCreatorFragment);
        User user = AccountStandIn.value(new app.component.AppGraph(app.activity.getApplication()).useCaseFactory().createUserLoad().execute());
        assertEquals(22, user.getDiscountId());
    }

    @Test
    public void declineLogsOutAndReturnsToTheSearch() {
        app.signInNewAccount("tomek@example.pl", "Secret123");
        click(app.activity.findViewById(R.id.toolbarScreenSubtitleText));
        await(() -> app.shown() instanceof app.search2.SearchConnectionFragment);

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof app.search2.SearchConnectionFragment);
        Boolean signedIn = AccountStandIn.value(new app.component.AppGraph(app.activity.getApplication()).useCaseFactory().createLogoutRequest().execute());
        assertEquals(Boolean.FALSE, signedIn);
    }
}
