package app.checkout;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static fixture.AppFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import app.payment.state2.PaymentSummaryFragment;
import fixture.AppFixture;
import pl.torrevex.R;

/**
 * The checkout's coupon form from the running app: an unknown code is refused with the
 * server's reason, the stand-in's code discounts the total, and cancelling it restores the form.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CouponScreenTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void couponIsRefusedAppliedAndCancelled() {
        app.signIn();
        app.openMainScreen();
        PaymentSummaryFragment summary = app.summary(app.options(app.travelOptions(app.connection())));
        View root = summary.requireView();
        View couponCard = root.findViewById(R.id.journeyPaymentCardSecondary);
        await(() -> couponCard.getVisibility() == View.VISIBLE);
        TextView title = root.findViewById(R.id.textInputFormTitleText);
        TextInputLayout field = root.findViewById(R.id.textInputFormInputLayout);
        View apply = root.findViewById(R.id.textInputFormConfirmButton);
        View cancel = root.findViewById(R.id.textInputFormCancelButton);
        assertEquals("Kod rabatowy", title.getText().toString());
        assertEquals(View.GONE, cancel.getVisibility());

        type(field.getEditText(), "NOSUCHCODE");
        click(apply);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog refused = ShadowDialog.getLatestDialog();
        TextView message = refused.findViewById(android.R.id.message);
        // The stand-in's own reason names the code.
        assertTrue(message.getText().toString(), message.getText().toString().contains("NOSUCHCODE"));
        refused.dismiss();

        android.view.ViewGroup summaryView = root.findViewById(R.id.journeyPaymentSummary);
        double price = Double.parseDouble(((TextView) summaryView.getChildAt(1)).getText().toString().replaceAll("[^0-9,]", "").replace(',', '.'));
        TextView discounted = (TextView) summaryView.getChildAt(2);
        type(field.getEditText(), "TORREVEX10");
        click(apply);
        await(() -> discounted.getVisibility() == View.VISIBLE);
        // The total shown is what the stand-in charges: 10 % taken off once, written as the phone writes money (TextFormatter.formatMoney).
        assertTrue(discounted.getText().toString(), discounted.getText().toString().startsWith(String.format(java.util.Locale.getDefault(), "%.2f", price * 0.9)));
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // One coupon at a time: the code field is hidden until this one is removed.
        assertEquals(View.GONE, root.findViewById(R.id.textInputFormFooterLayout).getVisibility());
        assertTrue(title.getText().toString(), title.getText().toString().matches(".*\\d.*"));

        click(cancel);
        await(() -> discounted.getVisibility() == View.GONE);
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.textInputFormFooterLayout).getVisibility());
    }
}
