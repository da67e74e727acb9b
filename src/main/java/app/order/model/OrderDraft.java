/*
 * Keeps an order's data in mutable fields so it can be held and changed apart from the Order and
 * OrderWithTickets models. The Order constructor copies the fields one by one. The
 * OrderWithTickets constructor reuses it through toOrder and then adds the payment method. toOrder
 * and toOrderWithTickets go the other way. They take the ticket owners, and for toOrderWithTickets
 * also the tickets, from the caller, since the draft holds neither. Fields that feed non-null
 * String parameters start as "" and their setters throw on null. Fields typed Integer, Long or
 * nullable String may stay null.
 */
package app.order.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.OrderWithTickets;

public final class OrderDraft {
    /**
     * Starts as an empty list, so a draft built with no arguments still passes a non-null list to
     * the conversions.
     */
    private List<Integer> brandIds = CollectionsKt.emptyList();
    /**
     * canBeExchanged and canBeReturned are copied from the models and passed back unchanged.
     * Nothing here enforces any relation between them or with the other flags.
     */
    private boolean canBeExchanged;
    private boolean canBeExchangedWithNewName;
    private boolean canBeReturned;
    private boolean canCreateInvoice;
    /**
     * Nullable. A null is passed through unchanged to Order and OrderWithTickets.
     */
    private Integer changes;
    private long connectionId;
    /**
     * The four date strings start empty and are stored as given. Nothing here parses them or
     * checks their format.
     */
    private String startDatetime = "";
    private String endDatetime = "";
    private String validFrom = "";
    private String validTo = "";
    private Long endStationId;
    private boolean hasInvoices;
    /**
     * Stays 0 until it is set or copied from an order. The same holds for connectionId and
     * paymentId.
     */
    private long id;
    private String name = "";
    /**
     * Not copied from an Order and not passed by either conversion, so it lives only in this
     * draft.
     */
    private String nameOnTicket;
    private boolean network;
    /**
     * Only the OrderWithTickets constructor and setPaymentMethod fill this. toOrder does not pass
     * it, and toOrderWithTickets turns null into "".
     */
    private String paymentMethod;
    private long paymentId;
    /**
     * price and returnablePrice are kept as strings, so no arithmetic or rounding happens here.
     */
    private String price = "";
    private boolean refundAmountUnknown;
    /**
     * refundInfo, statusDisplayable and additionalStatusInfo are nullable and are passed to both
     * conversions as they are.
     */
    private String refundInfo;
    private boolean regioCard;
    private boolean renewable;
    private boolean returnBookingAvailable;
    private String returnablePrice = "";
    private boolean season;
    /**
     * Nullable, like endStationId. A draft built by the no-argument constructor passes null for
     * both.
     */
    private Long startStationId;
    /**
     * Stored as plain text; this class gives no meaning to particular values.
     */
    private String status = "";
    private boolean travelPlanAvailable;
    private boolean zonal;
    private boolean pdfOnly;
    /**
     * Not copied from an Order and not passed on by either conversion, so it lives only in the
     * draft and starts false.
     */
    private boolean selected;
    private String statusDisplayable;
    private String additionalStatusInfo;
    /**
     * Starts true, unlike the other booleans, so a draft built with no arguments passes true for
     * displayable when converted.
     */
    private boolean displayable = true;

    public final String getRefundInfo() {
        return this.refundInfo;
    }

    public final void setRefundInfo(String str) {
        this.refundInfo = str;
    }

    public final boolean getRefundAmountUnknown() {
        return this.refundAmountUnknown;
    }

    public final void setRefundAmountUnknown(boolean z) {
        this.refundAmountUnknown = z;
    }

    public final boolean getHasInvoices() {
        return this.hasInvoices;
    }

    public final void setHasInvoices(boolean z) {
        this.hasInvoices = z;
    }

    public final boolean getCanCreateInvoice() {
        return this.canCreateInvoice;
    }

    public final void setCanCreateInvoice(boolean z) {
        this.canCreateInvoice = z;
    }

    public final boolean getCanBeExchangedWithNewName() {
        return this.canBeExchangedWithNewName;
    }

    public final void setCanBeExchangedWithNewName(boolean z) {
        this.canBeExchangedWithNewName = z;
    }

    public final boolean getPdfOnly() {
        return this.pdfOnly;
    }

