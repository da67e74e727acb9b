/*
 * Serializable wrapper holding a single token string, compared by value.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class MainProviderToken(
    val token: String
) : Serializable
