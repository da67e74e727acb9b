package pl.garralix.data.rest.model

import app.core.domain.model.Train
import com.google.gson.annotations.SerializedName
import org.threeten.bp.r

data class TrainJson(
    @SerializedName("id")
    val id: Int,
    @SerializedName("train_nr")
    val trainNr: Int?,
    @SerializedName("train_name")
    val trainName: String,
    @SerializedName("train_full_name")
    val trainFullName: String,
    @SerializedName("run_desc")
    val runDesc: String?,
    @SerializedName("change_time")
    val changeTime: String?,
    @SerializedName("train_id")
    val trainId: Int?,
    @SerializedName("brand_id")
    val brandId: Int?,
    @SerializedName("train_attribute_ids")
    val trainAttributeIds: List<Int>,
    @SerializedName("start_station_id")
    val startStationId: Int,
    @SerializedName("end_station_id")
    val endStationId: Int,
    @SerializedName("departure")
    val departure: r,
    @SerializedName("arrival")
    val arrival: r,
    @SerializedName("bookable")
    val bookable: Boolean,
    @SerializedName("stops")
    val stops: List<TrainStopJson>,
    @SerializedName("carriages")
    val carriages: List<CarriageJson>,
    @SerializedName("direction")
    val direction: String,
    @SerializedName("travel_time")
    val travelTime: Int,
    @SerializedName("fixed_carriage_composition")
    val fixedCarriageComposition: Boolean,
) {
    /**
     * changeTime is parsed with toIntOrNull, so "15" gives 15 while null or "abc" gives 0. trainNr
     * 123 becomes "123" and null becomes "".
     */
    fun toDomain(): Train {
        return Train(
            id,
            trainNr?.toString() ?: "",
            trainName,
            trainFullName,
            runDesc ?: "",
            changeTime?.toIntOrNull() ?: 0,
            trainId ?: 0,
            brandId ?: 0,
            trainAttributeIds,
            startStationId,
            endStationId,
            departure,
            arrival,
            bookable,
            stops.map { it.toDomain() },
            carriages.map { it.toDomain() },
            direction,
            travelTime,
            fixedCarriageComposition,
        )
    }

    companion object {
        /**
         * Arguments are positional and must follow TrainJson's constructor order. A trainNr such
         * as "12A" fails toIntOrNull and is stored as null. changeTime is always written through
         * toString, so it is never null here.
         */
        fun fromDomain(train: Train): TrainJson {
            return TrainJson(
                train.id,
                train.trainNr.toIntOrNull(),
                train.trainName,
                train.trainFullName,
                train.runDesc,
                train.changeTime.toString(),
                train.trainId,
                train.brandId,
                train.trainAttributeIds,
                train.startStationId,
                train.endStationId,
                train.departure,
                train.arrival,
                train.bookable,
                train.stops.map { TrainStopJson.fromDomain(it) },
                train.carriages.map { CarriageJson.fromDomain(it) },
                train.direction,
                train.travelTime,
                train.fixedCarriageComposition,
            )
        }
    }
}
