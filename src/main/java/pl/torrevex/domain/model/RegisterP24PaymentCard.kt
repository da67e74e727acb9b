/*
 * Pairs a numeric order id with a redirect URL string, and is not Serializable.
 */
package pl.torrevex.domain.model

data class RegisterP24PaymentCard(
    val orderId: Long,
    val redirectUrl: String
)
