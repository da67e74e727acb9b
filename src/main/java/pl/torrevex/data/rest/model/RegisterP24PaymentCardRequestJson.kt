/*
 * Request body for registering a P24 payment card, with every field required; expiryDate and
 * cardOwnerName serialize as cardDate and clientName.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class RegisterP24PaymentCardRequestJson(
    @SerializedName("transactionToken") val transactionToken: String,
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("cardDate") val expiryDate: String,
    @SerializedName("cvv") val cvv: String,
    @SerializedName("clientName") val cardOwnerName: String
)
