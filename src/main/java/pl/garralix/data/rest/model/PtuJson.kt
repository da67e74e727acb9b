/*
 * Parses a type, value and rate triple from JSON and converts it to PassengerDialogFragment2,
 * turning each missing or null string into an empty one.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.base.model.PassengerDialogFragment2

data class PtuJson(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("rate")
    val rate: String? = null,
) {
    fun toDomain(): PassengerDialogFragment2 =
        PassengerDialogFragment2(type = type ?: "", value = value ?: "", rate = rate ?: "")
}
