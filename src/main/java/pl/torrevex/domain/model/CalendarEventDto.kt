/*
 * Serializable trip record pairing start and end station names with departure and arrival
 * timestamps.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class CalendarEventDto(
    val startStation: String,
    val endStation: String,
    val departureTS: Long,
    val arrivalTS: Long
) : Serializable
