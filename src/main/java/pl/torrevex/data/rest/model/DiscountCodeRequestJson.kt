/*
 * Builds the JSON body that sends one discount code under the key "code".
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DiscountCodeRequest
import com.google.gson.annotations.SerializedName

internal data class DiscountCodeRequestJson(
	@SerializedName("code") val code: String? = null
){
	companion object{
		/**
		 * Copies the code from the domain request as it is, so a null code stays null in the JSON
		 * model.
		 */
		fun fromDomain(code: DiscountCodeRequest): DiscountCodeRequestJson{
			return DiscountCodeRequestJson(
				code =code.code
			)
		}
	}
}
