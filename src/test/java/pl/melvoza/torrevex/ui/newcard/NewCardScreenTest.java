package pl.melvoza.torrevex.ui.newcard;

import static fixture.AppFixture.await;
import static fixture.AppFixture.click;
import static fixture.AppFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import app.blik.ui.CardAuthorizationDialogFragment;
import app.payment.state2.PaymentSummaryFragment;
import fixture.AppFixture;
import pl.torrevex.R;
import pl.torrevex.domain.model.PaymentCard;

/**
 * New card from the running app: the checkout's card method (no saved cards yet) opens the card
 * form; number, expiry, holder and CVV are typed page by page, the last page sends the card to the
 * stand-in's gateway and its 3-D Secure page opens; once passed and closed the form returns to the
 * checkout, whose card method then lists the saved card.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NewCardScreenTest {
    @Rule
    public final AppFixture app = new AppFixture();

    @Test
    public void cardIsAddedFromTheCheckout() {
        app.signIn();
        app.openMainScreen();
        PaymentSummaryFragment summary = app.summary(app.options(app.travelOptions(app.connection())));
        ShadowActivity.IntentForResult started = chooseTheCardMethod(summary);
        assertEquals(NewCardActivity.class.getName(), started.intent.getComponent().getClassName());

        NewCardActivity form = Robolectric.buildActivity(NewCardActivity.class, started.intent).setup().get();
        ViewPager pager = form.findViewById(R.id.cardPaymentPager);
        await(() -> pager.getAdapter() != null && page(pager, 4) != null);
        type(page(pager, 0).findViewById(R.id.cardNumberInput), "4111111111111111");
        await(() -> pager.getCurrentItem() == 1);
        type(page(pager, 1).findViewById(R.id.confirmFormInput), "12/39");
        click(page(pager, 1).findViewById(R.id.confirmFormSubmit));
        await(() -> pager.getCurrentItem() == 2);
        type(page(pager, 2).findViewById(R.id.holderNameInput), "Anna Nowak");
        click(page(pager, 2).findViewById(R.id.holderNameNext));
        await(() -> pager.getCurrentItem() == 3);
        type(page(pager, 3).findViewById(R.id.searchFormInput), "123");
        await(() -> pager.getCurrentItem() == 4);
        click(page(pager, 4).findViewById(R.id.listScreenActionButton));

        await(() -> checkPage(form) != null && checkPage(form).getView() != null);
        CardAuthorizationDialogFragment check = checkPage(form);
        assertEquals(200, AppFixture.openPage(check.requireArguments().getString("START_URL_KEY")));
        click(check.requireView().findViewById(R.id.webViewImageView));
        await(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        List<PaymentCard> cards = AppFixture.value(app.factory.createPaymentCardsFetch().execute());
        assertTrue(cards.get(0).isActive());
        shadowOf(app.activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The checkout reloads its methods and shows the card method again, now with the card.
        View methods = summary.requireView().findViewById(R.id.journeyPaymentMethods);
        await(() -> AppFixture.firstOf(methods, ListView.class) != null && AppFixture.firstOf(methods, ListView.class).getCount() == 1);
        android.widget.TextView number = AppFixture.firstOf(methods, ListView.class).getChildAt(0).findViewById(R.id.cardNumber);
        assertTrue(number.getText().toString(), number.getText().toString().endsWith("1111"));
    }

    @Test
    public void recreatedFormKeepsOnlyItsFivePages() {
        app.signIn();
        app.openMainScreen();
        ShadowActivity.IntentForResult started = chooseTheCardMethod(app.summary(app.options(app.travelOptions(app.connection()))));

        // As after a rotation: the pages the fragment manager restores are not left in the pager.
        NewCardActivity form = Robolectric.buildActivity(NewCardActivity.class, started.intent).setup().recreate().get();
        ViewPager pager = form.findViewById(R.id.cardPaymentPager);
        await(() -> pager.getAdapter() != null && page(pager, 4) != null);
        assertEquals(5, pager.getChildCount());
        type(page(pager, 0).findViewById(R.id.cardNumberInput), "4111111111111111");
        await(() -> pager.getCurrentItem() == 1);
    }

    /** Chooses the checkout's card method, which starts the card form for a result. */
    private ShadowActivity.IntentForResult chooseTheCardMethod(PaymentSummaryFragment summary) {
        await(() -> AppFixture.methodRow(summary, "Karta płatnicza") != null);
        click(AppFixture.methodRow(summary, "Karta płatnicza").findViewById(R.id.labeledRadioButton));
        return shadowOf(app.activity).getNextStartedActivityForResult();
    }

    private static View page(ViewPager pager, int position) {
        Fragment page = ((app.cardnumber.CardPagerAdapter) pager.getAdapter()).getItem(position);
        return page.getView();
    }

    private static CardAuthorizationDialogFragment checkPage(NewCardActivity form) {
        return (CardAuthorizationDialogFragment) form.getSupportFragmentManager().findFragmentByTag("CardAuthorizationDialog");
    }
}
