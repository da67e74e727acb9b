/*
 * Request carrying the email address and client id for a password reset.
 */
package pl.melvoza.garralix.model

data class ResetPasswordRequest(
    val emailAddress: String,
    val clientId: String
)
