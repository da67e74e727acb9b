package app.core.domain.model

/** The seats the server reserved on one train. */
data class SeatsReservationResponse(
    val trainNr: String,
    val seats: List<SeatReservation>
)
