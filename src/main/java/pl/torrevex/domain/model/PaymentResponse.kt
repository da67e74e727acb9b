/*
 * Holds the ids of the paid orders and an optional redirect URL; not Serializable.
 */
package pl.torrevex.domain.model

data class PaymentResponse(val orderIds: List<Long>, val redirectUrl: String?)
