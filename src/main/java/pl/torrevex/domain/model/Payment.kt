/*
 * Serializable payment record whose fields are all nullable, with status and sum kept as strings
 * and the paid order ids in orderIds.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Payment(
    val id: Long?,
    val createdAt: String?,
    val paidAt: String?,
    val status: String?,
    val sum: String?,
    val orderIds:List<Long>?,
    val paymentDeclineReason: String?,
    val summaryInfo: String?
) : Serializable
