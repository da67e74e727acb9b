/*
 * Reads train attributes from JSON and converts them, singly or as a list, into domain
 * TrainAttribute values.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import garralix.core.domain.model.TrainAttribute

data class TrainAttributeJson(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("short_name")
    val shortName: String? = null,
    @SerializedName("rank")
    val rank: Int? = null,
    @SerializedName("warning")
    val warning: Boolean? = null
) {
    companion object {
        @JvmStatic
        fun toDomains(attributes: List<TrainAttributeJson>): List<TrainAttribute> {
            return attributes.map { it.toDomain() }
        }
    }

    /**
     * A missing id or rank becomes 0 and missing names become empty; warning == true maps both
     * null and false to false.
     */
    fun toDomain() = TrainAttribute(
        id = id ?: 0,
        name = name.orEmpty(),
        shortName = shortName.orEmpty(),
        rank = rank ?: 0,
        warning = warning == true
    )
}
