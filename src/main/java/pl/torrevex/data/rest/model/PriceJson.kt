package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Price
import u3.c_2

data class PriceJson(
    @field:c_2("value") val value: String? = null,
    @field:c_2("tariff_names") val tariffNames: List<String>? = null,
    @field:c_2("tariff_ids") val tariffIds: List<Int>? = null,
    @field:c_2("validity") val validity: List<TariffValidityJson>? = null,
    @field:c_2("validity_text") val validityText: String? = null,
    @field:c_2("area_extract") val areaExtract: String? = null,
    @field:c_2("document_required") val documentRequired: Boolean? = null,
    @field:c_2("changes_allowed") val changesAllowed: Boolean? = null,
    @field:c_2("uncertain") val uncertain: Boolean? = null,
    @field:c_2("extras_unavailable") val extrasUnavailable: Boolean? = null,
    @field:c_2("return_tariff") val returnTariff: Boolean? = null,
    @field:c_2("connection_id") val connectionId: Long? = null,
    @field:c_2("valid_price") val validPrice: Boolean? = null,
    @field:c_2("errors") val errors: List<String>? = null,
    @field:c_2("requires_main_ticket_nr") val requiresMainTicket: Boolean? = null,
    @field:c_2("main_ticket_nr_info") val mainTicketNrInfo: String? = null,
    @field:c_2("is_seat_booking") val isSeatBooking: Boolean? = null,
    @field:c_2("is_booking_after_purchase_available") val isBookingAfterPurchaseAvailable: Boolean? = null,
    @field:c_2("is_two_way") val isTwoWay: Boolean? = null,
    @field:c_2("is_options_reload_required") val isOptionsReloadRequired: Boolean? = null,
    @field:c_2("type") val type: String? = null,
    @field:c_2("is_price_displayable") val isDisplayable: Boolean? = null,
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
        documentRequired = documentRequired ?: false,
        changesAllowed = changesAllowed ?: false,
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
        requiresMainTicket = requiresMainTicket ?: false,
        mainTicketNrInfo = mainTicketNrInfo ?: "",
        null,
        isDisplayable = isDisplayable ?: true,
    )
}
