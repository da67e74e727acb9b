package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Section
import u3.c_2

data class SectionJson(
    @c_2("start_station_name")
    val startStationName: String? = null,
    @c_2("end_station_name")
    val endStationName: String? = null,
    @c_2("relation")
    val relation: String? = null,
    @c_2("brand")
    val brand: String? = null,
    @c_2("brand_short")
    val brandShort: String? = null,
    @c_2("train_class")
    val trainClass: String? = null
) {
    /**
     * Any field may be missing from the payload, so each null becomes an empty string and Section
     * never receives null.
     */
    fun toDomain() = Section(
        startStationName ?: "",
        endStationName ?: "",
        relation ?: "",
        brand ?: "",
        brandShort ?: "",
        trainClass ?: ""
    )
}
