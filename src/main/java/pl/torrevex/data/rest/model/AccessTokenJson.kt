package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.AccessToken
import u3.c_2

data class AccessTokenJson(
    @field:c_2("access_token") val accessToken: String? = null,
    @field:c_2("token_type") val tokenType: String? = null,
    @field:c_2("expires_in") val expiresIn: String? = null,
    @field:c_2("refresh_token") val refreshToken: String? = null,
    @field:c_2("created_at") val createdAt: String? = null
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
