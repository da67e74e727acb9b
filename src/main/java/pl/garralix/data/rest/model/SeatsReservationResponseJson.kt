/*
 * Decodes a train number and seat list from JSON into SeatsReservationResponse, reusing
 * SeatReservationJson for each seat and using empty defaults for absent keys.
 */
package pl.garralix.data.rest.model

import app.core.domain.model.SeatsReservationResponse
import com.google.gson.annotations.SerializedName

data class SeatsReservationResponseJson(
    @SerializedName("train_nr") val trainNr: String? = null,
    @SerializedName("seats") val seats: List<SeatReservationJson>? = null
) {
    fun toDomain() = SeatsReservationResponse(trainNr.orEmpty(), seats.orEmpty().map { it.toDomain() })
}
