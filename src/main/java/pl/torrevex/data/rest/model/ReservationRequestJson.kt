package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.ReservationRequest
import u3.c_2

data class ReservationRequestJson(
    @c_2(value = "extras")
    val extras: List<TypeIdJson>? = null,

    @c_2(value = "tariff_ids")
    val tariffIds: List<Int>? = null,

    @c_2(value = "ticket_owner")
    val ticketOwner: PassengerJson? = null,

    @c_2(value = "main_ticket_nr")
    val mainTicketNumber: String? = null,

    @c_2("passengers")
    val PassengerJsons: List<PassengerJson>? = null
) {
    /**
     * Null extras, ticket owner and passenger lists stay null rather than becoming empty lists;
     * each extra is reduced to its type and id.
     */
    constructor(reservationRequest: ReservationRequest) : this(
        extras = reservationRequest.extras?.map { TypeIdJson(it.type, it.id) },
        tariffIds = reservationRequest.tariffIds,
        ticketOwner = reservationRequest.ticketOwner?.run(::PassengerJson),
        mainTicketNumber = reservationRequest.mainTicketNumber,
        PassengerJsons = reservationRequest.passengers?.map(::PassengerJson)
    )
}
