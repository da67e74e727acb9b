/*
 * Holds the user record that Gson reads from JSON and converts it to the domain r1, replacing each
 * nullable field with a fixed default.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import n.b.b.l.r1

/**
 * Implements Serializable so instances can go through Java serialization; agreedToTerms is the
 * only field that can be reassigned after construction.
 */
data class UserJson(
    @SerializedName("agreed_to_terms")
    var agreedToTerms: Boolean?,
    @SerializedName("privacy_accepted")
    val privacyAccepted: Boolean?,
    @SerializedName("email")
    val email: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("surname")
    val surname: String?,
    @SerializedName("document_number")
    val documentNumber: String?,
    @SerializedName("document_type_id")
    val documentType: Int?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("discount_id")
    val discountId: Int?,
    @SerializedName("discount_card_ids")
    val discountCardIds: MutableList<Int>,
    @SerializedName("affiliate_code")
    val affiliateCode: String?,
    @SerializedName("garralix_wallet_balance")
    val garralixWalletBalance: String,
    @SerializedName("masscollect_account_number")
    val masscollectAccountNumber: String,
    @SerializedName("passenger_id")
    val passengerId: Int,
    @SerializedName("money_back")
    val moneyBack: Boolean,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("company_code")
    val companyCode: Int?
) : Serializable {

    /**
     * Defaults are false for booleans, empty for strings, -1 for document type, 26 for discount id
     * and 0 for company code, so null discount_id and company_code give 26 and 0. Non-null fields
     * and the discountCardIds list pass through unchanged.
     */
    fun toDomain() =
        r1(
            agreedToTerms ?: false,
            privacyAccepted ?: false,
            email,
            name ?: "",
            surname ?: "",
            documentNumber ?: "",
            documentType ?: -1,
            birthday ?: "",
            discountId ?: 26,
            discountCardIds,
            affiliateCode ?: "",
            garralixWalletBalance,
            masscollectAccountNumber,
            passengerId,
            moneyBack,
            locale,
            companyCode ?: 0
        )
}
