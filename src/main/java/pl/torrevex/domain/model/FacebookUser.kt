/*
 * Serializable Facebook uid, token and client id, compared by value.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class FacebookUser(
    val uid: String,
    val userFacebookToken: String,
    val clientId: String
) : Serializable
