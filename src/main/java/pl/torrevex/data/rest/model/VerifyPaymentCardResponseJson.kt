/*
 * Gson response holding an optional redirect URL, which stays null when the key is absent.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class VerifyPaymentCardResponseJson(
	@SerializedName("redirect_url") val url: String? = null
)
