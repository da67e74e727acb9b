/*
 * Serializable value that the refund dialog sends back as a fragment result, pairing the refund
 * display text with an optional list. equals and hashCode compare both fields.
 */
package refund.ticket;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class TicketRefundResult implements Serializable {
    private final String refundText;

    /**
     * May be null; equals, hashCode and toString all handle that case.
     */
    private final List refreshedOrders;

    public final List getRefreshedOrders() {
        return this.refreshedOrders;
    }

    public final String getRefundText() {
        return this.refundText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketRefundResult)) {
            return false;
        }
        TicketRefundResult result = (TicketRefundResult) other;
        if (!Intrinsics.areEqual(this.refundText, result.refundText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshedOrders, result.refreshedOrders)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as 31 * hash(refundText) + hash(list), where a null list counts as 0. For
        // example, a text hash of 5 and a null list give 155.
        int result = this.refundText.hashCode() * 31;
        List list = this.refreshedOrders;
        return result + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "TicketRefundResultDto(refundText=" + this.refundText + ", refreshedOrders=" + this.refreshedOrders + ")";
    }

    public TicketRefundResult(String refundText, List refreshedOrders) {
        // refundText must be non-null because hashCode calls it directly; the list is stored as
        // given.
        Intrinsics.checkNotNullParameter(refundText, "refundText");
        this.refundText = refundText;
        this.refreshedOrders = refreshedOrders;
    }
}
