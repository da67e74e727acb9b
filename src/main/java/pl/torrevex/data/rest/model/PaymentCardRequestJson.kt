/*
 * Gson request body pairing a payment id and card token with customer browser details.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentCardRequestJson(
    @SerializedName("payment_id") val id: String,
    @SerializedName("token") val token: String,
    @SerializedName("customer_browser") val customerBrowser: CustomerBrowserJson
)
