/*
 * Carries a new password, its confirmation, a token and a client id.
 */
package pl.melvoza.garralix.model

data class ApplyNewPassword(val password: String,
                            val passwordConfirmation: String,
                            val token: String,
                            val clientId: String)
