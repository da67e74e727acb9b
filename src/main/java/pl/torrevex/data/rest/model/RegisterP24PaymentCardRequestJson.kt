package pl.torrevex.data.rest.model

import u3.c_2

/**
 * All fields are required. expiryDate pairs with the cardDate key and cardOwnerName with
 * clientName.
 */
data class RegisterP24PaymentCardRequestJson(
    @c_2("transactionToken") val transactionToken: String,
    @c_2("cardNumber") val cardNumber: String,
    @c_2("cardDate") val expiryDate: String,
    @c_2("cvv") val cvv: String,
    @c_2("clientName") val cardOwnerName: String
)
