package app.domain.usecases;

import static app.usecase2.AppGraphFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.usecase2.AppGraphFixture;

/**
 * Sign-out runs its steps one after another and each step's failure is replaced by a default, so
 * with the server out of reach (the push-token and sign-out calls fail) the device is still
 * cleared: no user, no orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogoutStepsTest {

    private final AppGraphFixture app = new AppGraphFixture();

    @After
    public void close() {
        app.close();
    }

    @Test
    public void signOutOfflineStillClearsTheDevice() {
        app.signIn();
        app.payWithBlik(app.reserve(app.connection()));
        value(app.factory.createOrderRefresh().execute());
        assertEquals(Boolean.TRUE, value(app.factory.createLogoutRequest().execute()));
        assertEquals(1, ((List<?>) value(app.factory.createOrdersCount().execute())).size());

        app.stopServer();
        assertEquals(Boolean.TRUE, value(app.factory.createUserSession().execute()));

        assertEquals(Boolean.FALSE, value(app.factory.createLogoutRequest().execute()));
        assertTrue(((List<?>) value(app.factory.createOrdersCount().execute())).isEmpty());
    }
}
