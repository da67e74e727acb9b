package app.core.domain.model

import java.io.Serializable

/** One reserved seat: carriage number and seat number. */
data class SeatReservation(
    val carriageNr: Int,
    val seatNr: Int
) : Serializable
