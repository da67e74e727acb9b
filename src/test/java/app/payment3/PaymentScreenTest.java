package app.payment3;

import static fixture.AppFixture.value;
import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import app.blik.ui.CardAuthorizationDialogFragment;
import app.payment.state2.PaymentSummaryFragment;
import app.ui.paymentsuccess.PaymentSuccessFragment;
import app.usecase2.UseCaseFactory;
import fixture.AppFixture;
import pl.melvoza.torrevex.view.paymentmethods.PaymentMethodsView;
import pl.torrevex.R;

/**
 * Payment from the running app: in the checkout the BLIK code is typed, the payment dialog starts,
 * authorizes and polls the stand-in until the order is paid, the success screen opens, and the
 * orders screen lists the new order. With the saved card, the stand-in's 3-D Secure page opens in
 * the card dialog's web view; once passed, the payment goes on to paid.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentScreenTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void blikPaysAndTheOrderIsListed() {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.openMainScreen();
        PaymentSummaryFragment summary = app.summary(app.options(app.travelOptions(app.connection())));

        // A code the bank declines: its reason shows, and another code pays the same checkout.
        await(() -> AppFixture.methodRow(summary, "BLIK") != null);
        click(AppFixture.methodRow(summary, "BLIK").findViewById(R.id.labeledRadioButton));
        android.widget.EditText code = ((com.google.android.material.textfield.TextInputLayout) summary.requireView().findViewById(R.id.inputLayoutField)).getEditText();
        PaymentMethodsView methods = summary.requireView().findViewById(R.id.journeyPaymentMethods);
        View pay = methods.getChildAt(methods.getChildCount() - 1);
        for (String typed : new String[] {"000 000", "123 456"}) {
            AppFixture.type(code, typed);
            await(pay::isEnabled);
            click(pay);
            await(() -> app.shown() instanceof PaymentSuccessFragment || declined() != null);
            if (declined() != null) {
                click(declined().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            }
        }
        await(() -> app.shown() instanceof PaymentSuccessFragment);

        androidx.recyclerview.widget.RecyclerView orders = app.openOrders();
        AppFixture.await(() -> AppFixture.firstRowShows(orders, "Opłacony"));
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void cardPassesThreeDSecureAndTheOrderIsListedPaid() throws Exception {
        app.signIn();
        app.completeProfile("Anna", "Nowak");
        app.openMainScreen();
        UseCaseFactory factory = app.factory;
        String token = value(factory.createCardTransactionToken(5L).execute());
        String card = value(factory.createCardTokenPayment(token, 5L, "5555555555554444", "122039", "Anna Nowak").execute());
        AppFixture.openPage(value(factory.createCvvPayment("123", card, 1080, 1920).execute()));
        PaymentSummaryFragment summary = app.summary(app.options(app.travelOptions(app.connection())));
        await(() -> AppFixture.methodRow(summary, "Karta płatnicza") != null);
        click(AppFixture.methodRow(summary, "Karta płatnicza").findViewById(R.id.labeledRadioButton));
        PaymentMethodsView methods = summary.requireView().findViewById(R.id.journeyPaymentMethods);
        View pay = methods.getChildAt(methods.getChildCount() - 1);
        await(pay::isEnabled);
        click(pay);

        await(() -> app.dialog(CardAuthorizationDialogFragment.class) != null && shadowOf(webView()).getLastLoadedUrl() != null);
        // The browser's part: the page is opened and its redirect followed, then the client told.
        ShadowWebView page = shadowOf(webView());
        java.net.HttpURLConnection browser = (java.net.HttpURLConnection) new java.net.URL(page.getLastLoadedUrl()).openConnection();
        assertEquals(200, browser.getResponseCode());
        page.getWebViewClient().onPageFinished(webView(), browser.getURL().toString());
        await(() -> app.shown() instanceof PaymentSuccessFragment);

        androidx.recyclerview.widget.RecyclerView orders = app.openOrders();
        await(() -> AppFixture.firstRowShows(orders, "Opłacony"));
    }

    /** The message of the bank's decline, while it shows. */
    private static androidx.appcompat.app.AlertDialog declined() {
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return shown != null && shown.isShowing() && AppFixture.containsText(shown.getWindow().getDecorView(), "Bank odrzucił kod BLIK") ? (androidx.appcompat.app.AlertDialog) shown : null;
    }

    private WebView webView() {
        return AppFixture.firstOf(app.dialog(CardAuthorizationDialogFragment.class).requireView(), WebView.class);
    }
}
