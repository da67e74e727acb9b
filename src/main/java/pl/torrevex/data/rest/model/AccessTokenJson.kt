package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.AccessToken
import com.google.gson.annotations.SerializedName

data class AccessTokenJson(
    @field:SerializedName("access_token") val accessToken: String? = null,
    @field:SerializedName("token_type") val tokenType: String? = null,
    @field:SerializedName("expires_in") val expiresIn: String? = null,
    @field:SerializedName("refresh_token") val refreshToken: String? = null,
    @field:SerializedName("created_at") val createdAt: String? = null
) {
    /**
     * expiresIn arrives as text; a missing or non-numeric value such as "3600s" becomes 0L, and
     * absent strings become empty.
     */
    fun toDomain() = AccessToken(
        accessToken = accessToken ?: "",
        tokenType = tokenType ?: "",
        expiresIn = expiresIn?.toLongOrNull() ?: 0L,
        refreshToken = refreshToken ?: "",
        createdAt = createdAt ?: ""
    )
}
