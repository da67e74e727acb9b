package pl.garralix.domain.model

/** One carriage offered for seat booking: its number and the numbers of its free seats. */
data class BookingCarriage(
    val carriageNumber: Int,
    val freeSeats: List<Int>
)
