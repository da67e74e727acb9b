/*
 * Serializable password-grant login request; grantType defaults to "password" and paymentId to
 * null.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class LoginUser(
    val userName: String,
    val password: String,
    val grantType: String = "password",
    val clientId: String,
    val paymentId: String? = null
) : Serializable
