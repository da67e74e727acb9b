/*
 * Pairs an optional coupon with an optional payment and builds the domain DiscountCode from
 * whichever are present.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DiscountCode
import com.google.gson.annotations.SerializedName

internal data class DiscountCodeJson(
	@SerializedName("coupon")
	private var coupon: CouponJson? = null,
	@SerializedName("payment")
	private val payment: PaymentJson? = null
){
	fun toDomain() : DiscountCode
	{
		// Each nested object is converted only when present; an absent one reaches DiscountCode as
		// null.
		return DiscountCode(coupon?.toDomain(),payment?.toDomain())
	}
}
