package app.core.domain.model

import java.io.Serializable

/** A seat wish sent with a seat reservation (type of preference and the chosen option id). */
data class SeatPreference(
    val type: String,
    val id: Int
) : Serializable
