/*
 * Pairs a reassignable optional coupon with an optional payment, serializable.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DiscountCode(
    var coupon: Coupon?,
    val payment: Payment?
) : Serializable
