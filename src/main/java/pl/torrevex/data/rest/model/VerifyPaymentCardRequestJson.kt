/*
 * Gson request body that pairs a card token and CVV with a nested customer browser object.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class VerifyPaymentCardRequestJson(
	@SerializedName("card_token") val token: String,
	@SerializedName("cvv") val cvv: String,
	@SerializedName("customer_browser") val customerBrowser: CustomerBrowserJson
)
