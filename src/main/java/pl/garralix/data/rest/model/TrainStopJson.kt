/*
 * Converts one train stop between its JSON form and the domain TrainStop. TrainJson calls these
 * mappers for each element of its stops list. Both conversions pass arguments by position.
 * stationId comes first in TrainStop but fifth in TrainStopJson, so any change to either
 * constructor's order must be matched here.
 */
package pl.garralix.data.rest.model

import app.core.domain.model.TrainStop
import com.google.gson.annotations.SerializedName
import org.threeten.bp.r

data class TrainStopJson(
    @SerializedName("arrival")
    val arrival: r,
    @SerializedName("departure")
    val departure: r,
    @SerializedName("distance")
    val distance: Int?,
    @SerializedName("in_path")
    val inPath: Boolean?,
    @SerializedName("station_id")
    val stationId: Long?,
    @SerializedName("next_day")
    val nextDay: Boolean?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("train_nr")
    val trainNr: Int?,
    @SerializedName("brand_id")
    val brandId: Int?,
    @SerializedName("entry_only")
    val entryOnly: Boolean?,
    @SerializedName("exit_only")
    val exitOnly: Boolean?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("track")
    val track: String?
) {
    /**
     * Missing values become neutral defaults: 0 or 0L for numbers, false for flags and "" for
     * text. A trainNr of 45 becomes "45".
     */
    fun toDomain(): TrainStop {
        return TrainStop(
            stationId ?: 0L,
            arrival,
            departure,
            distance ?: 0,
            inPath ?: false,
            nextDay ?: false,
            position ?: 0,
            trainNr?.toString() ?: "",
            brandId ?: 0,
            entryOnly ?: false,
            exitOnly ?: false,
            platform ?: "",
            track ?: ""
        )
    }

    companion object {
        /**
         * trainNr is parsed with toIntOrNull, so "07" becomes 7 and loses its leading zero, and
         * text that is not a number becomes null.
         */
        fun fromDomain(trainStop: TrainStop): TrainStopJson {
            return TrainStopJson(
                trainStop.arrival,
                trainStop.departure,
                trainStop.distance,
                trainStop.inPath,
                trainStop.stationId,
                trainStop.nextDay,
                trainStop.position,
                trainStop.trainNr?.toIntOrNull(),
                trainStop.brandId,
                trainStop.entryOnly,
                trainStop.exitOnly,
                trainStop.platform,
                trainStop.track,
            )
        }
    }
}
