/*
 * Serializable saved route: start and end station ids, via ids, hit count.
 */
package pl.torrevex.domain.model

import java.io.Serializable

/**
 * The Station fields are mutable constructor properties, so setting them changes equals and
 * hashCode.
 */
data class Favourite(
    val id: Long,
    val startStationId: Long,
    val endStationId: Long,
    val hits: Long,
    val viaStationIds: List<Long>,
    val persisted: Boolean,

    var startStation: Station? = null,
    var endStation: Station? = null,
    var viaStations: List<Station>? = null
) : Serializable
