/*
 * Declares the display calls a checkout screen must implement, plus default methods under other
 * names that only forward to them. An implementor therefore writes only the abstract calls. Each
 * default passes its arguments on by position, so a differently named parameter lands in the
 * target's parameter of the same place.
 */
package app.checkout;

import java.util.List;

import pl.torrevex.domain.model.DiscountCode;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.User;

public interface CheckoutView {
    void hideLoading();

    void hideProgress2();

    void showCheckoutSteps();

    void showConnectionDetails(boolean success, List connectionDetailsListItems, List connectionDetailsListPaymentItems, boolean isStartFilled);

    void showCouponError(String cause);

    void showDiscount(DiscountCode discountCode);

    void showEmptyState();

    void showErrorMessage(Throwable error);

    void showOrderSummary(List orders, User user, String reservationId, boolean isStartFilled);

    void showOrders(List orders);

    void showPaymentForm();

    void showPaymentLink(String paymentLink);

    void showPaymentSuccess(PaymentSuccessDTO success);

    void showLoading();

    void showTrainDetails(Train train);

    // The names CheckoutPresenter calls for the jobs above.

    default void showPaymentMethods(List paymentMethods, User user, String reservationId, boolean hasExchange) {
        // paymentMethods arrives as orders, and hasExchange arrives as isStartFilled.
        showOrderSummary(paymentMethods, user, reservationId, hasExchange);
    }

    default void showDiscountCode(DiscountCode discountCode) {
        showDiscount(discountCode);
    }

    default void showError(Throwable error) {
        showErrorMessage(error);
    }

    default void showSummary(boolean seasonTicket, List connections, List reservations, boolean couponAvailable) {
        // seasonTicket becomes success, and couponAvailable becomes isStartFilled.
        showConnectionDetails(seasonTicket, connections, reservations, couponAvailable);
    }

    /** Progress while the user's payment data loads. */
    default void showProgress() {
        showPaymentForm();
    }

    default void onDiscountCodeRemoved() {
        // Removing a code just shows the checkout steps again; no discount call is made.
        showCheckoutSteps();
    }

    /** The user must log in before paying for this reservation. */
    default void openReservation(String reservationId) {
        // The reservation id is handed over as the payment link.
        showPaymentLink(reservationId);
    }

    default void showPaymentCompleted() {
        showEmptyState();
    }

    default void showBikesUnavailable() {
        // Only hides the loading indicator; nothing about bikes is shown.
        hideLoading();
    }

    default void showReservationNotice(List reservations) {
        showOrders(reservations);
    }

    /** Card list refreshed after a new card was added: the user is told to go on paying. */
    default void continuePayment(String message) {
        // The message is shown through the coupon error call.
        showCouponError(message);
    }
}
