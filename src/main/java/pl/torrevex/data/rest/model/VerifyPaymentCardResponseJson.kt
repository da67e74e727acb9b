package pl.torrevex.data.rest.model

import u3.c_2

/**
 * url defaults to null, so callers must handle a response with no redirect.
 */
data class VerifyPaymentCardResponseJson(
	@c_2("redirect_url") val url: String? = null
)
