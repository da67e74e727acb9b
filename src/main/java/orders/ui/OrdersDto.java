/*
 * Serializable value object carrying the initial orders list, login flag and archive paging data
 * into the orders screen's arguments. The orders list must be non-null, while the archive list,
 * page and scroll position may be null. The fragment reading the DTO replaces those nulls with
 * defaults. equals and hashCode compare all five fields, so two DTOs with equal contents count as
 * equal.
 */
package orders.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class OrdersDto implements Serializable {
    private final List orders;
    private final boolean isUserLoggedIn;
    private final List archiveOrders;
    private final Integer archivePage;
    private final Integer archiveScrollPosition;

    public OrdersDto(List orders, boolean isUserLoggedIn, List archiveOrders, Integer archivePage, Integer archiveScrollPosition) {
        // Only the orders list is required. The archive fields are allowed to be null.
        Intrinsics.checkNotNullParameter(orders, "orders");
        this.orders = orders;
        this.isUserLoggedIn = isUserLoggedIn;
        this.archiveOrders = archiveOrders;
        this.archivePage = archivePage;
        this.archiveScrollPosition = archiveScrollPosition;
    }

    public final List getArchiveOrders() {
        return this.archiveOrders;
    }

    public final Integer getArchivePage() {
        return this.archivePage;
    }

    public final Integer getArchiveScrollPosition() {
        return this.archiveScrollPosition;
    }

    public final List getOrders() {
        return this.orders;
    }

    public final boolean isUserLoggedIn() {
        return this.isUserLoggedIn;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrdersDto)) {
            return false;
        }
        OrdersDto ordersDto = (OrdersDto) other;
        // Intrinsics.areEqual treats two nulls as equal, so two DTOs with no archive data and
        // equal orders and flags match.
        if (!Intrinsics.areEqual(this.orders, ordersDto.orders) || this.isUserLoggedIn != ordersDto.isUserLoggedIn || !Intrinsics.areEqual(this.archiveOrders, ordersDto.archiveOrders) || !Intrinsics.areEqual(this.archivePage, ordersDto.archivePage) || !Intrinsics.areEqual(this.archiveScrollPosition, ordersDto.archiveScrollPosition)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination. A null archive field adds 0, so a DTO whose three
        // archive fields are all null hashes from the orders list and the flag alone.
        int iHashCode = ((this.orders.hashCode() * 31) + Boolean.hashCode(this.isUserLoggedIn)) * 31;
        List list = this.archiveOrders;
        int iHashCode2 = (iHashCode + (list == null ? 0 : list.hashCode())) * 31;
        Integer num = this.archivePage;
        int iHashCode3 = (iHashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.archiveScrollPosition;
        return iHashCode3 + (num2 != null ? num2.hashCode() : 0);
    }

    public String toString() {
        return "OrdersDTO(orders=" + this.orders + ", isUserLoggedIn=" + this.isUserLoggedIn + ", archiveOrders=" + this.archiveOrders + ", archivePage=" + this.archivePage + ", archiveScrollPosition=" + this.archiveScrollPosition + ")";
    }

    // Default-argument constructor: bits in i select defaults for the optional archive fields.
    public OrdersDto(List list, boolean z, List list2, Integer num, Integer num2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, i = 28 (4 + 8 + 16) makes all three archive fields null whatever values
        // were passed.
        this(list, z, (i & 4) != 0 ? null : list2, (i & 8) != 0 ? null : num, (i & 16) != 0 ? null : num2);
    }
}
