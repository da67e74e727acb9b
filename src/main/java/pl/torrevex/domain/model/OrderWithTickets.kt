/*
 * Holds one order together with its tickets and owners as a Serializable value, adds two derived
 * views for display, and converts itself into an Order. ticketName reads the mutable name and
 * station fields at each access, so assigning startStation or endStation after construction
 * changes the name it reports. toOrder copies the fields across, leaving out tickets and
 * paymentMethod.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class OrderWithTickets(
    val id: Long,
    val startStationId: Long?,
    val endStationId: Long?,
    val startDatetime: String,
    val endDatetime: String,
    val validFrom: String,
    val validTo: String,
    val canBeReturned: Boolean,
    val canBeExchanged: Boolean,
    val brandIds: List<Int>,
    val changes: Int?,
    val price: String,
    val returnablePrice: String,
    val status: String,
    val connectionId: Long,
    val paymentId: Long,
    val paymentMethod: String,
    val isSeason: Boolean,
    var name: String?,
    val isZonal: Boolean,
    val isNetwork: Boolean,
    val isRenewable: Boolean,
    val isRegioCard: Boolean,
    val isReturnBookingAvailable: Boolean,
    val isTravelPlanAvailable: Boolean,
    val ticketOwners: List<TicketOwner>,
    val tickets: List<Ticket>,
    val refundInfo: String?,
    val isRefundAmountUnknown: Boolean,
    var hasInvoices: Boolean,
    var canCreateInvoice: Boolean,
    var canBeExchangedWithNewName: Boolean,
    val isPdfOnly: Boolean,
    val statusDisplayable: String?,
    val additionalStatusInfo: String?,
    val isDisplayable: Boolean,
    var startStation: Station? = null,
    var endStation: Station? = null
) : Serializable {
    // Explicit name, else "start - end" when both station names are known, else empty.
    val ticketName: String get() {
        // A name of "" is returned as is, so the station names are used only when name is null.
        name?.let { return it }
        val startName = startStation?.name ?: return ""
        val endName = endStation?.name ?: return ""
        return "$startName - $endName"
    }

    /**
     * A regio card counts as a season ticket here even when isSeason is false.
     */
    fun showAsSeason(): Boolean {
        return isSeason || isRegioCard
    }

    fun toOrder(): Order {
        // Arguments are positional, so they must stay in the order of Order's constructor
        // parameters; a null name becomes "", so with name null and stations named A and B,
        // ticketName gives "A - B" while the Order gets "".
        return Order(
            id,
            startStationId,
            endStationId,
            startDatetime,
            endDatetime,
            validFrom,
            validTo,
            canBeReturned,
            canBeExchanged,
            brandIds,
            changes,
            price,
            returnablePrice,
            status,
            connectionId,
            paymentId,
            isSeason,
            name ?: "",
            isZonal,
            isNetwork,
            isRenewable,
            isRegioCard,
            isReturnBookingAvailable,
            isTravelPlanAvailable,
            ticketOwners,
            refundInfo,
            isRefundAmountUnknown,
            hasInvoices,
            canCreateInvoice,
            canBeExchangedWithNewName,
            isPdfOnly,
            statusDisplayable,
            additionalStatusInfo,
            isDisplayable,
            startStation,
            endStation
        )
    }
}
