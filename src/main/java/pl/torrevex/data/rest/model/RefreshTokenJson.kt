/*
 * Gson body carrying refresh token, grant type and client id for a token refresh request.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenJson(
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("grant_type") val grantType: String? = null,
    @SerializedName("client_id") val clientId: String? = null
)
