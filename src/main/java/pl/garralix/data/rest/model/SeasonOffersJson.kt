package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

data class SeasonOffersJson(@SerializedName("season_offer") val seasonOfferJson: SeasonOfferJson) {

    fun toDomain() = seasonOfferJson.toDomain()
}
