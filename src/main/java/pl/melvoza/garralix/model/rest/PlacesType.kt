/*
 * Gson maps this pair to and from JSON keys place_type and train_nr.
 */
package pl.melvoza.garralix.model.rest

import com.google.gson.annotations.SerializedName

data class PlacesType (
    @SerializedName("place_type")
    val placeType: PlaceType,

    @SerializedName("train_nr")
    val trainNr: Int
)
