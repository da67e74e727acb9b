/*
 * Pairs a start and an end Station into one serializable relation.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ConnectionRelation(
	val startStation: Station,
	val endStation: Station
) : Serializable
