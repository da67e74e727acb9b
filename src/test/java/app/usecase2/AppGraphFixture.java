package app.usecase2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.component.AppGraph;
import app.resources3.ClientConfig;
import java.time.LocalDate;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.PaymentFinalResult;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.RegisterUser;
import pl.torrevex.domain.model.ReservationRequest;
import pl.torrevex.domain.model.ReservationResponse;
import stubs.backend.BackendStandIn;

/**
 * Test fixture: the backend stand-in on a free port, the app's server setting pointed at it, and the
 * application graph (AppGraph) with the UseCaseFactory it builds, as the app builds it at start.
 */
public final class AppGraphFixture implements AutoCloseable {

    public final BackendStandIn backend = BackendStandIn.start(0);
    public final UseCaseFactory factory;
    private boolean serverStopped;

    public AppGraphFixture() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
        factory = new AppGraph(RuntimeEnvironment.getApplication()).useCaseFactory();
    }

    /**
     * Runs a use case's Single as the app does (work on the io scheduler, result on the main
     * thread, which the test drives) and returns its observer once it has ended.
     */
    public static <T> TestObserver<T> run(Object single) {
        @SuppressWarnings("unchecked")
        TestObserver<T> observer = ((Single<T>) single).test();
        drain(observer);
        return observer;
    }

    /** The value a use case's Single ends with; fails the test on an error. */
    public static <T> T value(Object single) {
        TestObserver<T> observer = run(single);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    public static void complete(Object completable) {
        TestObserver<Void> observer = ((Completable) completable).test();
        drain(observer);
        observer.assertNoErrors().assertComplete();
    }

    private static void drain(TestObserver<?> observer) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!observer.isTerminated() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                observer.await(5, java.util.concurrent.TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Downloads the dictionaries, registers a user on the stand-in and signs in as the app does:
     * the token is kept and the user's profile fetched onto the device.
     */
    public void signIn() {
        value(factory.createDictionariesSync().execute());
        String clientId = new ClientConfig(RuntimeEnvironment.getApplication()).getClientId();
        value(factory.registerUser(new RegisterUser("jan@example.com", "Secret123!", "Secret123!", true, true, clientId, null, true, true)).execute());
        AccessToken token = value(factory.loginUser(new LoginUser("jan@example.com", "Secret123!", "password", clientId, null)).execute());
        complete(factory.refreshAccessToken(token).execute());
        value(factory.createUserLoad().execute());
    }

    /** The first connection found from Zalesie Główne to Lipowo Centralne tomorrow morning. */
    public Connection connection() {
        String tomorrow = LocalDate.now().plusDays(1) + "T06:00:00";
        ConnectionInformation found = value(factory.searchConnections("zalesie-glowne", 1, "lipowo-centralne", 5, tomorrow, null, null, null, null).execute());
        return found.getConnectionsList().get(0);
    }

    /** Reserves a seat on the connection for the signed-in user. */
    public ReservationResponse reserve(Connection connection) {
        List<ReservationResponse> reserved = value(factory.createReservationPayment(connection.getId(), new ReservationRequest()).execute());
        return reserved.get(0);
    }

    /** Pays the reservation with a BLIK code, as the payment screen does; returns the order id. */
    public long payWithBlik(ReservationResponse reservation) {
        String paymentId = String.valueOf(reservation.getPaymentId());
        PaymentMethod.BlikCode blik = new PaymentMethod.BlikCode(null, null, null, "BLIK", 0, 0, 0, Double.parseDouble(reservation.getPrice()), 0, "123456");
        value(factory.createPaymentProcess(paymentId, blik, 1080, 1920).execute());
        value(factory.createPaymentSubmit(paymentId, blik).execute());
        PaymentFinalResult.Paid paid = value(factory.createPaymentCompletion(paymentId).execute());
        return paid.getPayment().getOrderIds().get(0);
    }

    /** Takes the server away, as when the device is offline. */
    public void stopServer() {
        if (!serverStopped) {
            serverStopped = true;
            backend.stop();
        }
    }

    @Override
    public void close() {
        stopServer();
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY);
    }
}
