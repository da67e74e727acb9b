/*
 * Runs the account lifecycle against the fixture's server in one test, each step relying on the
 * one before. Dictionaries are synced, then an account is registered and signed in, and its token
 * is refreshed. Next the profile is read, its name and surname changed, and the saved card list
 * checked empty. After logout the dictionary sync reports USER_LOGOUT, and a profile load must
 * fail with HTTP 401.
 */
package app.usecase2;

import static fixture.AppFixture.complete;
import static fixture.AppFixture.run;
import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.resources3.ClientConfig;
import fixture.AppFixture;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.RegisterUser;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;
import pl.torrevex.domain.model.UserValidationResult;
import io.reactivex.exceptions.CompositeException;
import retrofit2.HttpException;

/**
 * Account: register, sign in (the token is kept), fetch and update the profile, list the payment
 * cards, and sign out, after which the app starts without a user and the server refuses the
 * profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountJobTest {

    @Rule
    public final AppFixture app = new AppFixture();
    /**
     * Read from the app's configuration, so register and login send the same client id.
     */
    private final String clientId = new ClientConfig(RuntimeEnvironment.getApplication()).getClientId();

    @Test
    public void registerSignInEditProfileAndSignOut() {
        value(app.factory.createDictionariesSync().execute());
        value(app.factory.registerUser(new RegisterUser("anna@example.com", "Secret123!", "Secret123!", true, true, clientId, null, true, true)).execute());
        // Signs in with the "password" grant, and the returned token is the one refreshed next.
        AccessToken token = value(app.factory.loginUser(new LoginUser("anna@example.com", "Secret123!", "password", clientId, null)).execute());
        complete(app.factory.refreshAccessToken(token).execute());

        User user = value(app.factory.createUserLoad().execute());
        assertEquals("anna@example.com", user.getEmail());

        UpdateUser update = new UpdateUser();
        update.setName("Anna");
        update.setSurname("Nowak");
        User updated = value(app.factory.createUserUpdate(update).execute());
        assertEquals("Nowak", updated.getSurname());

        List<?> cards = value(app.factory.createPaymentCardsFetch().execute());
        assertTrue(cards.isEmpty());

        assertNotNull(value(app.factory.createLogout().execute()));
        // A second dictionary sync after logout is how the test sees that no signed-in user is
        // left.
        assertEquals(UserValidationResult.USER_LOGOUT, value(app.factory.createDictionariesSync().execute()));
        // The refusal can arrive as a CompositeException that wraps several errors, so the first
        // wrapped one is taken before its status is read. If the error is not an HttpException,
        // the cast fails the test.
        Throwable refused = run(app.factory.createUserLoad().execute()).errors().get(0);
        if (refused instanceof CompositeException) {
            refused = ((CompositeException) refused).getExceptions().get(0);
        }
        assertEquals(401, ((HttpException) refused).code());
    }
}
