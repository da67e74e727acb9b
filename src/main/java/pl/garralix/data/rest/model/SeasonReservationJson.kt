/*
 * Gson-mapped JSON shape of a season reservation; toJson copies the four domain fields one-to-one
 * under snake_case keys, and there is no reverse mapping.
 */
package pl.garralix.data.rest.model

import app.core.domain.model.SeasonReservation
import com.google.gson.annotations.SerializedName

data class SeasonReservationJson(
    @SerializedName("tariff_id") val tariffId: Int? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("carrier_id") val carrierId: Int? = null,
    @SerializedName("connection_id") val connectionId: Int? = null
) {
    companion object {
        /**
         * JvmStatic exposes toJson as a static method to Java callers.
         */
        @JvmStatic
        fun toJson(seasonReservation: SeasonReservation) = SeasonReservationJson(
            tariffId = seasonReservation.tariffId,
            date = seasonReservation.date,
            carrierId = seasonReservation.carrierId,
            connectionId = seasonReservation.connectionId
        )
    }
}
