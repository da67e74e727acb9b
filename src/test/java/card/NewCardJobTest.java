package card;

import static fixture.AppFixture.await;
import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import payment.NewCardPresentationModelParcelable;
import pl.torrevex.domain.model.SelectedCardOperator;

/**
 * New card, the form's checks before the card is sent to the gateway: a number failing the Luhn
 * check and an expiry outside the months still to come are refused with the invalid-card dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewCardJobTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /** The new-card screen as the presenter drives it. */
    static class RecordingView implements CardView {
        SelectedCardOperator pagerOperator;
        int page = -1;
        boolean finishedOk;
        String checkPage;
        boolean invalidCard;
        Throwable error;
        String number;

        public void showProgress() { }
        public void hideProgress() { }
        public void showLoading() { }
        public void showGenericError() { error = new Exception("generic"); }
        public void showNetworkError() { error = new Exception("network"); }
        public void showError(Throwable error) { this.error = error; }
        public void showErrorWithCode(String code) { error = new Exception(code); }
        public void showInvalidCardDialog() { invalidCard = true; }
        public void finishWithAuthUrl(String url) { finishedOk = true; }
        public void finishCancelled() { }
        public void closeScreen() { }
        public void hideKeyboard() { }
        public void clearCardFields() { }
        public void clearCardInput() { }
        public void initCardPager(String cardNumber, String cvv, String expiry, String cardHolderName, SelectedCardOperator selectedCardOperator) {
            pagerOperator = selectedCardOperator;
        }
        public void setPage(int position) { page = position; }
        public void updateCardDetails(String cardNumber, String cvv, String expiry, String cardHolderName) { number = cardNumber; }
        public void openRedirectUrl(String redirectUrl) { checkPage = redirectUrl; }
    }

    /** The screen as NewCardActivity starts it: the holder and the operator from the checkout. */
    CardPresenter bound(RecordingView view) {
        SelectedCardOperator operator = value(app.factory.createCardOperatorFetch().execute());
        CardPresenter presenter = new CardPresenter(app.factory);
        presenter.bind(view, new NewCardPresentationModelParcelable(0, null, null, null, false, "Jan Kowalski", operator, 31, null));
        return presenter;
    }

    /** Types the four fields page by page, as the pager's pages report them. */
    static void fill(CardPresenter presenter, String number, String expiry, String holder, String cvv) {
        presenter.onFieldChanged(CardPresenter.PAGE_NUMBER, number);
        presenter.onPageComplete(CardPresenter.PAGE_NUMBER);
        presenter.onFieldChanged(CardPresenter.PAGE_EXPIRY, expiry);
        presenter.onPageComplete(CardPresenter.PAGE_EXPIRY);
        presenter.onFieldChanged(CardPresenter.PAGE_HOLDER, holder);
        presenter.onPageComplete(CardPresenter.PAGE_HOLDER);
        presenter.onFieldChanged(CardPresenter.PAGE_CVV, cvv);
        presenter.onPageComplete(CardPresenter.PAGE_CVV);
    }

    /** A number failing the Luhn check is refused at the end: the invalid-card dialog, nothing sent. */
    @Test
    public void luhnFailureIsNotSent() {
        app.signIn();
        RecordingView view = new RecordingView();
        CardPresenter presenter = bound(view);
        fill(presenter, "4111 1111 1111 1112", "12/39", "Jan Kowalski", "123");
        presenter.onPageComplete(CardPresenter.PAGE_FEE);
        assertTrue(view.invalidCard);
        assertNull(view.checkPage);
        assertTrue(((List<?>) value(app.factory.createPaymentCardsFetch().execute())).isEmpty());
    }

    /**
     * Expiry: a month outside 1-12 or a month already past sends the form back to the expiry page
     * with the invalid-card dialog; a card expiring this month is still taken.
     */
    @Test
    public void expiryBeforeThisMonthIsRefused() {
        app.signIn();
        java.util.Calendar now = java.util.Calendar.getInstance();
        java.util.Calendar lastMonth = (java.util.Calendar) now.clone();
        lastMonth.add(java.util.Calendar.MONTH, -1);
        for (String expiry : new String[] {"13/39", mmYy(lastMonth)}) {
            RecordingView view = new RecordingView();
            CardPresenter presenter = bound(view);
            fill(presenter, "4111 1111 1111 1111", expiry, "Jan Kowalski", "123");
            presenter.onPageComplete(CardPresenter.PAGE_FEE);
            assertTrue(expiry, view.invalidCard);
            assertEquals(expiry, CardPresenter.PAGE_EXPIRY, view.page);
            assertNull(view.checkPage);
        }

        RecordingView view = new RecordingView();
        CardPresenter presenter = bound(view);
        presenter.onEvent(new CardEvent.WindowSizeChanged(1080, 1920));
        fill(presenter, "4111 1111 1111 1111", mmYy(now), "Jan Kowalski", "123");
        presenter.onPageComplete(CardPresenter.PAGE_FEE);
        await(() -> view.checkPage != null || view.error != null || view.invalidCard);
        assertFalse(view.invalidCard);
        assertNull(view.error);
    }

    private static String mmYy(java.util.Calendar date) {
        return String.format("%02d/%02d", date.get(java.util.Calendar.MONTH) + 1, date.get(java.util.Calendar.YEAR) % 100);
    }
}
