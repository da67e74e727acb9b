/*
 * Carries a user-update request to the REST API as a Gson-serialized object whose fields map to
 * snake_case JSON keys. The secondary constructor fills every field of this class from the domain
 * UpdateUser, so adding a field means changing the domain model, the primary constructor and that
 * mapping.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.UpdateUser
import com.google.gson.annotations.SerializedName

/**
 * Every field except partialUpdate is nullable. With Gson's default settings, null fields are left
 * out of the output JSON, so a null value omits that key from the request.
 */
data class UpdateUserJson(
    @field:SerializedName("agreed_to_terms") val agreedToTerms: Boolean?,
    @field:SerializedName("privacy_accepted") val privacyAccepted: Boolean?,
    @field:SerializedName("name") val name: String?,
    @field:SerializedName("surname") val surname: String?,
    @field:SerializedName("document_number") val documentNumber: String?,
    @field:SerializedName("document_type_id") val documentType: Int?,
    @field:SerializedName("birthday") val birthday: String?,
    @field:SerializedName("discount_id") val discountId: Int?,
    @field:SerializedName("discount_card_ids") val discountCardIds: List<Int>?,
    @field:SerializedName("email") val email: String?,
    @field:SerializedName("partial_update") val partialUpdate: Boolean,
    @field:SerializedName("company_code") val companyCode: Int?
) {
    /**
     * partialUpdate is non-null here, so a null in the domain object becomes false and the key is
     * always sent.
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
