package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DiscountCode
import u3.c_2

internal data class DiscountCodeJson(
	@c_2("coupon")
	private var coupon: CouponJson? = null,
	@c_2("payment")
	private val payment: PaymentJson? = null
){
	fun toDomain() : DiscountCode
	{
		// Coupon and payment map independently; either one missing stays null.
		return DiscountCode(coupon?.toDomain(),payment?.toDomain())
	}
}
