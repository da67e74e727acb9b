/*
 * Click callbacks for orders and their tickets, each keyed by a long id.
 */
package orders.ui;

public interface OrderActions {
    void onOrderClicked(long orderId);

    void onOrderDetailsClicked(long orderId);

    void onTicketClicked(long ticketId);
}
