/*
 * Holds a route's start and end stations plus a non-null list of via stations.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class SearchConnection(
    val startStation: Station,
    val endStation: Station,
    val viaStations: List<Station>
) : Serializable
