/*
 * Gson-mapped JSON for a ticket header, ticket price and list of price levels, converted to the
 * domain PriceLevelsInfo with defaults for absent fields.
 */
package pl.torrevex.data.rest.model

import java.io.Serializable
import pl.torrevex.domain.model.PriceLevelsInfo
import com.google.gson.annotations.SerializedName

data class PriceLevelsInfoJson(
    @SerializedName("ticket_header")
    val ticketHeader: String? = null,
    @SerializedName("ticket_price")
    val ticketPrice: Double? = null,
    @SerializedName("price_levels")
    val priceLevels: List<PriceLevelJson>? = null
) : Serializable {

    /**
     * A missing header becomes an empty string, price 0.0, and levels an empty list.
     */
    fun toDomain() = PriceLevelsInfo(
        ticketHeader = ticketHeader.orEmpty(),
        ticketPrice = ticketPrice ?: 0.0,
        priceLevels = priceLevels?.map(PriceLevelJson::toDomain).orEmpty()
    )
}
