package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.OrderWithTickets
import pl.torrevex.domain.model.TicketOwner

/**
 * Because every parameter has a default, the class also gets a no-argument constructor. The key
 * is_name_change_available feeds canBeExchangedWithNewName, not a like-named property.
 */
data class OrderWithTicketsJson(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("start_station_id") val startStationId: Long? = null,
    @SerializedName("end_station_id") val endStationId: Long? = null,
    @SerializedName("start_datetime") val startDatetime: String? = null,
    @SerializedName("end_datetime") val endDatetime: String? = null,
    @SerializedName("valid_from") val validFrom: String? = null,
    @SerializedName("valid_to") val validTo: String? = null,
    @SerializedName("can_be_returned") val canBeReturned: Boolean? = null,
    @SerializedName("can_be_exchanged") val canBeExchanged: Boolean? = null,
    @SerializedName("brand_ids") val brandIds: List<Int>? = null,
    @SerializedName("changes") val changes: Int? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("returnable_price") val returnablePrice: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("connection_id") val connectionId: Long? = null,
    @SerializedName("payment_id") val paymentId: Long? = null,
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("is_season") val isSeason: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_zonal") val isZonal: Boolean? = null,
    @SerializedName("is_network") val isNetwork: Boolean? = null,
    @SerializedName("is_renewable") val isRenewable: Boolean? = null,
    @SerializedName("is_regiocard") val isRegioCard: Boolean? = null,
    @SerializedName("is_return_booking_available") val isReturnBookingAvailable: Boolean? = null,
    @SerializedName("is_travel_plan_available") val isTravelPlanAvailable: Boolean? = null,
    @SerializedName("tickets") val tickets: List<TicketJson>? = null,
    @SerializedName("refund_info") val refundInfo: String? = null,
    @SerializedName("is_refund_amount_unknown") val isRefundAmountUnknown: Boolean? = null,
    @SerializedName("has_invoices") val hasInvoices: Boolean? = null,
    @SerializedName("can_create_invoice") val canCreateInvoice: Boolean? = null,
    @SerializedName("is_name_change_available") val canBeExchangedWithNewName: Boolean? = null,
    @SerializedName("is_pdf_only") val isPdfOnly: Boolean? = null,
    @SerializedName("is_wallet_pass_available") val isWalletPassAvailable: Boolean? = null
) {
    // Missing ids and counts become 0 and missing strings become empty. Missing flags become
    // false, except canCreateInvoice, which becomes true. startStationId, endStationId and
    // refundInfo stay nullable and pass through unchanged. For owners, the first word of a name
    // goes in one slot and the rest in the next: "A B C" gives "A" and "B C", and "A" gives "A"
    // and "". Tickets with no owner name are grouped under "" into one owner with both name parts
    // empty. A ticket without an id is listed as 0. statusDisplayable and additionalStatusInfo are
    // always null and isDisplayable is always true, because no JSON key feeds them.
    fun toDomain() = OrderWithTickets(
        id = id ?: 0L,
        startStationId = startStationId,
        endStationId = endStationId,
        startDatetime = startDatetime.orEmpty(),
        endDatetime = endDatetime.orEmpty(),
        validFrom = validFrom.orEmpty(),
        validTo = validTo.orEmpty(),
        canBeReturned = canBeReturned ?: false,
        canBeExchanged = canBeExchanged ?: false,
        brandIds = brandIds ?: emptyList(),
        changes = changes ?: 0,
        price = price.orEmpty(),
        returnablePrice = returnablePrice.orEmpty(),
        status = status.orEmpty(),
        connectionId = connectionId ?: 0L,
        paymentId = paymentId ?: 0L,
        paymentMethod = paymentMethod.orEmpty(),
        isSeason = isSeason ?: false,
        name = name.orEmpty(),
        isZonal = isZonal ?: false,
        isNetwork = isNetwork ?: false,
        isRenewable = isRenewable ?: false,
        isRegioCard = isRegioCard ?: false,
        isReturnBookingAvailable = isReturnBookingAvailable ?: false,
        isTravelPlanAvailable = isTravelPlanAvailable ?: false,
        // The response names no owners apart from each ticket's owner name: one owner per name.
        ticketOwners = tickets.orEmpty().groupBy { it.ownerName.orEmpty() }
            .map { (owner, ownTickets) -> TicketOwner(ownTickets.map { it.id ?: 0L }, owner.substringBefore(' '), owner.substringAfter(' ', "")) },
        tickets = tickets?.map { it.toDomain(isRegioCard == true) }.orEmpty(),
        refundInfo = refundInfo,
        isRefundAmountUnknown = isRefundAmountUnknown == true,
        hasInvoices = hasInvoices == true,
        canCreateInvoice = canCreateInvoice ?: true,
        canBeExchangedWithNewName = canBeExchangedWithNewName == true,
        isPdfOnly = isPdfOnly == true,
        statusDisplayable = null,
        additionalStatusInfo = null,
        isDisplayable = true,
    )
}
