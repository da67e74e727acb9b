/*
 * Serializable record linking one keyword string to a station through its id.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class StationKeyword(
    val id: Long,
    val keyword: String,
    val stationId: Long
) : Serializable
