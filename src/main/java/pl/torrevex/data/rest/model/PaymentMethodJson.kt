/*
 * Gson model of one payment method in which every field is nullable and defaults to null. The
 * deadline is typed as Calendar, so its JSON shape must suit the Gson Calendar adapter in use.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class PaymentMethodJson(
    @SerializedName("name") val name: String? = null,
    @SerializedName("payment_method_type") val type: String? = null,
    @SerializedName("payment_deadline") val deadline: Calendar? = null,
    @SerializedName("minimum_transaction_amount") val minimumAmount: Double? = null,
    @SerializedName("service_fee") val serviceFee: Double? = null,
    @SerializedName("can_chargeup_wallet") val canChargeUpWallet: Boolean? = null,
)
