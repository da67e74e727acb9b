/*
 * Collects a season ticket reservation request, where the connection, main ticket number, owner
 * and displayed price may be null.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class SeasonReservation(
    val tariffId: Int,
    val date: String,
    val connectionId: Long?,
    val carrierId: Int,
    val mainTicketNr: String?,
    val ticketOwner: Passenger?,
    val displayedPrice: Double?,
) : Serializable
