package app.payment.state;

import static fixture.AppFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.PaymentModule;
import app.payment3.PaymentDialogState;
import fixture.AppFixture;
import pl.torrevex.domain.model.Payment;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.ReservationResponse;

/**
 * Payment dialog, BLIK one-click refused with a 409 (the bank app is not the user's): the user is
 * asked for a code, or picks one of the bank apps the server names, which ends the payment paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentJobScreenTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /** The payment dialog as the presenter drives it. */
    static class RecordingView implements PaymentView {
        List orders;
        Payment payment;
        Throwable error;
        String message;
        Integer statusCode;
        List aliases;
        boolean codeAsked;
        boolean delayed;

        public void dismissDialog() { message = "dismissed"; }
        public void finish() { }
        public void hideProgress() { }
        public void navigateBack() { codeAsked = true; }
        public void onRetry() { }
        public void showConfirmation(List orders, Payment payment) {
            this.orders = orders;
            this.payment = payment;
        }
        public void showError(Throwable error) { this.error = error; }
        public void showMessage(String message) { this.message = message; }
        public void showOrders(List aliases) { this.aliases = aliases; }
        public void showProgress() { delayed = true; }
        public void showRetryDelay(int delay) { }
        public void showStatusCode(int code) { statusCode = code; }
        public void showUrl(String url) { }
    }

    /** BLIK one-click with the given alias, the dialog started as the checkout starts it. */
    private RecordingView oneClick(PaymentPresenter[] presenterOut, pl.torrevex.domain.model.BlikAlias alias) {
        ReservationResponse reservation = app.reserve(app.connection());
        PaymentMethod.BlikOneClick oneClick = new PaymentMethod.BlikOneClick(null, null, null, "BLIK", 0, 0, 0, Double.parseDouble(reservation.getPrice()), 0, new java.util.ArrayList<>(), alias);
        PaymentPresenter presenter = new PaymentModule().providePaymentService(app.factory, event -> { }, event -> { });
        RecordingView view = new RecordingView();
        presenter.bind(view, new PaymentDialogState(oneClick, null, String.valueOf(reservation.getPaymentId()), PaymentState.Initial.INSTANCE, null, null));
        presenter.updateOptions(1080, 1920);
        presenterOut[0] = presenter;
        return view;
    }

    /**
     * BLIK 409: the bank app chosen for one-click is not the user's. With no bank apps known the
     * user is sent back to type a BLIK code; with the apps the server names the picker shows them,
     * and the one picked restarts the payment, which ends paid.
     */
    @Test
    public void blik409AsksForACodeOrABankApp() {
        app.signIn();
        PaymentPresenter[] presenter = new PaymentPresenter[1];
        pl.torrevex.domain.model.BlikAlias unknown = new pl.torrevex.domain.model.BlikAlias(999999, "Stara aplikacja");

        RecordingView noApps = oneClick(presenter, unknown);
        await(() -> noApps.codeAsked || noApps.aliases != null || noApps.error != null || noApps.orders != null);
        assertTrue(noApps.codeAsked);
        presenter[0].dispose();

        // A BLIK code payment registers the user's bank app on the stand-in.
        app.payWithBlik(app.reserve(app.connection()));
        RecordingView picker = oneClick(presenter, unknown);
        await(() -> picker.codeAsked || picker.aliases != null || picker.error != null || picker.orders != null);
        assertEquals(1, picker.aliases.size());
        pl.torrevex.domain.model.BlikAlias known = (pl.torrevex.domain.model.BlikAlias) picker.aliases.get(0);
        presenter[0].dispatch(new PaymentState.ReturnRequired(new PaymentState.ReturnRequired.ReturnStatus.ReturnResult(known.getId(), null)));
        await(() -> picker.orders != null || picker.error != null || picker.message != null || picker.statusCode != null);
        assertNull(picker.error);
        assertEquals("paid", picker.payment.getStatus());
    }
}
