/*
 * Screen callbacks that OrderPresenter drives: loading indicator, error, ticket name, start date,
 * refund info, prices, passenger list and closing.
 */
package order.presentation;

import java.util.List;

public interface OrderView {
    void close();

    void hideLoading();

    void hideRefundInfo();

    void showError(Throwable error);

    void showLoading();

    void showPassengers(String amount, List items);

    /**
     * netPrice is price minus refundPrice as a double string, or empty when either is missing or
     * not a number.
     */
    void showPrice(String price, String netPrice, String refundPrice);

    void showRefundInfo(String refundInfo);

    void showRefundUnknown();

    void showStartDate(String startDate);

    void showTicketName(String ticketName);
}
