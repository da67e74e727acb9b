package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Passenger
import u3.c_2

data class PassengersJson(

    @c_2("passengers")
    val passengers: List<PassengerJson>
) {

    /**
     * Keeps the original order, and an empty list maps to an empty list.
     */
    fun toDomain(): List<Passenger> = passengers.map { it.toDomain() }
}
