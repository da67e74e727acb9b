package app.core.domain.model

import java.io.Serializable

/** The seats reserved (or asked for) on one train, with the seat wishes. */
data class SeatsReservation(
    val trainNr: String,
    val seats: List<SeatReservation>,
    val preferences: List<SeatPreference>
) : Serializable
