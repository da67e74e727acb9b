/*
 * Links a station's id, slug and name to a train id, serializably.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TimetableStation(val stationId: Long,
                            val slug: String,
                            val name: String,
                            val trainId: Long) : Serializable
