/*
 * Maps a domain ReservationRequest into the Gson model sent as a reservation body, with keys named
 * by the SerializedName annotations.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.ReservationRequest
import com.google.gson.annotations.SerializedName

data class ReservationRequestJson(
    @SerializedName(value = "extras")
    val extras: List<TypeIdJson>? = null,

    @SerializedName(value = "tariff_ids")
    val tariffIds: List<Int>? = null,

    @SerializedName(value = "ticket_owner")
    val ticketOwner: PassengerJson? = null,

    @SerializedName(value = "main_ticket_nr")
    val mainTicketNumber: String? = null,

    @SerializedName("passengers")
    val PassengerJsons: List<PassengerJson>? = null
) {
    /**
     * Extras become TypeIdJson pairs of type and id, and the owner and each passenger go through
     * PassengerJson's constructor; the safe calls keep a null source list or owner null instead of
     * making it empty.
     */
    constructor(reservationRequest: ReservationRequest) : this(
        extras = reservationRequest.extras?.map { TypeIdJson(it.type, it.id) },
        tariffIds = reservationRequest.tariffIds,
        ticketOwner = reservationRequest.ticketOwner?.run(::PassengerJson),
        mainTicketNumber = reservationRequest.mainTicketNumber,
        PassengerJsons = reservationRequest.passengers?.map(::PassengerJson)
    )
}
