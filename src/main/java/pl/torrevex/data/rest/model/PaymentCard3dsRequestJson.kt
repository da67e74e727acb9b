/*
 * Gson request body with a payment id, a nullable operator id and an optional save_card flag. By
 * default Gson leaves null fields out of its output.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class PaymentCard3dsRequestJson(

    @SerializedName("payment_id")
    val paymentId: String,

    @SerializedName("payment_operator_id")
    val operatorId: String?,

    @SerializedName("save_card")
    val saveCard: Boolean? = null
)
