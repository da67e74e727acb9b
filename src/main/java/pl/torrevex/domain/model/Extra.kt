/*
 * Serializable value pairing a typed integer with a name and string price.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Extra(
    val type: String,
    val value: Int,
    val name: String,
    val price: String
) : Serializable
