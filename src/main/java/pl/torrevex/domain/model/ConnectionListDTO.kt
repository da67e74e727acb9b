/*
 * Describes a connection search using Station objects for both ends, via stations as ids and a
 * filter.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ConnectionListDTO(
	var startStation: Station,
	var endStation: Station,
	val viaStations: List<Long>,
	val searchDate: String,
	var connectionFilter: ConnectionFilter,
	val isDateArrival: Boolean = false
) : Serializable
