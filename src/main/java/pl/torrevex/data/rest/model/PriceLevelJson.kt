package pl.torrevex.data.rest.model

import java.io.Serializable
import pl.torrevex.domain.model.PriceLevel
import u3.c_2

/**
 * Implements java.io.Serializable; each field is nullable with a null default.
 */
data class PriceLevelJson(
    @field:c_2("price_level") val priceLevel: String? = null,
    @field:c_2("passenger_count") val passengerCount: Int? = null,
    @field:c_2("discount") val discount: String? = null,
) : Serializable {
    /**
     * A missing passengerCount maps to 0 and missing strings to "".
     */
    fun toDomain() = PriceLevel(
        priceLevel = priceLevel ?: "",
        passengerCount = passengerCount ?: 0,
        discount = discount ?: "",
    )
}
