/*
 * Serializable immutable carrier record holding its id and several name forms, including a slug.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Carrier(
    val id: Int,
    val name: String,
    val shortName: String,
    val slug: String,
    val legalName: String
) : Serializable
