/*
 * Holds a search result: the found connections together with the date, via stations and filter
 * that produced them.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ConnectionInformation(
    val connectionsList: List<Connection> = listOf(),
    val searchDate: String = "",
    val viaStations: List<String> = listOf(),
    val connectionFilter: ConnectionFilter = ConnectionFilter()
) : Serializable
