/*
 * Serializable bundle of a Facebook user id, token and client id.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class FacebookLoginUser(
    val facebookUserId: String,
    val userFacebookToken: String,
    val clientId: String
) : Serializable
