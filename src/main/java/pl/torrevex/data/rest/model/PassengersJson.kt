/*
 * Wraps the "passengers" array of a response and maps each entry to a domain Passenger, keeping
 * their order.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Passenger
import com.google.gson.annotations.SerializedName

data class PassengersJson(

    @SerializedName("passengers")
    val passengers: List<PassengerJson>
) {

    fun toDomain(): List<Passenger> = passengers.map { it.toDomain() }
}
