/*
 * Lists the display operations the cards presenter calls on its screen: progress and loading
 * indicators, the list, empty and error states, operator details, and confirmations after add,
 * delete, save or update.
 */
package app.cards;

import java.util.List;

import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.SelectedCardOperator;

public interface CardsView {
    void hideCardsList();

    void hideEmptyState();

    void hideProgress();

    void showCardAdded();

    void showCardDeleted();

    void showCardSaved();

    void showCardUpdated(PaymentCard paymentCard);

    void showCards(List<? extends PaymentCard> paymentCards);

    void showCardsList();

    void showDeletingCard();

    void showError(Throwable th);

    void showErrorState();

    void showLoading();

    void showNoCardsMessage();

    /**
     * The presenter passes the user's first name and surname joined by a space.
     */
    void showOperatorDetails(String str, SelectedCardOperator selectedCardOperator);

    void showProgress();

    void showSavingCard();

    void showUnknownOperator();
}
