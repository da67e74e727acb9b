package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.data.rest.model.SeasonOfferJson

data class SeasonOffersJson(@SerializedName("season_offer") val seasonOfferJson: SeasonOfferJson) {

    fun toDomain() = seasonOfferJson.toDomain()
}
