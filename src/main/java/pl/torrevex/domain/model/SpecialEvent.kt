/*
 * Serializable value describing one special event, its prices and options.
 */
package pl.torrevex.domain.model

import java.io.InputStream
import java.io.Serializable

/**
 * The transient imageStream is skipped by Java serialization, so deserialized copies hold null,
 * yet it still counts in data-class equals and hashCode.
 */
data class SpecialEvent(
    val id: Long,
    val connectionId: Long,
    val name: String,
    val slug: String,
    val imageUrl: String,
    val maxPassengersCount: Int?,
    val discountsAvailable: Boolean,
    val catchphrase: String,
    val description: String,
    val regulations: String,
    val prices: List<Price>,
    val type: String,
    val options: List<SpecialEventOption>,
    @Transient
    var imageStream: InputStream? = null
) : Serializable
