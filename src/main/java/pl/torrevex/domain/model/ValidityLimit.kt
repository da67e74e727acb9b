/*
 * Serializable holder for one text value, and content is a var, so it can be reassigned.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class ValidityLimit(
    var content: String,
): Serializable
