package pl.torrevex.domain.model

import java.io.Serializable

/** This class holds tokens used to authorize API calls. */
data class ApiTokens(val accessToken: String, val refreshToken: String, val expiresTS: Long) : Serializable
