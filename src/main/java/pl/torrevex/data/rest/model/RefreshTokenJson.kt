package pl.torrevex.data.rest.model

import u3.c_2

/**
 * No conversion here. Every field is nullable and defaults to null.
 */
data class RefreshTokenJson(
    @c_2("refresh_token") val refreshToken: String? = null,
    @c_2("grant_type") val grantType: String? = null,
    @c_2("client_id") val clientId: String? = null
)
