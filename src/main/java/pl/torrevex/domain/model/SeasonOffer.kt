/*
 * Holds one season ticket offer as an immutable, serializable value: tariff and carrier ids,
 * validity window, price kept as text, and flags for start hour, pre-ordering and main tickets.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

data class SeasonOffer(
    val id: Int,
    val key: String,
    val tariffId: Int,
    val name: String,
    val validityType: String,
    val validFrom: Calendar,
    val validTo: Calendar,
    val price: String,
    val relational: Boolean,
    val maxPreOrderDate: Calendar,
    val startHourRequired: Boolean,
    val category: String,
    val validityExtract: String,
    val mobilExtract: String,
    val discountName: String,
    val requiresMainTicket: Boolean,
    val mainTicketNrInfo: String?,
    val carrierId: Int,
    val isTwoWay: Boolean,
) : Serializable
