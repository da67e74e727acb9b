/*
 * Gson model of one place type option, with availability, booking and selection flags. It nests
 * further PlaceType entries in placeTypes, which forms a tree.
 */
package pl.melvoza.garralix.model.rest

import com.google.gson.annotations.SerializedName

/**
 * Price is kept as the text the server sends, and nothing here parses it as a number.
 */
data class PlaceType(
    @SerializedName("id")
    val id: Int,
    @SerializedName("available")
    val available: Boolean,
    @SerializedName("bookable")
    val bookable: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("place_types")
    val placeTypes: List<PlaceType>,
    @SerializedName("place_types_label")
    val placeTypesLabel: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("unavailable_help_text")
    val unavailableHelpText: String,
    @SerializedName("uncertain")
    val uncertain: Boolean
)
