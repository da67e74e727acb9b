/*
 * Decodes one reservation passenger and maps it to the domain ReservationPassenger.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.base.model.ReservationPassenger

data class ReservationPassengerJson(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("discount_id")
    val discountId: Int? = null,

    @SerializedName("discount_card_ids")
    val discountCardIds: List<Int>? = null
) {

    /**
     * Missing values fall back to defaults. For example, {"name":"A"} maps to
     * ReservationPassenger("A", 0, []).
     */
    fun toDomain() = ReservationPassenger(name.orEmpty(), discountId ?: 0, discountCardIds.orEmpty())
}
