/*
 * Decodes a reservation extra with its price relations and maps both into domain objects.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.base.model.ReservationExtra

data class ReservationExtraJson(
    @SerializedName("type")
    val type: String? = null,

    @SerializedName("relations")
    val relations: List<RelationJson> = listOf()
) {

    fun toDomain() = ReservationExtra(type.orEmpty(), relations.map { it.toDomain() })
}
