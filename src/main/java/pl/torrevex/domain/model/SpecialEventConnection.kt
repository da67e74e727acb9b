/*
 * Serializable value for one scheduled run of a special event, with its train, stations, times and
 * fully-booked flag, subclassing SelectableItem.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class SpecialEventConnection(
    val arrival: String,
    val departure: String,
    val fullyBooked: Boolean,
    val id: Long,
    val name: String,
    val startDate: String,
    val startStation: String,
    val endStation: String,
    val trainId: Long,
    val travelTime: String
) : SelectableItem(), Serializable
