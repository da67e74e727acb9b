package card;

import pl.torrevex.domain.model.SelectedCardOperator;

/**
 * The new-card screen (NewCardActivity) as CardPresenter drives it.
 */
public interface CardView {
    void showProgress();

    void hideProgress();

    void showLoading();

    void showGenericError();

    void showNetworkError();

    void showError(Throwable error);

    void showErrorWithCode(String code);

    /** The card data was refused; retrying goes back to the number page. */
    void showInvalidCardDialog();

    /** The card is registered: the screen closes with RESULT_OK (and the 3-D Secure URL if any). */
    void finishWithAuthUrl(String url);

    /** The screen was opened without a card operator: it closes with result 777. */
    void finishCancelled();

    void closeScreen();

    void hideKeyboard();

    /** Front side of the card picture. */
    void clearCardFields();

    /** Back side of the card picture (the CVV page). */
    void clearCardInput();

    void initCardPager(String cardNumber, String cvv, String expiry, String cardHolderName, SelectedCardOperator selectedCardOperator);

    void setPage(int position);

    void updateCardDetails(String cardNumber, String cvv, String expiry, String cardHolderName);

    /** Opens the operator's 3-D Secure page inside the app. */
    void openRedirectUrl(String redirectUrl);
}
