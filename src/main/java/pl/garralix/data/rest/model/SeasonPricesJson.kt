package pl.garralix.data.rest.model

import app.domain.model.entity.SeasonPrices
import com.google.gson.annotations.SerializedName

data class SeasonPricesJson(
    @SerializedName("season_offers") val seasonOffers: List<SeasonOfferJson>? = null,
    @SerializedName("season_bike_offers") val seasonBikeOffers: List<SeasonOfferJson>? = null
) {

    /**
     * A missing list becomes an empty list, so callers never get null. The offers keep their
     * order.
     */
    fun toDomain() = SeasonPrices(
        seasonOffers?.map { it.toDomain() } ?: emptyList(),
        seasonBikeOffers?.map { it.toDomain() } ?: emptyList()
    )
}
