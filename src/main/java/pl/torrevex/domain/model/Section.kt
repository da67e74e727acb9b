/*
 * One journey leg: station names, relation, brand and train class, kept as a Serializable value.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Section(
        val startStationName: String,
        val endStationName: String,
        val relation: String,
        val brand: String,
        val brandShort: String,
        val trainClass: String
) : Serializable
