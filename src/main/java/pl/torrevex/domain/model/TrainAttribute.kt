/*
 * Serializable value record for a train attribute: names, rank and warning flag.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TrainAttribute(
    val id: Long,
    val name: String,
    val shortName: String,
    val rank: Int,
    val warning: Boolean
) : Serializable
