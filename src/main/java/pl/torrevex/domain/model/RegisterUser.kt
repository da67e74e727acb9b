/*
 * Serializable registration data: email, password and its confirmation, agreement flags, client id
 * and an optional payment id.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class RegisterUser(
    val emailAddress: String,

    val password: String,

    val passwordConfirm: String,

    val agreedToTerms: Boolean,

    val privacyAccepted: Boolean,

    val clientId: String,

    val paymentId: String?,

    val consentToNewOffers: Boolean? = null,

    val consentToTradeInfo: Boolean? = null
) : Serializable
