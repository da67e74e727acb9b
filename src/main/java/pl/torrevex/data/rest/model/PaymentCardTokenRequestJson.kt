/*
 * Gson request body naming the payment operator by numeric id.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentCardTokenRequestJson(
    @SerializedName("payment_operator_id") val operatorId: Long
)
