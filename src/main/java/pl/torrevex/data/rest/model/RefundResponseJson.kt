/*
 * Gson model reading the refunded amount, kept as a nullable string.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class RefundResponseJson(
    @SerializedName("refunded_amount") val refundedAmount: String? = null
)
