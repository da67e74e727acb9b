/*
 * Gson model of a reservation extra, which is a type plus its relations, converted to the domain
 * ReservationExtra.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.ReservationExtra

data class ReservationExtraJson(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("relations")
    val relations: List<RelationJson> = emptyList()
) {

    fun toDomain(): ReservationExtra {
        return ReservationExtra(
            type.orEmpty(),
            relations.map { it.toDomain() }
        )
    }
}
