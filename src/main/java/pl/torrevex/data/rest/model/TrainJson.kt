package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Train
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Train object from REST API.
 */
data class TrainJson(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("train_nr") val trainNr: String? = null,
    @SerializedName("train_name") val trainName: String? = null,
    @SerializedName("train_full_name") val trainFullName: String? = null,
    @SerializedName("run_desc") val runDesc: String? = null,
    @SerializedName("change_time") val changeTime: String? = null,
    @SerializedName("train_id") val trainId: Long? = null,
    @SerializedName("brand_id") val brandId: Int? = null,
    @SerializedName("train_attribute_ids") val trainAttributeIds: List<Long>? = null,
    @SerializedName("start_station_id") val startStationId: Long? = null,
    @SerializedName("end_station_id") val endStationId: Long? = null,
    @SerializedName("departure") val departure: Calendar? = null,
    @SerializedName("arrival") val arrival: Calendar? = null,
    @SerializedName("stops") val stops: List<TrainStopJson>? = null,
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("travel_time") val travelTime: Int? = null,
    @SerializedName("fixed_carriage_composition") val fixedCarriageComposition: Boolean? = null,
    @SerializedName("is_option_groups_available") val isOptionGroupsAvailable: Boolean? = null,
    @SerializedName("train_attributes_details") val trainAttributesDetails: String? = null
) {
    /**
     * Builds a Train that has no null fields except trainName, which passes through as given, so
     * callers never have to check for missing JSON values.
     */
    fun toDomain(): Train {
        return Train(
            id = id ?: 0,
            trainNr = trainNr ?: "",
            trainName = trainName,
            trainFullName = trainFullName ?: "",
            runDesc = runDesc ?: "",
            changeTime = changeTime?.toIntOrNull() ?: 0,
            trainId = trainId ?: 0,
            brandId = brandId ?: 0,
            trainAttributeIds = trainAttributeIds ?: listOf(),
            startStationId = startStationId ?: 0,
            endStationId = endStationId ?: 0,
            departure = departure ?: Calendar.getInstance(),
            arrival = arrival ?: Calendar.getInstance(),
            stops = stops?.map { it.toDomain() } ?: listOf(),
            direction = direction ?: "",
            travelTime = travelTime ?: 0,
            fixedCarriageComposition = fixedCarriageComposition == true,
            isOptionGroupsAvailable = isOptionGroupsAvailable == true,
            trainAttributesDetails = trainAttributesDetails ?: ""
        )
    }
}
