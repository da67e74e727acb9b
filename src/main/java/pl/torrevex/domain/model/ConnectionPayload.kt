/*
 * Carries a connection search as plain strings and via slugs; every field has a default, so an
 * empty payload needs no arguments.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ConnectionPayload(
	val startStation: String = "",
	val endStation: String = "",
	val date: String = "",
	var beforeDate: String = "",
	var connectionFilter: ConnectionFilter = ConnectionFilter(),
	var viaSlugs: List<String> = listOf(),
	var isArrival: Boolean = false
) : Serializable
