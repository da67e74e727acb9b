/*
 * Gson body pairing a train number with a place type id, built from the domain PlaceType.
 */
package pl.garralix.data.rest.model

import app.domain.base.model.PlaceType
import com.google.gson.annotations.SerializedName

data class PlaceTypeJson(
    @SerializedName("train_nr")
    val trainNr: String? = null,
    @SerializedName("place_type_id")
    val placeTypeId: Int? = null
) {
    companion object {

        /**
         * Sends the numeric value held in placeTypeId's number; trainNr is copied unchanged.
         */
        @JvmStatic
        fun fromDomain(placeType: PlaceType): PlaceTypeJson =
            PlaceTypeJson(
                trainNr = placeType.trainNr,
                placeTypeId = placeType.placeTypeId.number
            )

    }
}
