/*
 * Holds a price level name, a passenger count and discount text, and can be serialized.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class PriceLevel(
        val priceLevel: String,
        val passengerCount: Int,
        val discount: String
) : Serializable
