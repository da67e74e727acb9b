package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DeleteDiscountCode
import u3.c_2

internal data class DeleteDiscountCodeJson(
	@c_2("payment")
	val payment: PaymentJson? = null
){
	fun toDomain() : DeleteDiscountCode{
		// A missing payment yields a DeleteDiscountCode whose payment is null.
		return DeleteDiscountCode(payment = payment?.toDomain())
	}
}
