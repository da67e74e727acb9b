package pl.garralix.data.rest.model

import app.core.domain.model.SeatReservation
import com.google.gson.annotations.SerializedName

data class SeatReservationJson(
    @SerializedName("carriage_nr") val carriageNr: Int? = null,
    @SerializedName("seat_nr") val seatNr: Int? = null
) {
    companion object {
        fun fromDomains(reservations: List<SeatReservation>) =
            reservations.map {
                SeatReservationJson(it.carriageNr, it.seatNr)
            }
    }

    /**
     * A missing carriage_nr or seat_nr becomes 0.
     */
    fun toDomain() = SeatReservation(carriageNr ?: 0, seatNr ?: 0)
}
