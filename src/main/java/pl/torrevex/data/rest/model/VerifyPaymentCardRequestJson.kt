package pl.torrevex.data.rest.model

import u3.c_2

/**
 * All three fields are non-null, so the request cannot be built without a token, CVV and browser
 * data.
 */
data class VerifyPaymentCardRequestJson(
	@c_2("card_token") val token: String,
	@c_2("cvv") val cvv: String,
	@c_2("customer_browser") val customerBrowser: CustomerBrowserJson
)
