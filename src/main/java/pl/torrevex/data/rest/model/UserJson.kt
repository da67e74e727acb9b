package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.User
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserJson(
    @field:SerializedName("agreed_to_terms") val agreedToTerms: Boolean? = null,
    @field:SerializedName("privacy_accepted") val privacyAccepted: Boolean? = null,
    @field:SerializedName("email") val email: String? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("surname") val surname: String? = null,
    @field:SerializedName("document_number") val documentNumber: String? = null,
    @field:SerializedName("document_type_id") val documentType: Int? = null,
    @field:SerializedName("birthday") val birthday: String? = null,
    @field:SerializedName("discount_id") val discountId: Int? = null,
    @field:SerializedName("discount_card_ids") val discountCardIds: List<Int>? = null,
    @field:SerializedName("affiliate_code") val affiliateCode: String? = null,
    @field:SerializedName("passenger_id") val passengerId: Long? = null,
    @field:SerializedName("money_back") val moneyBack: Boolean? = null,
    @field:SerializedName("locale") val locale: String? = null,
    @field:SerializedName("company_code") val companyCode: Int? = null,
    @field:SerializedName("password") val password: String? = null
) : Serializable {

    /**
     * Maps nullable JSON values onto non-null domain values. Strings become empty, discountCardIds
     * becomes an empty list and booleans become false. documentType and passengerId become -1,
     * companyCode becomes 0 and discountId becomes 26. For example, a response with only email set
     * gives a User with that email, passengerId -1 and discountId 26.
     */
    fun toDomain(): User {
        // affiliateCode is the only value passed through unchanged, so it may stay null. The check
        // moneyBack == true maps null to false, as the ?: false fallbacks do.
        return User(
            agreedToTerms = agreedToTerms ?: false,
            privacyAccepted = privacyAccepted ?: false,
            email = email ?: "",
            name = name ?: "",
            surname = surname ?: "",
            documentNumber = documentNumber ?: "",
            documentType = documentType ?: -1,
            birthday = birthday ?: "",
            discountId = discountId ?: 26,
            discountCardIds = discountCardIds ?: listOf(),
            affiliateCode = affiliateCode,
            passengerId = passengerId ?: -1L,
            moneyBack = moneyBack == true,
            locale = locale ?: "",
            companyCode = companyCode ?: 0
        )
    }
}
