/*
 * Wraps a response's passengers list and converts each entry into a domain Passenger.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

data class PassengersJson(
    @SerializedName("passengers")
    val passengers: List<PassengerJson>
) {
    fun toDomain() =
        passengers.map(PassengerJson::toDomain)
}
