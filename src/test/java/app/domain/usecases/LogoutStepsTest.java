package app.domain.usecases;

import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import fixture.AppFixture;


/**
 * Sign-out runs its steps one after another and each step's failure is replaced by a default, so
 * with the server out of reach (the push-token and sign-out calls fail) the device is still
 * cleared: no user, no orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogoutStepsTest {

    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void signOutOfflineStillClearsTheDevice() {
        app.signIn();
        app.payWithBlik(app.reserve(app.connection()));
        value(app.factory.createOrderRefresh().execute());
        assertEquals(Boolean.TRUE, value(app.factory.isLoggedInUseCase().execute()));
        assertEquals(1, ((List<?>) value(app.factory.createLocalOrdersFetch().execute())).size());

        app.stopServer();
        assertEquals(Boolean.TRUE, value(app.factory.createLogout().execute()));

        assertEquals(Boolean.FALSE, value(app.factory.isLoggedInUseCase().execute()));
        assertTrue(((List<?>) value(app.factory.createLocalOrdersFetch().execute())).isEmpty());
    }
}
