package pl.garralix.data.rest.model

import app.domain.model.entity.SeasonOffer
import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class SeasonOfferJson(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("tariff_id") val tariffId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("validity_type") val validityType: String? = null,
    @SerializedName("valid_from") val validFrom: ZonedDateTime? = null,
    @SerializedName("valid_to") val validTo: ZonedDateTime? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("relational") val relational: Boolean? = null,
    @SerializedName("max_preorder_date") val maxPreOrderDate: ZonedDateTime? = null,
    @SerializedName("start_hour_required") val startHourRequired: Boolean? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("validity_extract") val validityExtract: String? = null,
    @SerializedName("mobil_extract") val mobilExtract: String? = null,
    @SerializedName("discount_name") val discountName: String? = null,
    @SerializedName("requires_main_ticket_nr") val requiresMainTicket: Boolean? = null,
    @SerializedName("main_ticket_nr_info") val mainTicketNrInfo: String? = null
) {
    /**
     * Fills gaps rather than passing nulls on: missing numbers become 0, text becomes empty and
     * flags become false. Missing dates become the current time when this runs, so two calls on
     * the same object can give different dates. Only mainTicketNrInfo stays nullable.
     */
    fun toDomain() = SeasonOffer(
        id = id ?: 0,
        key = key.orEmpty(),
        tariffId = tariffId ?: 0,
        name = name.orEmpty(),
        validityType = validityType.orEmpty(),
        validFrom = validFrom ?: ZonedDateTime.now(),
        validTo = validTo ?: ZonedDateTime.now(),
        price = price.orEmpty(),
        relational = relational ?: false,
        maxPreOrderDate = maxPreOrderDate ?: ZonedDateTime.now(),
        startHourRequired = startHourRequired ?: false,
        category = category.orEmpty(),
        validityExtract = validityExtract.orEmpty(),
        mobilExtract = mobilExtract.orEmpty(),
        discountName = discountName.orEmpty(),
        requiresMainTicket = requiresMainTicket == true,
        mainTicketNrInfo = mainTicketNrInfo
    )

    companion object {

        // Static for Java callers; the result keeps the input's order and size.
        @JvmStatic
        fun toDomains(seasonOffers: List<SeasonOfferJson>) = seasonOffers.map { it.toDomain() }
    }

}
