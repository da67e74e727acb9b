/*
 * Abstract holder for an order screen's data: subclasses provide the order list and payment, while
 * the constructors keep copies together with a flag.
 */
package presentation.order;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import pl.torrevex.domain.model.Payment;

public abstract class OrderPresentationModel {
    public OrderPresentationModel(List orders, Payment payment, boolean isDummy) {
        this.orders = orders;
        this.payment = payment;
        // The isDummy argument is kept in the paid field.
        this.paid = isDummy;
    }

    // Falls back to isDummy = false when bit 2 of the defaults mask is set.
    public OrderPresentationModel(List list, Payment payment, boolean isDummy, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(list, payment, (defaultsMask & 4) != 0 ? false : isDummy);
    }

    private List orders;
    private Payment payment;
    private boolean paid;

    public abstract List getOrders();

    public abstract Payment getPayment();
}
