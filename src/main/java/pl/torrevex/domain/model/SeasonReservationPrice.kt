/*
 * Holds one priced season-reservation offer between two station ids on a date, with tariff,
 * carrier, via stations and whether a main ticket number must be given.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

data class SeasonReservationPrice(
        val value: String,
        val connectionId: Long,
        val startStationId: Int,
        val endStationId: Int,
        val date: Calendar,
        val tariffId: Int,
        val tariffName: String,
        val validityText: String,
        val areaExtract: String,
        val carrierId: Int,
        val viaStations: List<String>,
        val category: String,
        val requiresMainTicketNr: Boolean,
        val mainTicketNrInfo: String
) : SelectableItem(), Serializable
