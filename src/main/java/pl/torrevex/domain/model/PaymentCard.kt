/*
 * Serializable saved card holding a token, masked number, expiry, type and active flag; only name
 * is mutable.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class PaymentCard(
    val id: Int?,
    var name: String,
    val token: String,
    val cardNumberMask: String,
    val expires: String,
    val cardType: String,
    val isActive: Boolean
) : Serializable
