/*
 * Wraps a nullable RegisterP24PaymentCard payload with an integer response code, so callers must
 * check data for null.
 */
package pl.torrevex.domain.model

data class RegisterP24PaymentCardResponse(
    val data: RegisterP24PaymentCard?,
    val responseCode: Int
)
