package core.domain.shared.model

import java.io.Serializable

/** A carriage of a train: its type (seat layout), number and whether seats in it can be booked. */
data class Carriage(
    val carriageTypeId: Long,
    val nr: Int,
    val bookable: Boolean
) : Serializable
