/*
 * Holds one train section as Gson reads it from snake_case JSON keys, with every field nullable so
 * that absent keys stay null, and converts it to the domain Section.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Section
import com.google.gson.annotations.SerializedName

data class SectionJson(
    @SerializedName("start_station_name")
    val startStationName: String? = null,
    @SerializedName("end_station_name")
    val endStationName: String? = null,
    @SerializedName("relation")
    val relation: String? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("brand_short")
    val brandShort: String? = null,
    @SerializedName("train_class")
    val trainClass: String? = null
) {
    /**
     * Arguments are passed by position, so their order must match the Section constructor; each
     * null field becomes an empty string.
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
