/*
 * A serializable token and client id, with an email that defaults to null.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ProviderAuthData(
    val token: String,
    val clientId: String,
    val email: String? = null
) : Serializable
