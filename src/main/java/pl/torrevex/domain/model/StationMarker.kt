/*
 * Serializable station point with a name and location, optional arrival and departure strings, and
 * on-foot flags that default to false.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class StationMarker(
    val stationName: String,
    val arrival: String?,
    val departure: String?,
    val location: Location,
    val isArrivalOnFoot: Boolean = false,
    val isDepartureOnFoot: Boolean = false
) : Serializable
