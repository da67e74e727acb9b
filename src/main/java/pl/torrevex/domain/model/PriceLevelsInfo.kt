/*
 * An immutable, serializable holder for a ticket header, its price and its price levels.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class PriceLevelsInfo(
    val ticketHeader: String,

    val ticketPrice: Double,

    val priceLevels: List<PriceLevel>
) : Serializable
