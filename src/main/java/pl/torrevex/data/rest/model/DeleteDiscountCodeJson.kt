/*
 * Carries an optional payment and maps it to DeleteDiscountCode, leaving payment null when the
 * JSON has none.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DeleteDiscountCode
import com.google.gson.annotations.SerializedName

internal data class DeleteDiscountCodeJson(
	@SerializedName("payment")
	val payment: PaymentJson? = null
){
	fun toDomain() : DeleteDiscountCode{
		return DeleteDiscountCode(payment = payment?.toDomain())
	}
}
