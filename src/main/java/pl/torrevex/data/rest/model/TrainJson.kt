package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Train
import u3.c_2
import java.util.Calendar

/**
 * Train object from REST API.
 */
data class TrainJson(
    @c_2("id") val id: Long? = null,
    @c_2("train_nr") val trainNr: String? = null,
    @c_2("train_name") val trainName: String? = null,
    @c_2("train_full_name") val trainFullName: String? = null,
    @c_2("run_desc") val runDesc: String? = null,
    @c_2("change_time") val changeTime: String? = null,
    @c_2("train_id") val trainId: Long? = null,
    @c_2("brand_id") val brandId: Int? = null,
    @c_2("train_attribute_ids") val trainAttributeIds: List<Long>? = null,
    @c_2("start_station_id") val startStationId: Long? = null,
    @c_2("end_station_id") val endStationId: Long? = null,
    @c_2("departure") val departure: Calendar? = null,
    @c_2("arrival") val arrival: Calendar? = null,
    @c_2("stops") val stops: List<TrainStopJson>? = null,
    @c_2("direction") val direction: String? = null,
    @c_2("travel_time") val travelTime: Int? = null,
    @c_2("fixed_carriage_composition") val fixedCarriageComposition: Boolean? = null,
    @c_2("is_option_groups_available") val isOptionGroupsAvailable: Boolean? = null,
    @c_2("train_attributes_details") val trainAttributesDetails: String? = null
) {
    /**
     * Never throws on missing fields: each null becomes a neutral value (ids and counts 0, strings
     * and lists empty, flags false), so absent and zero look alike downstream. trainName alone
     * stays nullable.
     */
    fun toDomain(): Train {
        // changeTime arrives as text and is parsed leniently: "15" gives 15, while "abc" or null
        // gives 0. A missing departure or arrival becomes the current time when this runs.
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
