package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.TrainStop
import u3.c_2
import java.util.Calendar

/**
 * Train stop/station serialize model
 */
data class TrainStopJson(
    @field:c_2("arrival") val arrival: Calendar? = null,
    @field:c_2("departure") val departure: Calendar? = null,
    @field:c_2("distance") val distance: Int? = null,
    @field:c_2("in_path") val inPath: Boolean? = null,
    @field:c_2("station_id") val stationId: Long? = null,
    @field:c_2("next_day") val nextDay: Boolean? = null,
    @field:c_2("position") val position: Int? = null,
    @field:c_2("train_nr") val trainNr: String? = null,
    @field:c_2("brand_id") val brandId: Int? = null,
    @field:c_2("entry_only") val entryOnly: Boolean? = null,
    @field:c_2("exit_only") val exitOnly: Boolean? = null,
    @field:c_2("platform") val platform: String? = null,
    @field:c_2("track") val track: String? = null,
    @field:c_2("on_demand") val isRequestStop: Boolean? = null
) {

    /**
     * Parses rest client class to domain class
     */
    fun toDomain(): TrainStop {
        // Absent fields never reach the domain model as null. A missing arrival or departure
        // becomes the time of this call, each a separate Calendar. Missing numbers and ids become
        // 0, strings become empty, and flags become false. So a stop with no data cannot be told
        // apart from a real zero, empty or false value.
        return TrainStop(
            stationId = stationId ?: 0,
            arrival = arrival ?: Calendar.getInstance(),
            departure = departure ?: Calendar.getInstance(),
            distance = distance ?: 0,
            inPath = inPath ?: false,
            nextDay = nextDay ?: false,
            position = position ?: 0,
            trainNr = trainNr ?: "",
            brandId = brandId ?: 0,
            entryOnly = entryOnly ?: false,
            exitOnly = exitOnly ?: false,
            platform = platform ?: "",
            track = track ?: "",
            isRequestStop = isRequestStop == true
        )
    }
}
