/*
 * Carries a season ticket reservation in JSON form under snake_case wire keys, and can be built
 * from the domain SeasonReservation by copying each of its fields.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.SeasonReservation

import com.google.gson.annotations.SerializedName

data class SeasonReservationJson(
    @SerializedName("tariff_id")
    val tariffId: Int? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("carrier_id")
    val carrierId: Int? = null,
    @SerializedName("connection_id")
    val connectionId: Long? = null,
    @SerializedName("ticket_owner")
    val ticketOwner: PassengerJson? = null,
    @SerializedName("main_ticket_nr")
    val mainTicketNumber: String? = null,
    @SerializedName("displayed_price")
    val displayedPrice: Double? = null
) {
    /**
     * The owner is wrapped in PassengerJson only when present, so a missing owner stays null and
     * is not converted. The domain mainTicketNr fills mainTicketNumber, which is written under
     * main_ticket_nr.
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
