package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Coupon
import u3.c_2

internal data class CouponJson(
	@c_2("sum") val sum: String? = null,
	@c_2("code") val code: String? = null,
	@c_2("percentage") val percentage: String? = null,
	@c_2("is_affiliate") val isAffiliate: Boolean? = false,
	@c_2("tos_urls") val tos: List<TosJson>? = null,
	){
	fun toDomain(): Coupon {
		// A missing or null is_affiliate becomes false, a null tos list becomes empty, and entries
		// that map to null are dropped.
		return Coupon(
			sum,
			code,
			percentage,
			isAffiliate == true,
			tos?.mapNotNull {
				it.toDomain()
			}.orEmpty()
		)
	}
}
