package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.Order

/**
 * The key is_name_change_available is read into canBeExchangedWithNewName, so the Kotlin name and
 * the JSON key differ here. Every property except id defaults to null.
 */
data class OrderJson(
    @SerializedName("id") val id: Long,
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
    @SerializedName("is_season") val isSeason: Boolean? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_zonal") val isZonal: Boolean? = null,
    @SerializedName("is_network") val isNetwork: Boolean? = null,
    @SerializedName("is_renewable") val isRenewable: Boolean? = null,
    @SerializedName("is_regiocard") val isRegioCard: Boolean? = null,
    @SerializedName("is_return_booking_available") val isReturnBookingAvailable: Boolean? = null,
    @SerializedName("is_travel_plan_available") val isTravelPlanAvailable: Boolean? = null,
    @SerializedName("refund_info") val refundInfo: String? = null,
    @SerializedName("is_refund_amount_unknown") val isRefundAmountUnknown: Boolean? = null,
    @SerializedName("has_invoices") val hasInvoices: Boolean? = null,
    @SerializedName("can_create_invoice") val canCreateInvoice: Boolean? = null,
    @SerializedName("is_name_change_available") val canBeExchangedWithNewName: Boolean? = null,
    @SerializedName("is_pdf_only") val isPdfOnly: Boolean? = null,
    @SerializedName("is_wallet_pass_available") val isWalletPassAvailable: Boolean? = null
) {

    // Replaces missing values with fixed defaults: strings become "", flags become false unless
    // the key held true, brandIds becomes an empty list, and connectionId and paymentId become 0.
    // For example, a payload with "price": null and no can_be_returned key gives price "" and
    // canBeReturned false. startStationId, endStationId, changes and refundInfo stay nullable.
    // ticketOwners is always an empty list. The last four arguments are positional constants, so
    // the JSON has no effect on them.
    fun toDomain(): Order = Order(
        id = id,
        startStationId = startStationId,
        endStationId = endStationId,
        startDatetime = startDatetime.orEmpty(),
        endDatetime = endDatetime.orEmpty(),
        validFrom = validFrom.orEmpty(),
        validTo = validTo.orEmpty(),
        canBeReturned = canBeReturned == true,
        canBeExchanged = canBeExchanged == true,
        brandIds = brandIds.orEmpty(),
        changes = changes,
        price = price.orEmpty(),
        returnablePrice = returnablePrice.orEmpty(),
        status = status.orEmpty(),
        connectionId = connectionId ?: 0,
        paymentId = paymentId ?: 0,
        isSeason = isSeason == true,
        name = name.orEmpty(),
        isZonal = isZonal == true,
        isNetwork = isNetwork == true,
        isRenewable = isRenewable == true,
        isRegioCard = isRegioCard ?: false,
        isReturnBookingAvailable = isReturnBookingAvailable == true,
        isTravelPlanAvailable = isTravelPlanAvailable == true,
        ticketOwners = listOf(),
        refundInfo = refundInfo,
        isRefundAmountUnknown = isRefundAmountUnknown == true,
        hasInvoices = hasInvoices == true,
        canCreateInvoice = canCreateInvoice == true,
        canBeExchangedWithNewName = canBeExchangedWithNewName == true,
        isPdfOnly = isPdfOnly == true,
        null,
        null,
        true,
        null,
    )
}
