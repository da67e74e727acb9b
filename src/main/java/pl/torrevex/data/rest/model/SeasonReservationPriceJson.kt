package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SeasonReservationPrice

import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class SeasonReservationPriceJson(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("connection_id")
    val connectionId: Long? = null,
    @SerializedName("start_station_id")
    val startStationId: Int? = null,
    @SerializedName("end_station_id")
    val endStationId: Int? = null,
    @SerializedName("date")
    val date: Calendar? = null,
    @SerializedName("tariff_id")
    val tariffId: Int? = null,
    @SerializedName("tariff_name")
    val tariffName: String? = null,
    @SerializedName("validity_text")
    val validityText: String? = null,
    @SerializedName("area_extract")
    val areaExtract: String? = null,
    @SerializedName("carrier_id")
    val carrierId: Int? = null,
    @SerializedName("via_stations")
    val viaStations: List<String>? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("requires_main_ticket_nr")
    val requiresMainTicketNr: Boolean? = null,
    @SerializedName("main_ticket_nr_info")
    val mainTicketNrInfo: String? = null
) {
    /**
     * Text fields fall back to an empty string and ids to -1, with -1L for connectionId. A missing
     * via-station list becomes an empty list, and a missing date becomes the current moment from
     * Calendar.getInstance(). The check requiresMainTicketNr == true turns both null and false
     * into false, so a quote without the flag is treated as not requiring a main ticket number.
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
