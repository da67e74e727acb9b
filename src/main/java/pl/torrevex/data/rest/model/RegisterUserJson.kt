/*
 * Gson request body for user registration, built from the domain RegisterUser through the
 * secondary constructor. Every property is nullable with a null default, so fields left unset
 * serialize as nulls. Each property is written under the JSON key given by its SerializedName
 * annotation.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.RegisterUser

/**
 * The secondary constructor copies the terms, privacy, password, client, payment and consent
 * values unchanged, and takes email from emailAddress. Document type and discount are always null.
 * agreedToTerms is the only var property, so it can still be changed after construction.
 */
data class RegisterUserJson(
    @SerializedName("agreed_to_terms")
    var agreedToTerms: Boolean? = null,

    @SerializedName("privacy_accepted")
    val privacyAccepted: Boolean? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("surname")
    val surname: String? = null,

    @SerializedName("document_number")
    val documentNumber: String? = null,

    @SerializedName("document_type_id")
    val documentType: Int? = null,

    @SerializedName("birthday")
    val birthday: String? = null,

    @SerializedName("discount_id")
    val discountId: Int? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("client_id")
    val clientId: String? = null,

    @SerializedName("payment_id")
    val paymentId: String? = null,

    @SerializedName("consent_to_new_offers_info")
    val consentToNewOffers: Boolean? = null,

    @SerializedName("consent_to_trade_info")
    val consentToTradeInfo: Boolean? = null,
) {
    // Personal profile fields are sent empty at registration
    constructor(registerUser: RegisterUser) : this(
        agreedToTerms = registerUser.agreedToTerms,
        privacyAccepted = registerUser.privacyAccepted,
        email = registerUser.emailAddress,
        name = "",
        surname = "",
        documentNumber = "",
        documentType = null,
        birthday = "",
        discountId = null,
        password = registerUser.password,
        clientId = registerUser.clientId,
        paymentId = registerUser.paymentId,
        consentToNewOffers = registerUser.consentToNewOffers,
        consentToTradeInfo = registerUser.consentToTradeInfo
    )
}
