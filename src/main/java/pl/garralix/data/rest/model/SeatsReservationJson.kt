/*
 * Models a seat reservation for one train, holding its number plus seat and preference lists, and
 * hands each list item to SeatReservationJson and SeatPreferenceJson in both directions.
 */
package pl.garralix.data.rest.model

import app.core.domain.model.SeatsReservation
import com.google.gson.annotations.SerializedName

data class SeatsReservationJson(
    @SerializedName("train_nr") val trainNr: String? = null,
    @SerializedName("seats") val seats: List<SeatReservationJson>? = null,
    @SerializedName("preferences") val preferences: List<SeatPreferenceJson>? = null
) {
    companion object {
        fun fromDomain(seatsReservation: SeatsReservation) =
            SeatsReservationJson(
                seatsReservation.trainNr,
                SeatReservationJson.fromDomains(seatsReservation.seats),
                SeatPreferenceJson.fromDomains(seatsReservation.preferences)
            )
    }

    /**
     * Absent lists map to empty lists, and an absent train_nr maps to an empty string.
     */
    fun toDomain() = SeatsReservation(trainNr.orEmpty(), seats.orEmpty().map { it.toDomain() },
        preferences.orEmpty().map { it.toDomain() })
}
