package app.cards;

import static app.usecase2.AppGraphFixture.value;
import static booking.details.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.PaymentModule;
import app.payment4.PaymentCardsPresentationModelParcelable;
import app.usecase2.AppGraphFixture;
import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.SelectedCardOperator;

/**
 * Payment cards (the drawer's screen): the saved card is listed, adding one first shows the
 * account's card operator with the holder's name, the chosen card is renamed and then deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedCardsJobTest {

    private final AppGraphFixture app = new AppGraphFixture();

    static final class RecordingView implements CardsView {
        List<PaymentCard> cards;
        String holder;
        SelectedCardOperator operator;
        boolean saved;
        boolean deleted;
        boolean noCards;
        Throwable error;

        public void hideCardsList() { }
        public void hideEmptyState() { }
        public void hideProgress() { }
        public void showCardAdded() { }
        public void showCardDeleted() { deleted = true; }
        public void showCardSaved() { saved = true; }
        public void showCardUpdated(PaymentCard paymentCard) { }
        public void showCards(List<? extends PaymentCard> paymentCards) { cards = new ArrayList<>(paymentCards); }
        public void showCardsList() { }
        public void showError(Throwable th) { error = th; }
        public void showErrorState() { }
        public void showLoading() { }
        public void showNoCardsMessage() { noCards = true; }
        public void showOperatorDetails(String name, SelectedCardOperator selectedCardOperator) {
            holder = name;
            operator = selectedCardOperator;
        }
        public void showProgress() { }
        public void showSavingCard() { }
        public void showUnknownOperator() { }
        public void showDeletingCard() { }
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void listOperatorRenameDelete() {
        app.signIn();
        // A card saved at the eService gateway, as the new-card screen does.
        String token = value(app.factory.createCardDetails(5L).execute());
        String card = value(app.factory.createCardTokenPayment(token, 5L, "5555555555554444", "122039", "Jan Kowalski").execute());
        booking.details.MainLooper.open(value(app.factory.createCvvPayment("123", card, 1080, 1920).execute()));
        CardsPresenter presenter = new PaymentModule().provideLoyaltyService(app.factory);
        RecordingView view = new RecordingView();

        presenter.bind(view, new PaymentCardsPresentationModelParcelable(null, null));
        until(() -> view.cards != null || view.error != null);
        assertNull(view.error);
        assertEquals(1, view.cards.size());

        presenter.onInteraction(CardInteraction.LoadInteraction.INSTANCE);
        until(() -> view.operator != null || view.error != null);
        assertEquals("eService", view.operator.getName());
        assertNotNull(view.holder);

        presenter.onInteraction(new CardInteraction.CardChangedInteraction(view.cards.get(0)));
        presenter.onInteraction(new CardInteraction.AddCardInteraction("Karta firmowa"));
        until(() -> view.saved || view.error != null);
        assertNull(view.error);
        List<PaymentCard> renamed = value(app.factory.createTokenCheck().execute());
        assertEquals("Karta firmowa", renamed.get(0).getName());

        // The rename clears the choice: the card is tapped again before deleting it.
        presenter.onInteraction(new CardInteraction.CardChangedInteraction(view.cards.get(0)));
        presenter.onInteraction(CardInteraction.DeleteInteraction.INSTANCE);
        until(() -> view.deleted || view.error != null);
        assertNull(view.error);
        assertTrue(view.noCards);
    }
}
