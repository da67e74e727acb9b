/*
 * Holds a coupon parsed from JSON and turns it into the domain Coupon, passing sum, code and
 * percentage through unchanged.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Coupon
import com.google.gson.annotations.SerializedName

internal data class CouponJson(
	@SerializedName("sum") val sum: String? = null,
	@SerializedName("code") val code: String? = null,
	@SerializedName("percentage") val percentage: String? = null,
	@SerializedName("is_affiliate") val isAffiliate: Boolean? = false,
	@SerializedName("tos_urls") val tos: List<TosJson>? = null,
	){
	fun toDomain(): Coupon {
		// A null is_affiliate becomes false and a missing tos_urls becomes an empty list, so
		// Coupon always gets a value for both.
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
