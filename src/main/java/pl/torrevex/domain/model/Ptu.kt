/*
 * A serializable trio of type, value and rate, all held as strings.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Ptu(
    val type: String,
    val value: String,
    val rate: String
) : Serializable
