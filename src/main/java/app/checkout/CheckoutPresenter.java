/*
 * Runs the checkout screen: bind either redraws from the cached PresentationModel or first fetches
 * the user's payment data, then shows the summary and payment methods and logs a begin-checkout
 * event. handleInteraction maps each CheckoutState from the view to one action, such as refreshing
 * cards before payment, applying or removing a discount code, warning about bikes, or showing the
 * payment outcome or train details. Nearly all data comes from the first reservation in the model,
 * and discount and card results are written back into its payment methods before the list is
 * redrawn. Use-case calls run as RxJava Single subscriptions registered through addDisposable.
 */
package app.checkout;

import app.usecase2.UseCaseFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import callbacks.DataCallback;

import presentation.BasePresenter;

import app.analytics2.AnalyticsEvent;
import app.analytics2.FareCalculator;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionDetailsListItem;
import pl.torrevex.domain.model.Coupon;
import pl.torrevex.domain.model.DeleteDiscountCode;
import pl.torrevex.domain.model.DiscountCode;
import pl.torrevex.domain.model.PaymentCard;
import pl.torrevex.domain.model.PaymentMethod;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import pl.torrevex.domain.model.ReservationPassenger;
import pl.torrevex.domain.model.ReservationResponse;
import pl.torrevex.domain.model.TextWithHeader;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.User;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

/**
 * Both generic parameters are Object, so the view and the model are cast to CheckoutView and
 * PresentationModel at every use; the typed bind overload below is where those casts first happen.
 */
public final class CheckoutPresenter extends BasePresenter<Object, Object> {

    /**
     * Creates every use case this presenter runs (checkout data, coupon apply and removal, card
     * fetch); each execute() result is cast to a Single and subscribed to here.
     */
    private final UseCaseFactory useCaseFactory;

    /**
     * Sink for analytics events built by FareCalculator: a begin-checkout event at most once per
     * guest or logged-in state, and a payment event on every payment outcome.
     */
    private final DataCallback analyticsLogger;

    private Disposable subscription;

    public CheckoutPresenter(UseCaseFactory useCaseFactory, DataCallback eCommerceAnalyticsLogger) {
        this.useCaseFactory = useCaseFactory;
        this.analyticsLogger = eCommerceAnalyticsLogger;
    }

    /**
     * Static bridge so UserPaymentDataHandler, a separate class, can run the private
     * trackCheckoutEvent after the checkout data arrives.
     */
    public static final void access$trackCheckoutEvent(CheckoutPresenter presenter) {
        presenter.trackCheckoutEvent();
    }

    /**
     * Static bridge used by UserPaymentDataHandler to redraw the summary and payment methods once
     * additional payment data is attached to them.
     */
    public static final void access$showPaymentMethods(CheckoutPresenter presenter) {
        presenter.showPaymentMethods();
    }

