package card;

import java.io.IOException;
import java.util.Calendar;

import app.blik.ui.CardAuthorizationDialogFragment;
import app.usecase2.UseCaseFactory;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.text.StringsKt;
import payment.NewCardPresentationModelParcelable;
import pl.torrevex.domain.model.CardOperator;
import pl.torrevex.domain.model.RegisterP24PaymentCard;
import pl.torrevex.domain.model.RegisterP24PaymentCardResponse;
import pl.torrevex.domain.model.SelectedCardOperator;
import presentation.BasePresenter;

/**
 * Presenter of the new-card screen. The pager pages report each field through CardEventListener
 * (onFieldChanged carries the page index and the new value, onPageComplete says the page is complete);
 * the last page completing submits the card to the operator the screen was opened with: P24
 * registers it and answers a 3-D Secure page; eService takes it with a transaction token and the
 * saved card is then checked with its CVV, which answers a 3-D Secure page too. The card becomes
 * usable once that page is passed.
 *
 * Pages: 0 number, 1 expiry (MM/YY), 2 holder name, 3 CVV, 4 fee and terms.
 */
public final class CardPresenter extends BasePresenter<CardView, NewCardPresentationModelParcelable> implements CardEventListener {
    public static final int PAGE_NUMBER = 0;
    public static final int PAGE_EXPIRY = 1;
    public static final int PAGE_HOLDER = 2;
    public static final int PAGE_CVV = 3;
    public static final int PAGE_FEE = 4;

    private final UseCaseFactory useCaseFactory;
    /** The fee page reports "false" until its box is ticked; with no fee it reports nothing. */
    private boolean feeAccepted = true;
    /** The window size the screen reports; the card check's 3-D Secure page is sized by it. */
    private int windowWidth;
    private int windowHeight;

    public CardPresenter(UseCaseFactory useCaseFactory) {
        this.useCaseFactory = useCaseFactory;
    }

    @Override
    public void bind(CardView view, NewCardPresentationModelParcelable model) {
        super.bind(view, model);
        NewCardPresentationModelParcelable state = getPresentationModel();
        SelectedCardOperator operator = state.getOperator();
        if (operator == null) {
            view.finishCancelled();
            return;
        }
        view.initCardPager(number(), cvv(), expiry(), holder(), operator);
        view.updateCardDetails(number(), cvv(), expiry(), holder());
        view.setPage(state.getLastPageSelected());
    }

    public final void onEvent(CardEvent event) {
        CardView view = getModel();
        if (event instanceof CardEvent.PageSelected) {
            int position = ((CardEvent.PageSelected) event).getPosition();
            getPresentationModel().setLastPageSelected(position);
            if (view != null) {
                // The CVV is printed on the back of the card.
                if (position == PAGE_CVV) {
                    view.clearCardInput();
                } else {
                    view.clearCardFields();
                }
                if (position == PAGE_FEE) {
                    view.hideKeyboard();
                }
            }
        } else if (event instanceof CardEvent.WindowSizeChanged) {
            this.windowWidth = ((CardEvent.WindowSizeChanged) event).getWidth();
            this.windowHeight = ((CardEvent.WindowSizeChanged) event).getHeight();
        } else if (event instanceof CardEvent.BackPressed) {
            int page = getPresentationModel().getLastPageSelected();
            if (view != null) {
                if (page > PAGE_NUMBER) {
                    view.setPage(page - 1);
                } else {
                    view.closeScreen();
                }
            }
        } else if (event instanceof CardEvent.CloseRequested) {
            if (view != null) {
                view.closeScreen();
            }
        }
    }

    /** A field changed: the page index and its new text ("true"/"false" for the fee box). */
    @Override
    public void onFieldChanged(int page, String value) {
        NewCardPresentationModelParcelable state = getPresentationModel();
        switch (page) {
            case PAGE_NUMBER:
                state.setCardNumber(value);
                break;
            case PAGE_EXPIRY:
                state.setExpiry(value);
                break;
            case PAGE_HOLDER:
                state.setCardHolderName(value);
                break;
            case PAGE_CVV:
                state.setCvv(value);
                break;
            case PAGE_FEE:
                this.feeAccepted = "true".equals(value);
                break;
            default:
                return;
        }
        CardView view = getModel();
        if (view != null) {
            view.updateCardDetails(number(), cvv(), expiry(), holder());
        }
    }

    /** A page is complete: the next page, or the card is sent after the last one. */
    @Override
    public void onPageComplete(int page) {
        CardView view = getModel();
        if (page < PAGE_FEE) {
            if (view != null) {
                view.setPage(page + 1);
            }
        } else {
            submit();
        }
    }

    private String number() {
        return getPresentationModel().getCardNumber();
    }

    private String cvv() {
        return getPresentationModel().getCvv();
    }

    private String expiry() {
        return getPresentationModel().getExpiry();
    }

    private String holder() {
        return getPresentationModel().getCardHolderName();
    }

    /** Digits only: "4111 1111 1111 1111" gives "4111111111111111". */
    static String digits(String cardNumber) {
        return cardNumber == null ? "" : cardNumber.replaceAll("[^0-9]", "");
    }

