package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SeasonReservationPrice

import u3.c_2

import java.util.Calendar

/**
 * Every field is nullable and defaults to null, so a response missing any key still builds an
 * instance.
 */
data class SeasonReservationPriceJson(
    @c_2("value")
    val value: String? = null,
    @c_2("connection_id")
    val connectionId: Long? = null,
    @c_2("start_station_id")
    val startStationId: Int? = null,
    @c_2("end_station_id")
    val endStationId: Int? = null,
    @c_2("date")
    val date: Calendar? = null,
    @c_2("tariff_id")
    val tariffId: Int? = null,
    @c_2("tariff_name")
    val tariffName: String? = null,
    @c_2("validity_text")
    val validityText: String? = null,
    @c_2("area_extract")
    val areaExtract: String? = null,
    @c_2("carrier_id")
    val carrierId: Int? = null,
    @c_2("via_stations")
    val viaStations: List<String>? = null,
    @c_2("category")
    val category: String? = null,
    @c_2("requires_main_ticket_nr")
    val requiresMainTicketNr: Boolean? = null,
    @c_2("main_ticket_nr_info")
    val mainTicketNrInfo: String? = null
) {
    /**
     * Missing values get fallbacks: -1 for ids, an empty string for text and an empty via-station
     * list. A missing date becomes the current time at conversion. A null or false
     * requiresMainTicketNr both give false.
     */
    fun toDomain() = SeasonReservationPrice(
        value = value ?: "",
        connectionId = connectionId ?: -1L,
        startStationId = startStationId ?: -1,
        endStationId = endStationId ?: -1,
        date = date ?: Calendar.getInstance(),
        tariffId = tariffId ?: -1,
        tariffName = tariffName ?: "",
        validityText = validityText ?: "",
        areaExtract = areaExtract ?: "",
        carrierId = carrierId ?: -1,
        viaStations = viaStations ?: listOf(),
        category = category ?: "",
        requiresMainTicketNr = requiresMainTicketNr == true,
        mainTicketNrInfo = mainTicketNrInfo ?: ""
    )
}
