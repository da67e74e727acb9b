package app.auth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.component.AppGraph;
import app.di.LocalModule;
import app.resources3.ClientConfig;
import app.usecase2.UseCaseFactory;
import auth.google.GoogleAuthProvider;
import callbacks.SuccessCallback;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.RegisterUser;

import stubs.backend.BackendStandIn;

/**
 * Test fixture of the account screens: the backend stand-in on a free port, the app's server
 * setting pointed at it, and what the account presenters are built from as the app builds them
 * (the graph's UseCaseFactory, the server setting, the push-token source, the analytics logger).
 */
public final class AccountStandIn implements AutoCloseable {

    public final BackendStandIn backend = BackendStandIn.start(0);
    public final Application app = RuntimeEnvironment.getApplication();
    public final UseCaseFactory factory;
    public final ClientConfig environment;
    public final GoogleAuthProvider pushTokens;
    public final SuccessCallback analytics;

    public AccountStandIn() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
        factory = new AppGraph(app).useCaseFactory();
        environment = new ClientConfig(app);
        pushTokens = new GoogleAuthProvider(environment, app);
        analytics = new LocalModule().provideInterceptors(app);
    }

    /** Registers an account on the stand-in and signs the app in with it. */
    public void signUp(String email, String password) {
        value(factory.registerUser(new RegisterUser(email, password, password, true, true, environment.getClientId(), null, true, true)).execute());
        AccessToken token = value(factory.loginUser(new LoginUser(email, password, "password", environment.getClientId(), null)).execute());
        complete(factory.refreshAccessToken(token).execute());
    }

    /** Runs the main looper (where results are delivered) until the condition holds or 20 s pass. */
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
    }

    @SuppressWarnings("unchecked")
    public static <T> T value(Object single) {
        TestObserver<T> observer = ((Single<T>) single).test();
        until(observer::isTerminated);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    public static void complete(Object completable) {
        TestObserver<Void> observer = ((Completable) completable).test();
        until(observer::isTerminated);
        observer.assertNoErrors().assertComplete();
    }

    @Override
    public void close() {
        backend.stop();
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY);
    }
}
