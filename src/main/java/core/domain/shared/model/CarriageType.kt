package core.domain.shared.model

import app.core.domain.model.Seat
import java.io.Serializable

/** A carriage layout: its key and the seats drawn in it. */
data class CarriageType(
    val id: Long,
    val key: String,
    val seats: List<Seat>
) : Serializable