    /**
     * MM/YY with a month 1-12 and not before the current month; a card expiring this month still
     * passes.
     */
    static boolean isExpiryValid(String expiry, Calendar now) {
        if (expiry == null || !expiry.matches("\\d{2}/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        int year = 2000 + Integer.parseInt(expiry.substring(3));
        if (month < 1 || month > 12) {
            return false;
        }
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        return year > currentYear || (year == currentYear && month >= currentMonth);
    }

    /** The page to go back to, or -1 when the form is complete. The invalid-card dialog covers 0. */
    private int firstInvalidPage() {
        if (!CardValidator.INSTANCE.isValidLuhn(digits(number()))) {
            return PAGE_NUMBER;
        }
        if (!isExpiryValid(expiry(), Calendar.getInstance())) {
            return PAGE_EXPIRY;
        }
        if (!CardValidator.INSTANCE.isNotBlank(holder())) {
            return PAGE_HOLDER;
        }
        if (!CardValidator.INSTANCE.isThreeDigits(cvv()) || !digits(cvv()).equals(cvv())) {
            return PAGE_CVV;
        }
        if (!this.feeAccepted) {
            return PAGE_FEE;
        }
        return -1;
    }

    private void submit() {
        CardView view = getModel();
        if (view == null) {
            return;
        }
        int invalidPage = firstInvalidPage();
        if (invalidPage == PAGE_NUMBER || invalidPage == PAGE_EXPIRY) {
            view.showInvalidCardDialog();
            if (invalidPage == PAGE_EXPIRY) {
                view.setPage(PAGE_EXPIRY);
            }
            return;
        }
        if (invalidPage >= 0) {
            view.setPage(invalidPage);
            return;
        }
        SelectedCardOperator operator = getPresentationModel().getOperator();
        CardOperator cardOperator = operator != null ? operator.getOperator() : CardOperator.UNKNOWN;
        // MM/YY becomes MM20YY, which both operators take.
        String expiryDate = CardFormatter.INSTANCE.normalizeExpiry(expiry());
        String cardNumber = digits(number());
        String holderName = StringsKt.trim((CharSequence) holder()).toString();
        view.hideKeyboard();
        if (cardOperator == CardOperator.P24) {
            view.showProgress();
            Single<RegisterP24PaymentCardResponse> single = (Single<RegisterP24PaymentCardResponse>) this.useCaseFactory
                    .createCardPaymentDetails(cardOperator.getId(), cardNumber, expiryDate, cvv(), holderName).execute();
            Disposable disposable = single.subscribe(this::onP24Registered, this::onSubmitError);
            addDisposable(disposable);
        } else if (cardOperator == CardOperator.E_SERVICE) {
            view.showProgress();
            long operatorId = cardOperator.getId();
            Single<String> token = (Single<String>) this.useCaseFactory.createCardTransactionToken(operatorId).execute();
            Single<String> cardToken = token.flatMap(transactionToken -> (Single<String>) this.useCaseFactory
                    .createCardTokenPayment(transactionToken, operatorId, cardNumber, expiryDate, holderName).execute());
            String cvv = cvv();
            Single<String> checkUrl = cardToken.flatMap(savedCard -> (Single<String>) this.useCaseFactory
                    .createCvvPayment(cvv, savedCard, this.windowWidth, this.windowHeight).execute());
            Disposable disposable = checkUrl.subscribe(this::onCardSaved, this::onSubmitError);
            addDisposable(disposable);
        } else {
            view.showGenericError();
        }
    }

    private void onCardSaved(String checkUrl) {
        CardView view = getModel();
        if (view != null) {
            view.hideProgress();
            openAuthorization(view, checkUrl);
        }
    }

    /**
     * The card is stored but inactive until its 3-D Secure page is passed. The page opens inside
     * the app; however it ends, the screen closes with RESULT_OK and the checkout reloads the cards
     * (only active ones are offered).
     */
    private void onP24Registered(RegisterP24PaymentCardResponse response) {
        CardView view = getModel();
        if (view == null) {
            return;
        }
        view.hideProgress();
        RegisterP24PaymentCard data = response.getData();
        if (data == null) {
            view.showErrorWithCode(String.valueOf(response.getResponseCode()));
            return;
        }
        openAuthorization(view, data.getRedirectUrl());
    }

    private void openAuthorization(CardView view, String url) {
        CardAuthorizationDialogFragment.Factory authorization = CardAuthorizationDialogFragment.INSTANCE;
        authorization.setResultCallback(returnUrl -> {
            finishWith(returnUrl);
            return Unit.INSTANCE;
        });
        authorization.setDismissCallback(() -> {
            finishWith(null);
            return Unit.INSTANCE;
        });
        authorization.setErrorCallback(() -> {
            CardView current = getModel();
            if (current != null) {
                current.showGenericError();
            }
            return Unit.INSTANCE;
        });
        view.openRedirectUrl(url);
    }

    private void finishWith(String url) {
        CardView view = getModel();
        if (view != null) {
            view.finishWithAuthUrl(url);
        }
    }

    private void onSubmitError(Throwable error) {
        CardView view = getModel();
        if (view == null) {
            return;
        }
        view.hideProgress();
        if (error instanceof IOException) {
            view.showNetworkError();
        } else {
            view.showError(error);
        }
    }

    @Override
    public void dispose() {
        CardAuthorizationDialogFragment.Factory authorization = CardAuthorizationDialogFragment.INSTANCE;
        authorization.setResultCallback(null);
        authorization.setDismissCallback(null);
        authorization.setErrorCallback(null);
        super.dispose();
    }
}
