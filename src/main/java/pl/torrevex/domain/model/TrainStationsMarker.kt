/*
 * Serializable wrapper around a list of StationMarker values, compared by content.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TrainStationsMarker(
    val stationsMarker: List<StationMarker>
) : Serializable
