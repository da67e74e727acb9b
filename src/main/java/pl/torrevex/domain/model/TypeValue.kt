/*
 * Serializable pair of non-null type and value strings, equal when both fields match.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TypeValue(
    val type: String,
    val value: String
) : Serializable
