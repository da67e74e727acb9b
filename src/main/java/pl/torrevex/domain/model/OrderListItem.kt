/*
 * Immutable, serializable record for one entry in an order list: ticket name, start date, owners,
 * ticket-type flags, and nullable status and refund texts.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class OrderListItem (
    val orderId: Long,
    val ticketName: String,
    val startDate: String,
    val showAsSeason: Boolean,
    val ticketOwners: List<TicketOwner>,
    val isNetwork: Boolean,
    val isZonal: Boolean,
    val isRegioCard: Boolean,
    val statusDisplayable: String?,
    val additionalStatusInfo: String?,
    val status: String,
    val isDisplayable: Boolean,
    val refundInfo: String?,
): Serializable
