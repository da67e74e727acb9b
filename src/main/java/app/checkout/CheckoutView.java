package app.checkout;

import java.util.List;

import pl.torrevex.domain.model.DiscountCode;
import pl.torrevex.domain.model.PaymentSuccessDTO;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.User;

/**
 * Callbacks the checkout screen implements. Loading and progress are separate: showProgress and
 * hideProgress pair, while hideLoading has no show counterpart here.
 */
public interface CheckoutView {
    void hideLoading();

    void hideProgress();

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

    void showProgress();

    void showTrainSelected(Train train);
}
