/*
 * Decodes a seat from JSON via Gson and converts it into the domain Seat, whose arguments are all
 * non-null.
 */
package pl.garralix.data.rest.model

import app.core.domain.model.Seat
import com.google.gson.annotations.SerializedName

class SeatJson(
    @field:SerializedName("nr") val nr: Int? = null,
    @field:SerializedName("seat_type_id") val seatTypeId: Int? = null,
    @field:SerializedName("x") val x: Int? = null,
    @field:SerializedName("y") val y: Int? = null,
    @field:SerializedName("color") val color: String? = null,
    @field:SerializedName("compartment_type_id") val compartmentTypeId: Int? = null,
    @field:SerializedName("placement_id") val placementId: Int? = null
) {
    /**
     * Missing keys fall back to 0, or an empty color, so a bare {} yields seat 0 at (0, 0).
     */
    fun toDomain() = Seat(
        nr ?: 0,
        seatTypeId ?: 0,
        x ?: 0,
        y ?: 0,
        color.orEmpty(),
        compartmentTypeId ?: 0,
        placementId ?: 0
    )
}
