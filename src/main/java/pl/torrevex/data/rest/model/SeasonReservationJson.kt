package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SeasonReservation

import u3.c_2

data class SeasonReservationJson(
    @c_2("tariff_id")
    val tariffId: Int? = null,
    @c_2("date")
    val date: String? = null,
    @c_2("carrier_id")
    val carrierId: Int? = null,
    @c_2("connection_id")
    val connectionId: Long? = null,
    @c_2("ticket_owner")
    val ticketOwner: PassengerJson? = null,
    @c_2("main_ticket_nr")
    val mainTicketNumber: String? = null,
    @c_2("displayed_price")
    val displayedPrice: Double? = null
) {
    /**
     * Builds the request body from a domain reservation. A null ticket owner stays null instead of
     * becoming an empty PassengerJson, and mainTicketNr is carried over as mainTicketNumber.
     */
    constructor(seasonReservation: SeasonReservation) : this(
        tariffId = seasonReservation.tariffId,
        date = seasonReservation.date,
        carrierId = seasonReservation.carrierId,
        connectionId = seasonReservation.connectionId,
        ticketOwner = if (seasonReservation.ticketOwner != null)
            PassengerJson(seasonReservation.ticketOwner) else null,
        mainTicketNumber = seasonReservation.mainTicketNr,
        displayedPrice = seasonReservation.displayedPrice
    )
}
