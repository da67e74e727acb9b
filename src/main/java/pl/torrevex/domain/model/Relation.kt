/*
 * A serializable pair of a relation string and an integer value.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Relation(
    val relation: String,

    val value: Int
) : Serializable
