/*
 * Serializable station record whose coordinates and location names are nullable, while id, ibnr
 * and hits are always present Long values.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Station(
    val id: Long,
    val name: String,
    val nameSlug: String,
    val latitude: Double?,
    val longitude: Double?,
    val hits: Long,
    val ibnr: Long,
    val city: String?,
    val region: String?,
    val country: String?,
    val localisedName: String?,
    val isGroup: Boolean,
    val hasAnnouncements: Boolean
) : Serializable
