/*
 * Holds the token response fields that Gson reads, all as nullable strings including expiry and
 * creation time, and converts them into the domain AccessToken.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.garralix.domain.model.AccessToken

data class AccessTokenJson(
    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("token_type")
    val tokenType: String? = null,

    @SerializedName("expires_in")
    val expiresIn: String? = null,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,
) {
    /**
     * Each missing value becomes an empty string, so the domain object never carries nulls.
     */
    fun toDomain() = AccessToken(
        accessToken = accessToken.orEmpty(),
        tokenType = tokenType.orEmpty(),
        expiresIn = expiresIn.orEmpty(),
        refreshToken = refreshToken.orEmpty(),
        createdAt = createdAt.orEmpty(),
    )
}
