/*
 * Wraps a single content string in a serializable, immutable value object.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class CombinedInfo(
    val content: String
) : Serializable
