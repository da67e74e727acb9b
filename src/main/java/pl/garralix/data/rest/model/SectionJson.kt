/*
 * Decodes a section's station names, relation, brand, short brand and train class from JSON and
 * converts them into the domain Section.
 */
package pl.garralix.data.rest.model

import app.core.domain.model.Section
import com.google.gson.annotations.SerializedName

data class SectionJson(
    @field:SerializedName("start_station_name") val startStationName: String? = null,
    @field:SerializedName("end_station_name") val endStationName: String? = null,
    @field:SerializedName("relation") val relation: String? = null,
    @field:SerializedName("brand") val brand: String? = null,
    @field:SerializedName("brand_short") val brandShort: String? = null,
    @field:SerializedName("train_class") val trainClass: String? = null
) {
    /**
     * Absent keys become empty strings; arguments are positional, so their order must follow
     * Section's parameter order.
     */
    fun toDomain() = Section(
        startStationName.orEmpty(),
        endStationName.orEmpty(),
        relation.orEmpty(),
        brand.orEmpty(),
        brandShort.orEmpty(),
        trainClass.orEmpty()
    )
}
