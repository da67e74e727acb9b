package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.User
import u3.c_2
import java.io.Serializable

data class UserJson(
    @field:c_2("agreed_to_terms") val agreedToTerms: Boolean? = null,
    @field:c_2("privacy_accepted") val privacyAccepted: Boolean? = null,
    @field:c_2("email") val email: String? = null,
    @field:c_2("name") val name: String? = null,
    @field:c_2("surname") val surname: String? = null,
    @field:c_2("document_number") val documentNumber: String? = null,
    @field:c_2("document_type_id") val documentType: Int? = null,
    @field:c_2("birthday") val birthday: String? = null,
    @field:c_2("discount_id") val discountId: Int? = null,
    @field:c_2("discount_card_ids") val discountCardIds: List<Int>? = null,
    @field:c_2("affiliate_code") val affiliateCode: String? = null,
    @field:c_2("passenger_id") val passengerId: Long? = null,
    @field:c_2("money_back") val moneyBack: Boolean? = null,
    @field:c_2("locale") val locale: String? = null,
    @field:c_2("company_code") val companyCode: Int? = null,
    @field:c_2("password") val password: String? = null
) : Serializable {

    /**
     * Nulls become fixed fallbacks: "" for text, -1 for documentType and passengerId, 26 for
     * discountId, 0 for companyCode, and an empty list. affiliateCode stays null. moneyBack is
     * true only when explicitly true.
     */
    fun toDomain(): User {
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
