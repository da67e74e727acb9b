/*
 * Pairs the regular season offers with the bike season offers in two separate lists.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class SeasonPrices(
    val seasonOffers: List<SeasonOffer>,
    val seasonBikeOffers: List<SeasonOffer>,
) : Serializable
