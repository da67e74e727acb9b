/*
 * Serializable value record for one stop of a train: times, distance, position and platform
 * details.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

/**
 * Only station is reassignable; it starts null so it can be set after construction, and it still
 * counts in equals and hashCode.
 */
data class TrainStop(
    val stationId: Long,
    val arrival: Calendar,
    val departure: Calendar,
    val distance: Int,
    val inPath: Boolean,
    val nextDay: Boolean,
    val position: Int,
    val trainNr: String?,
    val brandId: Int,
    val entryOnly: Boolean,
    val exitOnly: Boolean,
    val platform: String,
    val track: String,
    val isRequestStop: Boolean,
    var station: Station? = null
) : Serializable