    /**
     * Sends code str for the stored reservation to the coupon use case. On success the coupon sum
     * is taken off the first payment method's amount, that result is written into every payment
     * method of the first reservation, the list and the code are shown, and str is saved in the
     * model; on failure only the error is shown, and amounts and the saved code stay as they were.
     */
    private final void applyDiscountCode(final String str) {
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        String reservationId = ((PresentationModel) getPresentationModel()).getReservationId();
        // A missing reservation id is sent as an empty string rather than null.
        if (reservationId == null) {
            reservationId = "";
        }
        Single single = (Single) useCaseFactory.applyCoupon(reservationId, str).execute();
        // Local class capturing str and the enclosing presenter, so the model and view are read
        // when the result arrives, not when the request starts.
        final class DiscountCodeAppliedCallback extends Lambda implements Function1 {
            DiscountCodeAppliedCallback() {
                super(1);
            }

            public final void handle(DiscountCode code) {
                List reservations = ((PresentationModel) getPresentationModel()).getReservations();
                // Stays 0.0 when there is no coupon, no sum or an unparseable sum, so the amounts
                // are then rewritten unchanged.
                double discount = 0.0;
                ReservationResponse response;
                List<PaymentMethod> paymentMethods;
                PaymentMethod method;
                double amountToPay;
                // The base amount is that of the first payment method of the first reservation;
                // any missing link in that chain gives 0.0.
                if (reservations != null && (response = (ReservationResponse) CollectionsKt.firstOrNull(reservations)) != null
                        && (paymentMethods = response.getPaymentMethods()) != null
                        && (method = (PaymentMethod) CollectionsKt.firstOrNull(paymentMethods)) != null) {
                    amountToPay = method.getAmountToPay();
                } else {
                    amountToPay = 0.0;
                }
                Coupon coupon = code.getCoupon();
                if (coupon != null) {
                    String sum = coupon.getSum();
                    if (sum != null) {
                        Double value = StringsKt.toDoubleOrNull(sum);
                        if (value != null) {
                            discount = value;
                        }
                    }
                }
                // Every payment method of the first reservation gets the discounted amount
                double discountedAmount = amountToPay - discount;
                List reservations1 = ((PresentationModel) getPresentationModel()).getReservations();
                if (reservations1 != null) {
                    ReservationResponse response1 = (ReservationResponse) CollectionsKt.firstOrNull(reservations1);
                    if (response1 != null) {
                        List<PaymentMethod> paymentMethods1 = response1.getPaymentMethods();
                        if (paymentMethods1 != null) {
                            for (PaymentMethod method1 : paymentMethods1) {
                                method1.setAmountToPay(discountedAmount);
                            }
                        }
                    }
                }
                // Redraws the first reservation's payment methods (an empty list when absent) with
                // the new amounts, then shows the applied code.
                CheckoutView checkoutView = (CheckoutView) getModel();
                if (checkoutView != null) {
                    List reservations2 = ((PresentationModel) getPresentationModel()).getReservations();
                    ReservationResponse response2;
                    List methods;
                    if (reservations2 == null || (response2 = (ReservationResponse) CollectionsKt.firstOrNull(reservations2)) == null
                            || (methods = response2.getPaymentMethods()) == null) {
                        methods = CollectionsKt.emptyList();
                    }
                    User user = ((PresentationModel) getPresentationModel()).getUser();
                    String id = ((PresentationModel) getPresentationModel()).getReservationId();
                    if (id == null) {
                        id = "";
                    }
                    List reservations3 = ((PresentationModel) getPresentationModel()).getReservations();
                    // True only when the first reservation has a non-empty exchange list;
                    // loadPaymentMethods and showPaymentMethods compute the same flag the same
                    // way.
                    boolean hasExchange = false;
                    if (reservations3 != null) {
                        ReservationResponse response3 = (ReservationResponse) CollectionsKt.firstOrNull(reservations3);
                        if (response3 != null) {
                            List<TextWithHeader> exchange = response3.getExchange();
                            if (exchange != null && !exchange.isEmpty()) {
                                hasExchange = true;
                            }
                        }
                    }
                    checkoutView.showPaymentMethods(methods, user, id, hasExchange);
                }
                CheckoutView checkoutView1 = (CheckoutView) getModel();
                if (checkoutView1 != null) {
                    checkoutView1.showDiscountCode(code);
                }
                ((PresentationModel) getPresentationModel()).setDiscountCode(str);
            }

            /**
             * Function1 entry point: casts the raw argument to the expected type and returns Unit,
             * as every callback class in this file does.
             */
            @Override
            public Object invoke(Object obj) {
                handle((DiscountCode) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new DiscountCodeAppliedCallback();
        // Adapts the Kotlin callback to an RxJava Consumer by forwarding through a static helper.
        Consumer consumer = obj -> applyDiscountCode$lambda$0(onSuccess, obj);
        final class DiscountCodeErrorCallback extends Lambda implements Function1 {
            DiscountCodeErrorCallback() {
                super(1);
            }

            public final void handleError(Throwable throwable) {
                CheckoutView checkoutView = (CheckoutView) getModel();
                if (checkoutView != null) {
                    checkoutView.showError(throwable);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onError = new DiscountCodeErrorCallback();
        // Subscribing starts the request; the Disposable is handed to addDisposable so the base
        // presenter holds it rather than this method.
        Disposable disposable = single.subscribe(consumer, obj -> applyDiscountCode$lambda$1(onError, obj));
        addDisposable(disposable);
    }

    /**
     * Forwards an Rx callback value unchanged to the Kotlin function; each request in this class
     * has the same pair of success and error helpers.
     */
    private static final void applyDiscountCode$lambda$0(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void applyDiscountCode$lambda$1(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Shows at most one of two messages per model. If the first reservation offers fewer bikes
     * than requested, the bikes-unavailable warning appears; otherwise the reservation notice
     * appears when the model asks for it. Either case sets the bike-warning flag, so later calls
     * return early. Example: 1 available and 2 requested shows the warning; with no reservation
     * both counts are 0, so only the notice can appear.
     */
    private final void checkBikeAvailability() {
        List reservations = ((PresentationModel) getPresentationModel()).getReservations();
        ReservationResponse reservationResponse;
        if (reservations != null) {
            reservationResponse = (ReservationResponse) CollectionsKt.firstOrNull(reservations);
        } else {
            reservationResponse = null;
        }
        int requestedBikesCount = 0;
        int availableBikesCounts = reservationResponse != null ? reservationResponse.getAvailableBikesCounts() : 0;
        if (reservationResponse != null) {
            requestedBikesCount = reservationResponse.getRequestedBikesCount();
        }
        // The flag gates both messages: once it is true, this method shows neither of them again.
        if (((PresentationModel) getPresentationModel()).isBikeWarningShown()) {
            return;
        }
        if (availableBikesCounts < requestedBikesCount) {
            CheckoutView checkoutView = (CheckoutView) getModel();
            if (checkoutView != null) {
                checkoutView.showBikesUnavailable();
            }
            ((PresentationModel) getPresentationModel()).setBikeWarningShown(true);
        } else if (((PresentationModel) getPresentationModel()).shouldShowReservationNotice()) {
            CheckoutView checkoutView2 = (CheckoutView) getModel();
            if (checkoutView2 != null) {
                checkoutView2.showReservationNotice(((PresentationModel) getPresentationModel()).getReservations());
            }
            ((PresentationModel) getPresentationModel()).setBikeWarningShown(true);
        }
    }

    /**
     * Refreshes saved cards before payment continues. It shows loading, fetches the cards, gives
     * each card method of the first reservation the active cards, redraws the list, then calls
     * continuePayment with str. A failed fetch still hides progress and calls continuePayment with
     * str, so a failed lookup does not stop the payment step.
     */
    private final void loadPaymentMethods(final String str) {
        CheckoutView checkoutView = (CheckoutView) getModel();
        if (checkoutView != null) {
            checkoutView.showLoading();
        }
        Single single = (Single) this.useCaseFactory.createPaymentCardsFetch().execute();
        final class PaymentCardsCallback extends Lambda implements Function1 {
            PaymentCardsCallback() {
                super(1);
            }

            public final void handle(List cards) {
                CheckoutView view = (CheckoutView) getModel();
                if (view != null) {
                    view.hideProgress2();
                }
                List reservations = ((PresentationModel) getPresentationModel()).getReservations();
                if (reservations != null) {
                    ReservationResponse response = (ReservationResponse) CollectionsKt.firstOrNull(reservations);
                    if (response != null) {
                        List<PaymentMethod> paymentMethods = response.getPaymentMethods();
                        if (paymentMethods != null) {
                            // Only PaymentMethod.Card entries receive a card list; other method
                            // types are left untouched.
                            ArrayList<PaymentMethod.Card> cardMethods = new ArrayList<>();
                            for (PaymentMethod method : paymentMethods) {
                                if (method instanceof PaymentMethod.Card) {
                                    cardMethods.add((PaymentMethod.Card) method);
                                }
                            }
                            // Card payment methods only offer the active cards
                            for (PaymentMethod.Card card : cardMethods) {
                                // A fresh list is built for each card method, so no two methods
                                // are handed the same list instance. Example: cards A (active) and
                                // B (inactive) give each card method the list [A].
                                ArrayList<PaymentCard> activeCards = new ArrayList<>();
                                for (Object element : cards) {
                                    if (((PaymentCard) element).isActive()) {
                                        activeCards.add((PaymentCard) element);
                                    }
                                }
                                card.setCardList(activeCards);
                            }
                            CheckoutView view1 = (CheckoutView) getModel();
                            if (view1 != null) {
                                User user = ((PresentationModel) getPresentationModel()).getUser();
                                String id = ((PresentationModel) getPresentationModel()).getReservationId();
                                if (id == null) {
                                    id = "";
                                }
                                List reservations1 = ((PresentationModel) getPresentationModel()).getReservations();
                                boolean hasExchange = false;
                                if (reservations1 != null) {
                                    ReservationResponse response1 = (ReservationResponse) CollectionsKt.firstOrNull(reservations1);
                                    if (response1 != null) {
                                        List<TextWithHeader> exchange = response1.getExchange();
                                        if (exchange != null && !exchange.isEmpty()) {
                                            hasExchange = true;
                                        }
                                    }
                                }
                                view1.showPaymentMethods(paymentMethods, user, id, hasExchange);
                            }
                        }
                    }
                }
                // continuePayment runs last, and also when there was no reservation or method list
                // to update.
                CheckoutView view2 = (CheckoutView) getModel();
                if (view2 != null) {
                    view2.continuePayment(str);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((List) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new PaymentCardsCallback();
        Consumer consumer = obj -> loadPaymentMethods$lambda$4(onSuccess, obj);
        final class PaymentCardsErrorCallback extends Lambda implements Function1 {
            PaymentCardsErrorCallback() {
                super(1);
            }

            /**
             * Mirrors the success path without touching cards: progress is hidden and payment
             * continues with str, while the error itself is never shown.
             */
            public final void handleError(Throwable throwable) {
                CheckoutView view = (CheckoutView) getModel();
                if (view != null) {
                    view.hideProgress2();
                }
                CheckoutView view1 = (CheckoutView) getModel();
                if (view1 != null) {
                    view1.continuePayment(str);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onError = new PaymentCardsErrorCallback();
        Disposable disposable = single.subscribe(consumer, obj -> loadPaymentMethods$lambda$5(onError, obj));
        addDisposable(disposable);
    }

    private static final void loadPaymentMethods$lambda$4(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void loadPaymentMethods$lambda$5(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Handles ErrorState: logs the purchase event, then shows the completed screen, the same
     * screen that onPaymentResult picks for an empty orders list.
     */
    private final void onPaymentDone() {
        trackPurchaseEvent();
        CheckoutView checkoutView = (CheckoutView) getModel();
        if (checkoutView != null) {
            checkoutView.showPaymentCompleted();
        }
    }

    /**
     * Logs the purchase, then picks the screen by the orders: an empty list shows the plain
     * completed screen, and one or more orders show the success screen with the DTO.
     */
    private final void onPaymentResult(PaymentSuccessDTO paymentSuccessDTO) {
        trackPurchaseEvent();
        if (paymentSuccessDTO.getOrders().isEmpty()) {
            CheckoutView checkoutView = (CheckoutView) getModel();
            if (checkoutView != null) {
                checkoutView.showPaymentCompleted();
            }
        } else {
            CheckoutView checkoutView2 = (CheckoutView) getModel();
            if (checkoutView2 != null) {
                checkoutView2.showPaymentSuccess(paymentSuccessDTO);
            }
        }
    }

    /**
     * Asks the use case to drop the discount code for the stored reservation (empty id when none
     * is stored). Success only tells the view; the payment amounts lowered by applyDiscountCode
     * and the code saved in the model are not changed here. Failure shows the error.
     */
    private final void removeDiscountCode() {
        UseCaseFactory useCaseFactory = this.useCaseFactory;
        String reservationId = ((PresentationModel) getPresentationModel()).getReservationId();
        if (reservationId == null) {
            reservationId = "";
        }
        Single single = (Single) useCaseFactory.createDiscountCodeRemoval(reservationId).execute();
        final class DiscountCodeRemovedCallback extends Lambda implements Function1 {
            DiscountCodeRemovedCallback() {
                super(1);
            }

            public final void handle(DeleteDiscountCode code) {
                CheckoutView checkoutView = (CheckoutView) getModel();
                if (checkoutView != null) {
                    checkoutView.onDiscountCodeRemoved();
                }
            }

            @Override
            public Object invoke(Object obj) {
                handle((DeleteDiscountCode) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onSuccess = new DiscountCodeRemovedCallback();
        Consumer consumer = obj -> removeDiscountCode$lambda$2(onSuccess, obj);
        final class DiscountCodeRemoveErrorCallback extends Lambda implements Function1 {
            DiscountCodeRemoveErrorCallback() {
                super(1);
            }

            public final void handleError(Throwable throwable) {
                CheckoutView checkoutView = (CheckoutView) getModel();
                if (checkoutView != null) {
                    checkoutView.showError(throwable);
                }
            }

            @Override
            public Object invoke(Object obj) {
                handleError((Throwable) obj);
                return Unit.INSTANCE;
            }
        }
        final Function1 onError = new DiscountCodeRemoveErrorCallback();
        Disposable disposable = single.subscribe(consumer, obj -> removeDiscountCode$lambda$3(onError, obj));
        addDisposable(disposable);
    }

    private static final void removeDiscountCode$lambda$2(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void removeDiscountCode$lambda$3(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Shows the summary first. When the first reservation has a payment-method list, it then shows
     * those methods with the user, the reservation id and the exchange flag; otherwise only the
     * summary appears.
     */
    private final void showPaymentMethods() {
        CheckoutView checkoutView = (CheckoutView) getModel();
        boolean hasExchange = false;
        if (checkoutView != null) {
            // The last argument is true exactly when the model holds a user.
            checkoutView.showSummary(((PresentationModel) getPresentationModel()).getSummary(), ((PresentationModel) getPresentationModel()).getConnections(), ((PresentationModel) getPresentationModel()).getReservations(), ((PresentationModel) getPresentationModel()).getUser() != null);
        }
        List reservations = ((PresentationModel) getPresentationModel()).getReservations();
        if (reservations != null) {
            ReservationResponse reservationResponse = (ReservationResponse) CollectionsKt.firstOrNull(reservations);
            if (reservationResponse != null) {
                List<PaymentMethod> paymentMethods = reservationResponse.getPaymentMethods();
                if (paymentMethods != null) {
                    CheckoutView checkoutView2 = (CheckoutView) getModel();
                    if (checkoutView2 != null) {
                        User user = ((PresentationModel) getPresentationModel()).getUser();
                        String reservationId = ((PresentationModel) getPresentationModel()).getReservationId();
                        if (reservationId == null) {
                            reservationId = "";
                        }
                        List reservations1 = ((PresentationModel) getPresentationModel()).getReservations();
                        if (reservations1 != null) {
                            ReservationResponse reservationResponse1 = (ReservationResponse) CollectionsKt.firstOrNull(reservations1);
                            if (reservationResponse1 != null) {
                                List<TextWithHeader> exchange = reservationResponse1.getExchange();
                                if (exchange != null && !exchange.isEmpty()) {
                                    hasExchange = true;
                                }
                            }
                        }
                        checkoutView2.showPaymentMethods(paymentMethods, user, reservationId, hasExchange);
                    }
                }
            }
        }
    }

    /**
     * Logs a begin-checkout event once per login state: with no user a total-only event, with a
     * user a detailed reservation summary, each guarded by its own tracked flag. Nothing is logged
     * when there is no first connection. The amount, passengers, tariffs and trip flags all come
     * from the first reservation.
     */
    private final void trackCheckoutEvent() {
        List reservations = ((PresentationModel) getPresentationModel()).getReservations();
        ReservationResponse reservationResponse;
        List passengers;
        if (reservations == null || (reservationResponse = (ReservationResponse) CollectionsKt.firstOrNull(reservations)) == null
                || (passengers = reservationResponse.getPassengers()) == null) {
            // Passengers default to an empty list, so the summary event is never built with a null
            // passenger list.
            passengers = CollectionsKt.emptyList();
        }
        List connections = ((PresentationModel) getPresentationModel()).getConnections();
        if (connections != null) {
            Connection connection = (Connection) CollectionsKt.firstOrNull(connections);
            if (connection != null) {
                User user = ((PresentationModel) getPresentationModel()).getUser();
                List reservations1 = ((PresentationModel) getPresentationModel()).getReservations();
                ReservationResponse reservationResponse1;
                List<PaymentMethod> paymentMethods;
                PaymentMethod paymentMethod;
                double amountToPay;
                if (reservations1 != null && (reservationResponse1 = (ReservationResponse) CollectionsKt.firstOrNull(reservations1)) != null
                        && (paymentMethods = reservationResponse1.getPaymentMethods()) != null
                        && (paymentMethod = (PaymentMethod) CollectionsKt.firstOrNull(paymentMethods)) != null) {
                    amountToPay = paymentMethod.getAmountToPay();
                } else {
                    amountToPay = 0.0;
                }
                // The guest and user flags are separate: after a guest event, a later user state
                // still allows one user event, but repeated calls in the same state log nothing.
                if (user == null && ((PresentationModel) getPresentationModel()).isGuestCheckoutTracked()) {
                    return;
                }
                if (user != null && ((PresentationModel) getPresentationModel()).isUserCheckoutTracked()) {
                    return;
                }
                if (user == null) {
                    // The guest event carries only the amount.
                    AnalyticsEvent.BeginCheckoutEvent createTotal = FareCalculator.instance.createTotal(amountToPay);
                    this.analyticsLogger.onData(createTotal);
                    ((PresentationModel) getPresentationModel()).setGuestCheckoutTracked(true);
                } else {
                    FareCalculator fareCalculator = FareCalculator.instance;
                    String analyticsLabel = ((PresentationModel) getPresentationModel()).getAnalyticsLabel();
                    String loginMethod = user.getLoginMethod();
                    List reservations2 = ((PresentationModel) getPresentationModel()).getReservations();
                    ReservationResponse reservationResponse2;
                    List<String> tariffNames;
                    String tariffs;
                    if (reservations2 == null || (reservationResponse2 = (ReservationResponse) CollectionsKt.firstOrNull(reservations2)) == null
                            || (tariffNames = reservationResponse2.getTariffNames()) == null) {
                        tariffs = "";
                    } else {
                        // Example: tariff names ["Normal", "Student"] become "Normal, Student"; a
                        // limit of -1 means no cut-off, so the "..." marker is never added.
                        tariffs = CollectionsKt.joinToString(tariffNames, ", ", "", "", -1, "...", null);
                    }
                    List reservations3 = ((PresentationModel) getPresentationModel()).getReservations();
                    ReservationResponse reservationResponse3;
                    boolean isSeason;
                    // isSeason and isReturn are false when there is no first reservation.
                    if (reservations3 != null && (reservationResponse3 = (ReservationResponse) CollectionsKt.firstOrNull(reservations3)) != null
                            && reservationResponse3.isSeason()) {
                        isSeason = true;
                    } else {
                        isSeason = false;
                    }
                    List reservations4 = ((PresentationModel) getPresentationModel()).getReservations();
                    ReservationResponse reservationResponse4;
                    boolean isReturn;
                    if (reservations4 != null && (reservationResponse4 = (ReservationResponse) CollectionsKt.firstOrNull(reservations4)) != null
                            && reservationResponse4.isReturn()) {
                        isReturn = true;
                    } else {
                        isReturn = false;
                    }
                    AnalyticsEvent.PurchaseEvent purchaseEvent = fareCalculator.reservationSummary(passengers, connection, analyticsLabel, loginMethod, amountToPay, tariffs, isSeason, isReturn);
                    this.analyticsLogger.onData(purchaseEvent);
                    ((PresentationModel) getPresentationModel()).setUserCheckoutTracked(true);
                }
            }
        }
    }

    /**
     * Logs a payment event on every call, with no once-only flag; nothing is sent without a first
     * reservation and a first connection. Its fields combine the selected method's name with the
     * first method's amount, plus the tax, login method, tariffs and trip flags of the first
     * reservation.
     */
    private final void trackPurchaseEvent() {
        List reservations = ((PresentationModel) getPresentationModel()).getReservations();
        if (reservations != null) {
            ReservationResponse reservationResponse = (ReservationResponse) CollectionsKt.firstOrNull(reservations);
            if (reservationResponse != null) {
                List<PaymentMethod> paymentMethods = reservationResponse.getPaymentMethods();
                // The first selected method is used; if none is selected, the name falls back to
                // "undefined".
                PaymentMethod selectedMethod = null;
                if (paymentMethods != null) {
                    for (PaymentMethod paymentMethod : paymentMethods) {
                        if (paymentMethod.isSelected()) {
                            selectedMethod = paymentMethod;
                            break;
                        }
                    }
                }
                List reservations1 = ((PresentationModel) getPresentationModel()).getReservations();
                ReservationResponse reservationResponse1;
                List<PaymentMethod> paymentMethods1;
                PaymentMethod firstMethod;
                double amountToPay;
                if (reservations1 != null && (reservationResponse1 = (ReservationResponse) CollectionsKt.firstOrNull(reservations1)) != null
                        && (paymentMethods1 = reservationResponse1.getPaymentMethods()) != null
                        && (firstMethod = (PaymentMethod) CollectionsKt.firstOrNull(paymentMethods1)) != null) {
                    // The amount is taken from the first payment method, whichever method is
                    // selected.
                    amountToPay = firstMethod.getAmountToPay();
                } else {
                    amountToPay = 0.0;
                }
                List connections = ((PresentationModel) getPresentationModel()).getConnections();
                if (connections != null) {
                    Connection connection = (Connection) CollectionsKt.firstOrNull(connections);
                    if (connection != null) {
                        FareCalculator fareCalculator = FareCalculator.instance;
                        List<ReservationPassenger> passengers = reservationResponse.getPassengers();
                        String analyticsLabel = ((PresentationModel) getPresentationModel()).getAnalyticsLabel();
                        String reservationId = ((PresentationModel) getPresentationModel()).getReservationId();
                        if (reservationId == null) {
                            reservationId = "";
                        }
                        String name;
                        if (selectedMethod == null || (name = selectedMethod.getName()) == null) {
                            name = "undefined";
                        }
                        double tax = reservationResponse.getTax();
                        User user = ((PresentationModel) getPresentationModel()).getUser();
                        String loginMethod;
                        if (user == null || (loginMethod = user.getLoginMethod()) == null) {
                            // Guests, and users without a login method, are reported under a fixed
                            // fallback label.
                            loginMethod = "TORREVEX";
                        }
                        List reservations2 = ((PresentationModel) getPresentationModel()).getReservations();
                        ReservationResponse reservationResponse2;
                        List<String> tariffNames;
                        String tariffs;
                        if (reservations2 == null || (reservationResponse2 = (ReservationResponse) CollectionsKt.firstOrNull(reservations2)) == null
                                || (tariffNames = reservationResponse2.getTariffNames()) == null) {
                            tariffs = "";
                        } else {
                            // Joined the same way as in trackCheckoutEvent.
                            tariffs = CollectionsKt.joinToString(tariffNames, ", ", "", "", -1, "...", null);
                        }
                        List reservations3 = ((PresentationModel) getPresentationModel()).getReservations();
                        ReservationResponse reservationResponse3;
                        boolean isSeason;
                        if (reservations3 != null && (reservationResponse3 = (ReservationResponse) CollectionsKt.firstOrNull(reservations3)) != null
                                && reservationResponse3.isSeason()) {
                            isSeason = true;
                        } else {
                            isSeason = false;
                        }
                        List reservations4 = ((PresentationModel) getPresentationModel()).getReservations();
                        ReservationResponse reservationResponse4;
                        boolean isReturn;
                        if (reservations4 != null && (reservationResponse4 = (ReservationResponse) CollectionsKt.firstOrNull(reservations4)) != null
                                && reservationResponse4.isReturn()) {
                            isReturn = true;
                        } else {
                            isReturn = false;
                        }
                        AnalyticsEvent.PurchaseWithPaymentEvent purchaseEvent = fareCalculator.paymentSummary(passengers, connection, analyticsLabel, reservationId, name, tax, loginMethod, amountToPay, tariffs, isSeason, isReturn);
                        this.analyticsLogger.onData(purchaseEvent);
                    }
                }
            }
        }
    }

    /**
     * Typed entry point. Without a pending refresh it redraws from the cached model and tracks
     * checkout straight away. Otherwise it shows progress and loads the user's payment data;
     * UserPaymentDataHandler stores it, clears the refresh flag, redraws and tracks, while
     * PaymentErrorHandler hides progress and shows the error.
     */
    public void bind(CheckoutView checkoutView, PresentationModel presentationModel) {
        super.bind(checkoutView, presentationModel);
        if (!presentationModel.isRefreshRequired()) {
            showPaymentMethods();
            trackCheckoutEvent();
            return;
        }
        checkoutView.showProgress();
        Single single = (Single) this.useCaseFactory.createPaymentCheckout().execute();
        // Both handlers receive the view and model directly instead of reading them from the
        // presenter later.
        final Function1 onSuccess = new UserPaymentDataHandler(presentationModel, this, checkoutView);
        Consumer consumer = obj -> bind$lambda$6(onSuccess, obj);
        final Function1 onError = new PaymentErrorHandler(checkoutView);
        Disposable disposable = single.subscribe(consumer, obj -> bind$lambda$7(onError, obj));
        addDisposable(disposable);
    }

    private static final void bind$lambda$6(Function1 function, Object obj) {
        function.invoke(obj);
    }

    private static final void bind$lambda$7(Function1 function, Object obj) {
        function.invoke(obj);
    }

    /**
     * Untyped override required by the base class; casts and delegates to the typed bind.
     */
    @Override
    public void bind(Object view, Object presentationModel) {
        bind((CheckoutView) view, (PresentationModel) presentationModel);
    }

    /**
     * Routes each view state to exactly one action and ignores any state type not listed.
     * TextState text is only carried through the card refresh into continuePayment; CouponState
     * and EmptyState apply and remove a discount code; ProcessingState runs the bike check;
     * OrdersPaymentState and ErrorState show a payment outcome.
     */
    public final void handleInteraction(CheckoutState checkoutState) {
        if (checkoutState instanceof CheckoutState.TextState) {
            loadPaymentMethods(((CheckoutState.TextState) checkoutState).getText());
            return;
        }
        if (checkoutState instanceof CheckoutState.CouponState) {
            applyDiscountCode(((CheckoutState.CouponState) checkoutState).getCode());
            return;
        }
        if (checkoutState instanceof CheckoutState.EmptyState) {
            removeDiscountCode();
            return;
        }
        if (checkoutState instanceof CheckoutState.ProcessingState) {
            checkBikeAvailability();
            return;
        }
        if (checkoutState instanceof CheckoutState.OrdersPaymentState) {
            CheckoutState.OrdersPaymentState ordersPaymentState = (CheckoutState.OrdersPaymentState) checkoutState;
            onPaymentResult(new PaymentSuccessDTO(ordersPaymentState.getOrders(), ordersPaymentState.getDetails()));
            return;
        }
        if (checkoutState instanceof CheckoutState.ErrorState) {
            onPaymentDone();
            return;
        }
        // Success marks the model for refresh, so the next bind fetches payment data again, then
        // opens the stored reservation; with no id, nothing is opened.
        if (checkoutState instanceof CheckoutState.SuccessState) {
            ((PresentationModel) getPresentationModel()).setRefreshRequired(true);
            String reservationId = ((PresentationModel) getPresentationModel()).getReservationId();
            if (reservationId == null) {
                return;
            }
            CheckoutView checkoutView = (CheckoutView) getModel();
            if (checkoutView != null) {
                checkoutView.openReservation(reservationId);
                return;
            }
            return;
        }
        if (!(checkoutState instanceof CheckoutState.ConnectionItemState)) {
            return;
        }
        // Flattens the trains of all connections in order and shows the first whose id matches the
        // item's train id. Only train items can match; any other item kind, or an id with no
        // match, shows nothing.
        List<Connection> connections = ((PresentationModel) getPresentationModel()).getConnections();
        if (connections != null) {
            ArrayList arrayList = new ArrayList();
            for (Connection connection : connections) {
                CollectionsKt.addAll(arrayList, (Iterable) connection.getTrains());
            }
            Object found = null;
            for (Object element : arrayList) {
                Train candidate = (Train) element;
                ConnectionDetailsListItem item = ((CheckoutState.ConnectionItemState) checkoutState).getItem();
                if (item instanceof ConnectionDetailsListItem.ConnectionDetailsTrainItem
                        && candidate.getId() == ((ConnectionDetailsListItem.ConnectionDetailsTrainItem) item).getTrainId()) {
                    found = element;
                    break;
                }
            }
            Train train = (Train) found;
            if (train != null) {
                CheckoutView checkoutView2 = (CheckoutView) getModel();
                if (checkoutView2 != null) {
                    checkoutView2.showTrainDetails(train);
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Runs the base stop first, then disposes the subscription field when it is set.
     */
    @Override
    public void stop() {
        super.stop();
        Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
