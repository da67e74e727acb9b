/*
 * Host callbacks the ticket menu uses to show a message by resource id or close.
 */
package ticket.menu;

public interface TicketMenuView {
    void showMessage(Integer messageId);

    void close();
}
