/*
 * Serializable record of an id, a name and a price, with the price kept as text.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Value(
    val id: Int,
    val name: String,
    val price: String,
): Serializable
