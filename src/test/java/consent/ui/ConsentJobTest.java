package consent.ui;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import fixture.AppFixture;
import pl.torrevex.R;
import pl.torrevex.domain.model.User;

/**
 * The consent screen a new account reaches after sign-in: answering "no discount" updates the
 * user on the server (normal fare) and opens the user creator; declining (log out) signs the app
 * out and returns to the search, the drawer showing only the signed-out header.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ConsentJobTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void noDiscountUpdatesTheUserAndOpensTheCreator() {
        app.signInNewAccount("kasia@example.pl", "Secret123");
        click(app.activity.findViewById(R.id.toolbarScreenSecondaryButton));
        await(() -> app.shown() instanceof app.usercreator.UserCreatorFragment);

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof app.usercreator.UserCreatorFragment);
        User user = AppFixture.value(app.factory.createUserLoad().execute());
        assertEquals(22, user.getDiscountId());
    }

    @Test
    public void declineLogsOutAndReturnsToTheSearch() {
        app.signInNewAccount("tomek@example.pl", "Secret123");
        click(app.activity.findViewById(R.id.toolbarScreenSubtitleText));
        await(() -> app.shown() instanceof app.search2.SearchConnectionFragment);

        assertTrue(String.valueOf(app.shown()), app.shown() instanceof app.search2.SearchConnectionFragment);
        com.google.android.material.navigation.NavigationView drawer = app.activity.findViewById(R.id.drawerMainNavigationView);
        assertTrue("the drawer shows one header, the signed-out one", AppFixture.tryAwait(() -> drawer.getHeaderCount() == 1 && drawer.getHeaderView(0).getId() == R.id.header_close_session));
        Boolean signedIn = AppFixture.value(app.factory.isLoggedInUseCase().execute());
        assertEquals(Boolean.FALSE, signedIn);
    }
}
