/*
 * Closed set of serializable outcomes: renew a season ticket by order id, or report an order as
 * available with its tickets or unavailable.
 */
package pl.torrevex.domain.model

import java.io.Serializable

sealed class TicketIntentResult : Serializable {
    data class RenewSeason(val orderId: Long): TicketIntentResult()

    sealed class Order : TicketIntentResult() {
        object IsNotAvailable : Order()
        data class IsAvailable(val orderWithTickets: OrderWithTickets) : Order()
    }
}
