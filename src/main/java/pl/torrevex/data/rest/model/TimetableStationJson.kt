/*
 * Carries one parsed timetable station and maps it to the domain model.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.TimetableStation

data class TimetableStationJson(

    @SerializedName("id")
    val stationId: Long? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("train_id")
    val trainId: Long? = null
) {
    /**
     * Absent ids become 0L and absent text becomes empty, so a station sent with id 0 looks the
     * same as one sent without an id.
     */
    fun toDomain() = TimetableStation(
        stationId = stationId ?: 0L,
        slug = slug.orEmpty(),
        name = name.orEmpty(),
        trainId = trainId ?: 0L
    )
}
