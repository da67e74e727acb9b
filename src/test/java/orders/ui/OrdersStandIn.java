package orders.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.LocalDate;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import org.robolectric.RuntimeEnvironment;

import app.component.AppGraph;
import app.links.EnvironmentProvider;
import app.resources3.ClientConfig;
import app.usecase2.UseCaseFactory;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.PaymentFinalResult;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.RegisterUser;
import pl.torrevex.domain.model.ReservationRequest;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.UpdateUser;
import stubs.backend.BackendStandIn;

/**
 * Test fixture of the orders tests: the backend stand-in on a free port with the app's server
 * setting pointed at it, the app's graph, and the steps that give a signed-in user orders (reserve,
 * pay by BLIK, cancel), each through the app's use cases.
 */
public final class OrdersStandIn implements AutoCloseable {

    public final BackendStandIn backend = BackendStandIn.start(0);
    public final UseCaseFactory factory;
    public final EnvironmentProvider environment;
    /** The last payment completed by payWithBlik. */
    public PaymentFinalResult.Paid lastPaid;

    public OrdersStandIn() {
        System.setProperty(ClientConfig.BASE_URL_PROPERTY, backend.baseUrl());
        factory = new AppGraph(RuntimeEnvironment.getApplication()).useCaseFactory();
        environment = new ClientConfig(RuntimeEnvironment.getApplication());
    }

    /** Lets the main looper run (background results reach it) until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value a use case's Single ends with; fails the test on an error. */
    public static <T> T value(Object single) {
        @SuppressWarnings("unchecked")
        TestObserver<T> observer = ((Single<T>) single).test();
        until(observer::isTerminated);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static void complete(Object completable) {
        TestObserver<Void> observer = ((Completable) completable).test();
        until(observer::isTerminated);
        observer.assertNoErrors();
    }

    /** Downloads the dictionaries, registers a user on the stand-in and signs in. */
    public void signIn() {
        value(factory.createDictionariesSync().execute());
        String clientId = new ClientConfig(RuntimeEnvironment.getApplication()).getClientId();
        value(factory.registerUser(new RegisterUser("anna@example.com", "Secret123!", "Secret123!", true, true, clientId, null, true, true)).execute());
        AccessToken token = value(factory.loginUser(new LoginUser("anna@example.com", "Secret123!", "password", clientId, null)).execute());
        complete(factory.refreshAccessToken(token).execute());
    }

    /** Fills the signed-in user's profile (name, birthday, normal fare), so the app asks nothing more. */
    public void completeProfile() {
        value(factory.createUserUpdate(new UpdateUser(true, true, "Anna", "Nowak", null, null, "1990-05-01", 22, List.of(), null, true, null)).execute());
    }

    /** The first connection from Zalesie Główne to Lipowo Centralne tomorrow morning. */
    public Connection connection() {
        return connection(1);
    }

    /** The first connection from Zalesie Główne to Lipowo Centralne that many days ahead, in the morning. */
    public Connection connection(int daysAhead) {
        String day = LocalDate.now().plusDays(daysAhead) + "T06:00:00";
        ConnectionInformation found = value(factory.searchConnections("zalesie-glowne", 1, "lipowo-centralne", 5, day, null, null, null, null).execute());
        return found.getConnectionsList().get(0);
    }

    /** Reserves a seat on the connection: an unpaid order. */
    public ReservationResponse reserve(Connection connection) {
        List<ReservationResponse> reserved = value(factory.createReservationPayment(connection.getId(), new ReservationRequest()).execute());
        return reserved.get(0);
    }

    /** Pays the reservation with a BLIK code; returns the paid order's id. */
    public long payWithBlik(ReservationResponse reservation) {
        String paymentId = String.valueOf(reservation.getPaymentId());
        PaymentMethod.BlikCode blik = new PaymentMethod.BlikCode(null, null, null, "BLIK", 0, 0, 0, Double.parseDouble(reservation.getPrice()), 0, "123456");
        value(factory.createPaymentProcess(paymentId, blik, 1080, 1920).execute());
        value(factory.createPaymentSubmit(paymentId, blik).execute());
        PaymentFinalResult.Paid paid = value(factory.createPaymentCompletion(paymentId).execute());
        lastPaid = paid;
        return paid.getPayment().getOrderIds().get(0);
    }

    @Override
    public void close() {
        backend.stop();
        System.clearProperty(ClientConfig.BASE_URL_PROPERTY);
    }
}
