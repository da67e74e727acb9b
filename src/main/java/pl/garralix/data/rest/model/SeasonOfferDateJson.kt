/*
 * Wraps an optional "season_offer" object. If that key is absent, toSeasonOffer returns null
 * instead of a default offer.
 */
package pl.garralix.data.rest.model

import pl.torrevex.data.rest.model.SeasonOfferJson
import pl.torrevex.domain.model.SeasonOffer
import com.google.gson.annotations.SerializedName

data class SeasonOfferDateJson(@SerializedName("season_offer") val seasonOffer: SeasonOfferJson? = null) {

    fun toSeasonOffer(): SeasonOffer? = seasonOffer?.toDomain()
}
