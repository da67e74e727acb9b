/*
 * Maps the JSON season price response, which holds normal and bike offer lists, to the domain
 * SeasonPrices.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SeasonPrices

import com.google.gson.annotations.SerializedName

data class SeasonPricesJson(
    @SerializedName("season_offers")
    val seasonOffers: List<SeasonOfferJson>? = null,
    @SerializedName("season_bike_offers")
    val seasonBikeOffers: List<SeasonOfferJson>? = null
) {
    /**
     * A null list becomes an empty list, so neither domain list is ever null.
     */
    fun toDomain() = SeasonPrices(
        seasonOffers = seasonOffers?.map { it.toDomain() } ?: listOf(),
        seasonBikeOffers = seasonBikeOffers?.map { it.toDomain() } ?: listOf()
    )
}
