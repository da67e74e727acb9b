package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.TrainStop
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Train stop/station serialize model
 */
data class TrainStopJson(
    @field:SerializedName("arrival") val arrival: Calendar? = null,
    @field:SerializedName("departure") val departure: Calendar? = null,
    @field:SerializedName("distance") val distance: Int? = null,
    @field:SerializedName("in_path") val inPath: Boolean? = null,
    @field:SerializedName("station_id") val stationId: Long? = null,
    @field:SerializedName("next_day") val nextDay: Boolean? = null,
    @field:SerializedName("position") val position: Int? = null,
    @field:SerializedName("train_nr") val trainNr: String? = null,
    @field:SerializedName("brand_id") val brandId: Int? = null,
    @field:SerializedName("entry_only") val entryOnly: Boolean? = null,
    @field:SerializedName("exit_only") val exitOnly: Boolean? = null,
    @field:SerializedName("platform") val platform: String? = null,
    @field:SerializedName("track") val track: String? = null,
    @field:SerializedName("on_demand") val isRequestStop: Boolean? = null
) {

    /**
     * Parses rest client class to domain class
     */
    fun toDomain(): TrainStop {
        // Null numbers become 0, null flags false and null strings empty. A missing arrival or
        // departure becomes Calendar.getInstance(), the time of the call, so two calls on the same
        // object can give different times. isRequestStop == true maps both null and false to
        // false; an absent on_demand gives false.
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
