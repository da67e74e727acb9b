/*
 * Bundles reservation responses with a priceChanged flag and optional connections and user; only
 * exchangedOrderId defaults to null.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ReservationSummaryDto(
	val connections: List<Connection>?,
	val reservationResponses: List<ReservationResponse>,
	val priceChanged: Boolean,
	val user: User?,
	val exchangedOrderId: Long? = null
) : Serializable
