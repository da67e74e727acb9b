package app.core.domain.model

import java.io.Serializable

/** One seat of a carriage layout: number, type, grid position, colour, compartment and placement. */
data class Seat(
    val nr: Int,
    val seatTypeId: Int,
    val x: Int,
    val y: Int,
    val color: String,
    val compartmentTypeId: Int,
    val placementId: Int
) : Serializable
