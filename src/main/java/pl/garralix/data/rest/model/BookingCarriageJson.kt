/*
 * Converts booking carriage entries from JSON into domain BookingCarriage objects that list only
 * free seat numbers.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.garralix.domain.model.BookingCarriage

data class BookingCarriageJson(
    @SerializedName("carriage_nr")
    val carriageNr: Int? = null,

    @SerializedName("seats")
    val freeSeats: List<BookingCarriageSeatJson>? = null,
) {
    companion object {
        @JvmStatic
        fun toDomains(carriages: List<BookingCarriageJson>): List<BookingCarriage> {
            return carriages.map {
                // Seats without a number are dropped and a missing seat list gives an empty list,
                // so seats [1, null, 4] yield [1, 4]; a missing carriage number becomes 0.
                BookingCarriage(
                    carriageNumber = it.carriageNr ?: 0,
                    freeSeats = it.freeSeats?.mapNotNull { seat -> seat.nr } ?: listOf()
                )
            }
        }
    }
}