    public final void setPdfOnly(boolean z) {
        this.pdfOnly = z;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final String getStatusDisplayable() {
        return this.statusDisplayable;
    }

    public final void setStatusDisplayable(String str) {
        this.statusDisplayable = str;
    }

    public final String getAdditionalStatusInfo() {
        return this.additionalStatusInfo;
    }

    public final void setAdditionalStatusInfo(String str) {
        this.additionalStatusInfo = str;
    }

    public final boolean getDisplayable() {
        return this.displayable;
    }

    public final void setDisplayable(boolean z) {
        this.displayable = z;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final String getNameOnTicket() {
        return this.nameOnTicket;
    }

    public final void setNameOnTicket(String str) {
        this.nameOnTicket = str;
    }

    public final Long getStartStationId() {
        return this.startStationId;
    }

    public final void setStartStationId(Long l) {
        this.startStationId = l;
    }

    public final Long getEndStationId() {
        return this.endStationId;
    }

    public final void setEndStationId(Long l) {
        this.endStationId = l;
    }

    public final String getStartDatetime() {
        return this.startDatetime;
    }

    public final void setStartDatetime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.startDatetime = str;
    }

    public final String getEndDatetime() {
        return this.endDatetime;
    }

    public final void setEndDatetime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.endDatetime = str;
    }

    public final String getValidFrom() {
        return this.validFrom;
    }

    public final void setValidFrom(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.validFrom = str;
    }

    public final String getValidTo() {
        return this.validTo;
    }

    public final void setValidTo(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.validTo = str;
    }

    public final boolean getCanBeReturned() {
        return this.canBeReturned;
    }

    public final void setCanBeReturned(boolean z) {
        this.canBeReturned = z;
    }

    public final boolean getCanBeExchanged() {
        return this.canBeExchanged;
    }

    public final void setCanBeExchanged(boolean z) {
        this.canBeExchanged = z;
    }

