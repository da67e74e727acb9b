/*
 * Serializable bundle of a payment and its orders; order entries may be null.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class PaymentSuccessDTO(
    val orders: List<OrderWithTickets?>,
    val payment: Payment
) : Serializable
