package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DiscountCodeRequest
import u3.c_2

internal data class DiscountCodeRequestJson(
	@c_2("code") val code: String? = null
){
	companion object{
		/**
		 * Copies only the code from the domain request; a null code stays null.
		 */
		fun fromDomain(code: DiscountCodeRequest): DiscountCodeRequestJson{
			return DiscountCodeRequestJson(
				code =code.code
			)
		}
	}
}
