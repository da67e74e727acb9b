/*
 * Holds a season ticket offer as Gson parses it from the REST API, with every field nullable, and
 * converts it into the domain SeasonOffer with defaults. Because it implements Serializable, the
 * JSON object itself can be passed wherever Java serialization is required.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SeasonOffer
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.io.Serializable

data class SeasonOfferJson(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("key")
    val key: String? = null,

    @SerializedName("tariff_id")
    val tariffId: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("validity_type")
    val validityType: String? = null,

    @SerializedName("valid_from")
    val validFrom: Calendar? = null,

    @SerializedName("valid_to")
    val validTo: Calendar? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("relational")
    val relational: Boolean? = null,

    @SerializedName("max_preorder_date")
    val maxPreOrderDate: Calendar? = null,

    @SerializedName("start_hour_required")
    val startHourRequired: Boolean? = null,

    @SerializedName("category")
    val category: String? = null,

    @SerializedName("validity_extract")
    val validityExtract: String? = null,

    @SerializedName("mobil_extract")
    val mobilExtract: String? = null,

    @SerializedName("discount_name")
    val discountName: String? = null,

    @SerializedName("requires_main_ticket_nr")
    val requiresMainTicket: Boolean? = null,

    @SerializedName("main_ticket_nr_info")
    val mainTicketNrInfo: String? = null,

    @SerializedName("carrier_id")
    val carrierId: Int? = null,

    @SerializedName("is_two_way")
    val isTwoWay: Boolean? = null
) : Serializable {
    /**
     * Missing values become zero for id and tariffId, empty strings for the text fields, false for
     * the flags and the current time for the three dates, so a missing valid_to becomes the moment
     * of conversion. carrierId falls back to -1 rather than 0, and mainTicketNrInfo is the only
     * field passed through still nullable.
     */
    fun toDomain() = SeasonOffer(
        id = id ?: 0,
        key = key.orEmpty(),
        tariffId = tariffId ?: 0,
        name = name.orEmpty(),
        validityType = validityType.orEmpty(),
        validFrom = validFrom ?: Calendar.getInstance(),
        validTo = validTo ?: Calendar.getInstance(),
        price = price.orEmpty(),
        relational = relational ?: false,
        maxPreOrderDate = maxPreOrderDate ?: Calendar.getInstance(),
        startHourRequired = startHourRequired ?: false,
        category = category.orEmpty(),
        validityExtract = validityExtract.orEmpty(),
        mobilExtract = mobilExtract.orEmpty(),
        discountName = discountName.orEmpty(),
        requiresMainTicket = requiresMainTicket == true,
        mainTicketNrInfo = mainTicketNrInfo,
        carrierId = carrierId ?: -1,
        isTwoWay = isTwoWay == true
    )
}
