/*
 * Holds the inputs of a ticket reservation; every field is nullable and defaults to null, so
 * callers pass only what applies.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ReservationRequest(
	val extras: List<TypeId>? = null,
	val tariffIds: List<Int>? = null,
	val mainTicketNumber: String? = null,
	val ticketOwner: Passenger? = null,
	val passengers: List<Passenger>? = null,
	val displayedPrice: Double? = null,
	val exchangedOrderId: Long? = null
) : Serializable
