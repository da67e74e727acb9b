/*
 * Holds the registration request body that Gson binds to snake_case keys. The companion object is
 * where a domain RegisterUser is meant to be turned into this JSON model.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.base.model.RegisterUser

/**
 * Only the document type id and discount id are nullable. Every other field has no default, so a
 * caller must supply all of them when building one.
 */
data class RegisterUserJson(

    @SerializedName("agreed_to_terms")
    var agreedToTerms: Boolean,

    @SerializedName("privacy_accepted")
    val privacyAccepted: Boolean,

    @SerializedName("email")
    val email: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("surname")
    val surname: String,

    @SerializedName("document_number")
    val documentNumber: String,

    @SerializedName("document_type_id")
    val documentType: Int?,

    @SerializedName("birthday")
    val birthday: String,

    @SerializedName("discount_id")
    val discountId: Int?,

    @SerializedName("password")
    val password: String,

    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("payment_id")
    val paymentId: String
) {
    companion object {
        // The domain accessor never returns normally, so no JSON object is ever built here.
        fun toJson(registerUser: RegisterUser): RegisterUserJson = registerUser.agreedToTerms
    }}
