package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import core.domain.base.model.Price

/**
 * Every property is nullable and defaults to null, so an empty JSON object still yields an
 * instance. It is Serializable, so it can go into java.io serialization, and any nested validity
 * objects must be serializable too.
 */
data class PriceJson(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("tariff_names")
    val tariffNames: List<String>? = null,
    @SerializedName("tariff_ids")
    val tariffIds: List<Int>? = null,
    @SerializedName("validity")
    val validity: List<TariffValidityJson>? = null,
    @SerializedName("validity_text")
    val validityText: String? = null,
    @SerializedName("area_extract")
    val areaExtract: String? = null,
    @SerializedName("document_required")
    val documentRequired: Boolean? = null,
    @SerializedName("changes_allowed")
    val changesAllowed: Boolean? = null,
    @SerializedName("uncertain")
    val uncertain: Boolean? = null,
    @SerializedName("extras_unavailable")
    val extrasUnavailable: Boolean? = null,
    @SerializedName("return_tariff")
    val returnTariff: Boolean? = null,
    @SerializedName("connection_id")
    val connectionId: String? = null,
    @SerializedName("valid_price")
    val validPrice: Boolean? = null,
    @SerializedName("errors")
    val errors: List<String>? = null,
    @SerializedName("requires_main_ticket_nr")
    val requiresMainTicket: Boolean? = null,
    @SerializedName("main_ticket_nr_info")
    val mainTicketNrInfo: String? = null,
    @SerializedName("is_seat_booking")
    val isSeatBooking: Boolean? = null,
    @SerializedName("is_booking_after_purchase_available")
    val isBookingAfterPurchaseAvailable: Boolean? = null,
    @SerializedName("is_two_way")
    val isTwoWay: Boolean? = null,
    @SerializedName("is_options_reload_required")
    val isOptionsReloadRequired: Boolean? = null,
    @SerializedName("type")
    val type: String? = null,
) : Serializable {
    // Null flags become false, null text becomes an empty string and null lists become empty
    // lists. For example, {"value":"12.50"} gives a Price with value "12.50", no tariffs, no
    // errors and every flag false, so a flag sent as false looks the same as a missing one. Some
    // names change on the way: validity becomes validities, areaExtract becomes areaExtractText,
    // and requiresMainTicket and mainTicketNrInfo become the ...Number names.
    fun toDomain(): Price =
        Price(
            value = value ?: "",
            tariffNames = tariffNames ?: emptyList(),
            tariffIds = tariffIds ?: emptyList(),
            validities = validity?.map { it.toDomain() } ?: emptyList(),
            validityText = validityText ?: "",
            areaExtractText = areaExtract ?: "",
            documentRequired = documentRequired ?: false,
            changesAllowed = changesAllowed ?: false,
            uncertain = uncertain ?: false,
            extrasUnavailable = extrasUnavailable ?: false,
            returnTariff = returnTariff ?: false,
            type = type ?: "",
            connectionId = connectionId ?: "",
            isSeatBooking = isSeatBooking ?: false,
            isBookingAfterPurchaseAvailable = isBookingAfterPurchaseAvailable ?: false,
            isTwoWay = isTwoWay ?: false,
            isOptionsReloadRequired = isOptionsReloadRequired ?: false,
            validPrice = validPrice ?: false,
            errors = errors ?: emptyList(),
            requiresMainTicketNumber = requiresMainTicket ?: false,
            mainTicketNumberInfo = mainTicketNrInfo ?: "",
        )
}