    public final List<Integer> getBrandIds() {
        return this.brandIds;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getBrandIds.
     */
    public final void setBrandIds(List<Integer> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.brandIds = list;
    }

    public final Integer getChanges() {
        return this.changes;
    }

    public final void setChanges(Integer num) {
        this.changes = num;
    }

    public final String getPrice() {
        return this.price;
    }

    public final void setPrice(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.price = str;
    }

    public final String getReturnablePrice() {
        return this.returnablePrice;
    }

    public final void setReturnablePrice(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.returnablePrice = str;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }

    public final long getConnectionId() {
        return this.connectionId;
    }

    public final void setConnectionId(long j) {
        this.connectionId = j;
    }

    public final long getPaymentId() {
        return this.paymentId;
    }

    public final void setPaymentId(long j) {
        this.paymentId = j;
    }

    public final boolean getSeason() {
        return this.season;
    }

    public final void setSeason(boolean z) {
        this.season = z;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    public final boolean getZonal() {
        return this.zonal;
    }

    public final void setZonal(boolean z) {
        this.zonal = z;
    }

    public final boolean getNetwork() {
        return this.network;
    }

    public final void setNetwork(boolean z) {
        this.network = z;
    }

    public final boolean getRenewable() {
        return this.renewable;
    }

    public final void setRenewable(boolean z) {
        this.renewable = z;
    }

    public final boolean getRegioCard() {
        return this.regioCard;
    }

    public final void setRegioCard(boolean z) {
        this.regioCard = z;
    }

    public final boolean getReturnBookingAvailable() {
        return this.returnBookingAvailable;
    }

    public final void setReturnBookingAvailable(boolean z) {
        this.returnBookingAvailable = z;
    }

    public final boolean getTravelPlanAvailable() {
        return this.travelPlanAvailable;
    }

    public final void setTravelPlanAvailable(boolean z) {
        this.travelPlanAvailable = z;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final void setPaymentMethod(String str) {
        this.paymentMethod = str;
    }

    /**
     * Builds a new Order from the current fields plus the caller's ticket owners, leaving the
     * draft unchanged. paymentMethod, nameOnTicket and selected are left out. Throws if
     * ticketOwners is null.
     */
    public final Order toOrder(List ticketOwners) {
        Intrinsics.checkNotNullParameter(ticketOwners, "ticketOwners");
        // The argument order must match Order's constructor exactly. Many neighbours share a type
        // (booleans, Strings, longs), so a swap still compiles. The two trailing nulls are the
        // stations, which Order also defaults to null.
        return new Order(this.id, this.startStationId, this.endStationId, this.startDatetime, this.endDatetime, this.validFrom, this.validTo, this.canBeReturned, this.canBeExchanged, this.brandIds, this.changes, this.price, this.returnablePrice, this.status, this.connectionId, this.paymentId, this.season, this.name, this.zonal, this.network, this.renewable, this.regioCard, this.returnBookingAvailable, this.travelPlanAvailable, ticketOwners, this.refundInfo, this.refundAmountUnknown, this.hasInvoices, this.canCreateInvoice, this.canBeExchangedWithNewName, this.pdfOnly, this.statusDisplayable, this.additionalStatusInfo, this.displayable, null, null);
    }

    /**
     * Reads most values through the getters and the rest straight from the fields. Since every
     * getter here just returns its field, both give the same values. Both lists must be non-null.
     */
    public final OrderWithTickets toOrderWithTickets(List tickets, List ticketOwners) {
        Intrinsics.checkNotNullParameter(tickets, "tickets");
        Intrinsics.checkNotNullParameter(ticketOwners, "ticketOwners");
        long id = getId();
        Long startStationId = getStartStationId();
        Long endStationId = getEndStationId();
        String startDatetime = getStartDatetime();
        String endDatetime = getEndDatetime();
        String validFrom = getValidFrom();
        String validTo = getValidTo();
        boolean canBeReturned = getCanBeReturned();
        boolean canBeExchanged = getCanBeExchanged();
        // A null paymentMethod is passed as "". ticketOwners comes before tickets. The two
        // trailing nulls are the stations, as OrderWithTickets' defaults.
        return new OrderWithTickets(id, startStationId, endStationId, startDatetime, endDatetime, validFrom, validTo, canBeReturned, canBeExchanged, getBrandIds(), getChanges(), getPrice(), getReturnablePrice(), getStatus(), getConnectionId(), getPaymentId(), getPaymentMethod() == null ? "" : getPaymentMethod(), getSeason(), getName(), getZonal(), getNetwork(), getRenewable(), getRegioCard(), getReturnBookingAvailable(), getTravelPlanAvailable(), ticketOwners, tickets, this.refundInfo, this.refundAmountUnknown, this.hasInvoices, this.canCreateInvoice, this.canBeExchangedWithNewName, this.pdfOnly, this.statusDisplayable, this.additionalStatusInfo, this.displayable, null, null);
    }

    /**
     * Copies every field from the order except paymentMethod, nameOnTicket and selected, which
     * keep their defaults of null, null and false. Because toOrder does not pass paymentMethod, a
     * round trip through toOrder loses it.
     */
    public OrderDraft(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        this.id = order.getId();
        this.startStationId = order.getStartStationId();
        this.endStationId = order.getEndStationId();
        this.startDatetime = order.getStartDatetime();
        this.endDatetime = order.getEndDatetime();
        this.validFrom = order.getValidFrom();
        this.validTo = order.getValidTo();
        this.canBeReturned = order.getCanBeReturned();
        this.canBeExchanged = order.getCanBeExchanged();
        this.brandIds = order.getBrandIds();
        this.changes = order.getChanges();
        this.price = order.getPrice();
        this.returnablePrice = order.getReturnablePrice();
        this.status = order.getStatus();
        this.connectionId = order.getConnectionId();
        this.paymentId = order.getPaymentId();
        this.season = order.isSeason();
        this.name = order.getName();
        this.zonal = order.isZonal();
        this.network = order.isNetwork();
        this.renewable = order.isRenewable();
        this.regioCard = order.isRegioCard();
        this.returnBookingAvailable = order.isReturnBookingAvailable();
        this.travelPlanAvailable = order.isTravelPlanAvailable();
        this.refundInfo = order.getRefundInfo();
        this.refundAmountUnknown = order.isRefundAmountUnknown();
        this.hasInvoices = order.getHasInvoices();
        this.canCreateInvoice = order.getCanCreateInvoice();
        this.canBeExchangedWithNewName = order.getCanBeExchangedWithNewName();
        this.pdfOnly = order.isPdfOnly();
        this.statusDisplayable = order.getStatusDisplayable();
        this.additionalStatusInfo = order.getAdditionalStatusInfo();
        this.displayable = order.isDisplayable();
    }

    /**
     * Goes through orderWithTickets.toOrder() so the field copying lives in one place. It then
     * sets paymentMethod, which the Order constructor here does not read. The tickets and ticket
     * owners are not kept.
     */
    public OrderDraft(OrderWithTickets orderWithTickets) {
        Intrinsics.checkNotNullParameter(orderWithTickets, "orderWithTickets");
        this(orderWithTickets.toOrder());
        this.paymentMethod = orderWithTickets.getPaymentMethod();
    }

    /**
     * Leaves every field at its declared default. That is "" for the non-null Strings, an empty
     * brandIds list, 0 for ids, false for every flag except displayable, and null for the rest.
     */
    public OrderDraft() {
    }
}
