package app.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.component.AppGraph;
import app.resources3.ClientConfig;
import app.usecase2.UseCaseFactory;
import io.reactivex.Single;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.RegisterUser;
import pl.torrevex.domain.model.ConnectionInformation;
import stubs.backend.BackendStandIn;

/**
 * For the search screens' tests: the backend stand-in on a free port, the app's server setting
 * pointed at it, and the use-case factory of the application graph as the app builds it.
 */
public final class SearchAppGraph implements AutoCloseable {
    public final BackendStandIn backend = BackendStandIn.start(0);
    public final UseCaseFactory factory;

    public SearchAppGraph() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
        factory = new AppGraph(RuntimeEnvironment.getApplication()).useCaseFactory();
    }

    /** Downloads the dictionaries (the stations among them), as the app does at its start. */
    public void syncDictionaries() {
        boolean[] done = new boolean[1];
        ((Single<?>) factory.createDictionariesSync().execute()).subscribe(value -> done[0] = true, error -> {
            throw new AssertionError(error);
        });
        until(() -> done[0]);
    }

    /** Registers a user on the stand-in and signs in as the app does (the token is kept, the profile loaded). */
    public void signIn() {
        String clientId = new ClientConfig(RuntimeEnvironment.getApplication()).getClientId();
        value(factory.registerUser(new RegisterUser("ewa@example.com", "Secret123!", "Secret123!", true, true, clientId, null, true, true)).execute());
        AccessToken token = value(factory.loginUser(new LoginUser("ewa@example.com", "Secret123!", "password", clientId, null)).execute());
        boolean[] refreshed = new boolean[1];
        ((io.reactivex.Completable) factory.refreshAccessToken(token).execute()).subscribe(() -> refreshed[0] = true, error -> {
            throw new AssertionError(error);
        });
        until(() -> refreshed[0]);
        value(factory.createUserLoad().execute());
    }

    /** What a use case's Single ends with, waiting as the screens do; fails on an error. */
    @SuppressWarnings("unchecked")
    public static <T> T value(Object single) {
        Object[] result = new Object[1];
        Throwable[] failure = new Throwable[1];
        ((Single<T>) single).subscribe(value -> result[0] = value, error -> failure[0] = error);
        until(() -> result[0] != null || failure[0] != null);
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        return (T) result[0];
    }

    /** Tomorrow 06:00 in the app's ISO form, when the stand-in's trains run. */
    public static String tomorrowMorning() {
        return LocalDate.now().plusDays(1) + "T06:00:00";
    }

    /** The first connection the stand-in finds from Zalesie Główne to Lipowo Centralne tomorrow. */
    public Connection firstConnection() {
        ConnectionInformation found = value(factory.searchConnections("zalesie-glowne", 1, "lipowo-centralne", 5, tomorrowMorning(), null, null, null, null).execute());
        return found.getConnectionsList().get(0);
    }

    /** Lets the main thread run (presenters get their results there) until done holds, 20 s at most. */
    public static void until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    @Override
    public void close() {
        backend.stop();
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY);
    }
}
