package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Price
import com.google.gson.annotations.SerializedName

data class PriceJson(
    @field:SerializedName("value") val value: String? = null,
    @field:SerializedName("tariff_names") val tariffNames: List<String>? = null,
    @field:SerializedName("tariff_ids") val tariffIds: List<Int>? = null,
    @field:SerializedName("validity") val validity: List<TariffValidityJson>? = null,
    @field:SerializedName("validity_text") val validityText: String? = null,
    @field:SerializedName("area_extract") val areaExtract: String? = null,
    @field:SerializedName("document_required") val documentRequired: Boolean? = null,
    @field:SerializedName("changes_allowed") val changesAllowed: Boolean? = null,
    @field:SerializedName("uncertain") val uncertain: Boolean? = null,
    @field:SerializedName("extras_unavailable") val extrasUnavailable: Boolean? = null,
    @field:SerializedName("return_tariff") val returnTariff: Boolean? = null,
    @field:SerializedName("connection_id") val connectionId: Long? = null,
    @field:SerializedName("valid_price") val validPrice: Boolean? = null,
    @field:SerializedName("errors") val errors: List<String>? = null,
    @field:SerializedName("requires_main_ticket_nr") val requiresMainTicket: Boolean? = null,
    @field:SerializedName("main_ticket_nr_info") val mainTicketNrInfo: String? = null,
    @field:SerializedName("is_seat_booking") val isSeatBooking: Boolean? = null,
    @field:SerializedName("is_booking_after_purchase_available") val isBookingAfterPurchaseAvailable: Boolean? = null,
    @field:SerializedName("is_two_way") val isTwoWay: Boolean? = null,
    @field:SerializedName("is_options_reload_required") val isOptionsReloadRequired: Boolean? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("is_price_displayable") val isDisplayable: Boolean? = null,
) {
    // Absent values become "", an empty list, false or 0, so an absent connectionId reads the same
    // as 0. isDisplayable instead falls back to true, so a price with no flag is shown. The bare
    // null argument is positional and must stay in the matching place of Price's parameter list.
    fun toDomain() = Price(
        value = value ?: "",
        tariffNames = tariffNames ?: emptyList(),
        tariffIds = tariffIds ?: emptyList(),
        validity = validity?.map { it.toDomain() } ?: emptyList(),
        validityText = validityText ?: "",
        areaExtract = areaExtract ?: "",
        isDocumentRequired = documentRequired ?: false,
        isChangesAllowed = changesAllowed ?: false,
        uncertain = uncertain ?: false,
        extrasUnavailable = extrasUnavailable ?: false,
        returnTariff = returnTariff ?: false,
        type = type ?: "",
        connectionId = connectionId ?: 0,
        isSeatBooking = isSeatBooking ?: false,
        isBookingAfterPurchaseAvailable = isBookingAfterPurchaseAvailable ?: false,
        isTwoWay = isTwoWay ?: false,
        isOptionsReloadRequired = isOptionsReloadRequired ?: false,
        validPrice = validPrice ?: false,
        errors = errors ?: emptyList(),
        isRequiresMainTicket = requiresMainTicket ?: false,
        mainTicketNrInfo = mainTicketNrInfo ?: "",
        null,
        isDisplayable = isDisplayable ?: true,
    )
}
