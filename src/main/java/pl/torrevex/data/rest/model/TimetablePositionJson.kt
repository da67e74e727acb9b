/*
 * Carries one parsed timetable entry and maps it, with its nested stations, to the domain model.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import pl.torrevex.domain.model.TimetablePosition

data class TimetablePositionJson(

    @SerializedName("arrival")
    val arrivalDate: Calendar? = null,

    @SerializedName("departure")
    val departureDate: Calendar? = null,

    @SerializedName("stations")
    val stations: List<TimetableStationJson>? = null,

    @SerializedName("train_full_name")
    val trainName: String? = null,

    @SerializedName("brand_id")
    val brandId: Int? = null,

    @SerializedName("platform")
    val platform: String? = null,

    @SerializedName("track")
    val track: String? = null
) {
    /**
     * A missing arrival or departure date falls back to the current time at conversion, and each
     * fallback is a separate Calendar instance. A missing station list becomes empty, a missing
     * brand id becomes 0, and absent text becomes empty.
     */
    fun toDomain() = TimetablePosition(
        arrivalDate = arrivalDate ?: Calendar.getInstance(),
        departureDate = departureDate ?: Calendar.getInstance(),
        stations = stations?.map { it.toDomain() } ?: emptyList(),
        trainName = trainName.orEmpty(),
        brandId = brandId ?: 0,
        platform = platform.orEmpty(),
        track = track.orEmpty()
    )
}
