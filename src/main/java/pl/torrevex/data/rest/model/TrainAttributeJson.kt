/*
 * Carries one parsed train attribute and maps it to the domain model, with defaults for absent
 * fields.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.TrainAttribute

data class TrainAttributeJson(

    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("short_name")
    val shortName: String? = null,

    @SerializedName("rank")
    val rank: Int? = null,

    @SerializedName("warning")
    val warning: Boolean? = null
) {
    /**
     * Absent id and rank become 0 and absent text becomes empty. Warning is true only when the
     * JSON held true, so a missing value counts as false.
     */
    fun toDomain() = TrainAttribute(
        id = id ?: 0,
        name = name.orEmpty(),
        shortName = shortName.orEmpty(),
        rank = rank ?: 0,
        warning = warning == true
    )
}
