/*
 * Represents one special-event train connection parsed from JSON and converts it to the domain
 * SpecialEventConnection, keeping times and dates as raw strings.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SpecialEventConnection
import com.google.gson.annotations.SerializedName

data class SpecialEventConnectionJson(
    @SerializedName("arrival")
    val arrival: String? = null,
    @SerializedName("departure")
    val departure: String? = null,
    @SerializedName("fully_booked")
    val fullyBooked: Boolean? = null,
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("start_date")
    val startDate: String? = null,
    @SerializedName("start_station")
    val startStation: String? = null,
    @SerializedName("end_station")
    val endStation: String? = null,
    @SerializedName("train_id")
    val trainId: Long? = null,
    @SerializedName("travel_time")
    val travelTime: String? = null
) {
    /**
     * Arguments are passed by position: missing strings become empty, a missing id or trainId
     * becomes -1, and fullyBooked is true only when the JSON value is explicitly true, so a null
     * or absent value counts as not booked.
     */
    fun toDomain() = SpecialEventConnection(
        arrival ?: "",
        departure ?: "",
        fullyBooked == true,
        id ?: -1L,
        name ?: "",
        startDate ?: "",
        startStation ?: "",
        endStation ?: "",
        trainId ?: -1L,
        travelTime ?: ""
    )
}
