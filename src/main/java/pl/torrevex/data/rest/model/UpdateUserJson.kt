package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.UpdateUser
import u3.c_2

data class UpdateUserJson(
    @field:c_2("agreed_to_terms") val agreedToTerms: Boolean?,
    @field:c_2("privacy_accepted") val privacyAccepted: Boolean?,
    @field:c_2("name") val name: String?,
    @field:c_2("surname") val surname: String?,
    @field:c_2("document_number") val documentNumber: String?,
    @field:c_2("document_type_id") val documentType: Int?,
    @field:c_2("birthday") val birthday: String?,
    @field:c_2("discount_id") val discountId: Int?,
    @field:c_2("discount_card_ids") val discountCardIds: List<Int>?,
    @field:c_2("email") val email: String?,
    @field:c_2("partial_update") val partialUpdate: Boolean,
    @field:c_2("company_code") val companyCode: Int?
) {
    /**
     * Only partialUpdate gets a fallback: a null there becomes false, because the field is
     * non-nullable here. Every other value is copied as-is, so nulls from UpdateUser stay null.
     */
    constructor(updateUserRequest: UpdateUser) : this(
        agreedToTerms = updateUserRequest.agreedToTerms,
        privacyAccepted = updateUserRequest.privacyAccepted,
        name = updateUserRequest.name,
        surname = updateUserRequest.surname,
        documentNumber = updateUserRequest.documentNumber,
        documentType = updateUserRequest.documentType,
        birthday = updateUserRequest.birthday,
        discountId = updateUserRequest.discountId,
        discountCardIds = updateUserRequest.discountCardIds,
        email = updateUserRequest.email,
        partialUpdate = updateUserRequest.partialUpdate ?: false,
        companyCode = updateUserRequest.companyCode
    )
}
