/*
 * Serializable pair of an optional type string and an optional integer id, both null by default.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TypeId(
    val type: String? = null,
    val id: Int? = null
) : Serializable
