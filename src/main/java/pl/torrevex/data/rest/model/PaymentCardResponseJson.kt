/*
 * Gson response with an optional transaction token; null when absent.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentCardResponseJson(
    @SerializedName("transaction_token") val transactionToken: String? = null
)
