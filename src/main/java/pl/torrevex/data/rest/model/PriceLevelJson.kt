/*
 * Carries one price level from JSON and maps it to the domain PriceLevel, where a missing level or
 * discount becomes an empty string and a missing passenger count becomes zero.
 */
package pl.torrevex.data.rest.model

import java.io.Serializable
import pl.torrevex.domain.model.PriceLevel
import com.google.gson.annotations.SerializedName

data class PriceLevelJson(
    @field:SerializedName("price_level") val priceLevel: String? = null,
    @field:SerializedName("passenger_count") val passengerCount: Int? = null,
    @field:SerializedName("discount") val discount: String? = null,
) : Serializable {
    fun toDomain() = PriceLevel(
        priceLevel = priceLevel ?: "",
        passengerCount = passengerCount ?: 0,
        discount = discount ?: "",
    )
}
