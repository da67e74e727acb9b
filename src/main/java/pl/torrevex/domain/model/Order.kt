/*
 * Order is a serializable snapshot of one ticket order. It builds a display name from its own name
 * or its two stations, turns itself into a list row (OrderListItem) or into an OrderWithTickets,
 * and sorts by the date in validFrom. The start and end stations can be attached after
 * construction. ticketName and both conversions read whatever stations are attached at the moment
 * of the call, so attach them first.
 */
package pl.torrevex.domain.model

import app.util.DateUtils.INSTANCE as DateUtils
import kotlin.text.isBlank
import kotlin.collections.emptyList
import java.io.Serializable
import java.util.Calendar

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * invoice flags and stations, so changing those changes equality.
 */
data class Order(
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
    val isSeason: Boolean,
    val name: String,
    val isZonal: Boolean,
    val isNetwork: Boolean,
    val isRenewable: Boolean,
    val isRegioCard: Boolean,
    val isReturnBookingAvailable: Boolean,
    val isTravelPlanAvailable: Boolean,
    val ticketOwners: List<TicketOwner>,
    val refundInfo: String?,
    val isRefundAmountUnknown: Boolean,
    var hasInvoices: Boolean,
    var canCreateInvoice: Boolean,
    val canBeExchangedWithNewName: Boolean,
    val isPdfOnly: Boolean,
    val statusDisplayable: String?,
    val additionalStatusInfo: String?,
    val isDisplayable: Boolean,
    // these 2 may be assigned after construction
    var startStation: Station? = null,
    var endStation: Station? = null
) : Serializable, Comparable<Order> {

    /**
     * A non-blank name always wins, and whitespace-only counts as blank. Otherwise both station
     * names are needed: stations "A" and "B" give "A - B", while a missing start or end station
     * gives "".
     */
    val ticketName: String
        get() = if (!name.isBlank()) name else if (startStation?.name == null || endStation?.name == null) ""
        else "${startStation?.name ?: ""} - ${endStation?.name ?: ""}"

    /**
     * Regio cards are shown like season tickets, so this is true when either flag is set.
     */
    fun showAsSeason(): Boolean {
        return isSeason || isRegioCard
    }

    /**
     * The row copies only the fields a list needs, and computes ticketName and showAsSeason at the
     * time of the call.
     */
    fun toListItem(): OrderListItem {
        return OrderListItem(
            orderId = id,
            ticketName = ticketName,
            startDate = startDatetime,
            showAsSeason = showAsSeason(),
            ticketOwners = ticketOwners,
            isNetwork = isNetwork,
            isZonal = isZonal,
            isRegioCard = isRegioCard,
            statusDisplayable = statusDisplayable,
            additionalStatusInfo = additionalStatusInfo,
            status = status,
            isDisplayable = isDisplayable,
            refundInfo = refundInfo
        )
    }

    /**
     * The result starts with no tickets and an empty paymentMethod, and a null changes count becomes 0.
     * Stations are taken as they are at the time of the call.
     */
    fun toOrderWithTickets(): OrderWithTickets {
        return OrderWithTickets(
            id = id,
            startStationId = startStationId,
            endStationId = endStationId,
            startDatetime = startDatetime,
            endDatetime = endDatetime,
            validFrom = validFrom,
            validTo = validTo,
            canBeReturned = canBeReturned,
            canBeExchanged = canBeExchanged,
            brandIds = brandIds,
            changes = changes ?: 0,
            price = price,
            returnablePrice = returnablePrice,
            status = status,
            connectionId = connectionId,
            paymentId = paymentId,
            paymentMethod = "",
            isSeason = isSeason,
            name = name,
            isZonal = isZonal,
            isNetwork = isNetwork,
            isRenewable = isRenewable,
            isRegioCard = isRegioCard,
            isReturnBookingAvailable = isReturnBookingAvailable,
            isTravelPlanAvailable = isTravelPlanAvailable,
            ticketOwners = ticketOwners,
            tickets = emptyList(),
            refundInfo = refundInfo,
            isRefundAmountUnknown = isRefundAmountUnknown,
            hasInvoices = hasInvoices,
            canCreateInvoice = canCreateInvoice,
            startStation = startStation,
            endStation = endStation,
            canBeExchangedWithNewName = canBeExchangedWithNewName,
            isPdfOnly = isPdfOnly,
            statusDisplayable = statusDisplayable,
            additionalStatusInfo = additionalStatusInfo,
            isDisplayable = isDisplayable
        )
    }

    /**
     * Orders sort in ascending order of their parsed validFrom. If parseCalendar returns null, the
     * current moment from Calendar.getInstance() takes its place, so that order sorts as if it
     * became valid now.
     */
    override fun compareTo(other: Order): Int {
        return try {
            (DateUtils.parseCalendar(validFrom) ?: Calendar.getInstance())
                .compareTo(DateUtils.parseCalendar(other.validFrom) ?: Calendar.getInstance())
        } catch (_: Throwable) {
            // Anything thrown while parsing or comparing makes the two orders count as equal, so a
            // sort treats them as a tie instead of failing.
            0
        }
    }


}
