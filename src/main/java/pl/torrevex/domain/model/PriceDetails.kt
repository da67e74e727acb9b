/*
 * Holds a single ticket price as a Double that can be serialized.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class PriceDetails(
        val ticketPrice: Double
) : Serializable
