/*
 * Holds one serializable timetable entry: arrival and departure times, stations served, train
 * name, brand id, platform and track.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

/**
 * Only brand is mutable and starts null, yet it still counts in equals and hashCode.
 */
data class TimetablePosition(val arrivalDate: Calendar,
                             val departureDate: Calendar,
                             val stations: List<TimetableStation>,
                             val trainName: String,
                             val brandId: Int,
                             val platform: String,
                             val track: String,
                             var brand : Brand? = null) : Serializable
