package pl.garralix.data.rest.model

import app.domain.base.model.Passenger
import app.domain.base.model.PassengerDetails
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, and all but lastName default to null, so Kotlin callers must always
 * pass lastName, even if only as null.
 */
data class PassengerJson(
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("company_code")
    val companyCode: Int? = null,
    @SerializedName("discount_card_ids")
    val discountCardIds: List<Int>? = null,
    @SerializedName("discount_id")
    val discountId: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("identity_document_number")
    val identityDocumentNumber: String? = null,
    @SerializedName("identity_document_type_id")
    val identityDocumentTypeId: Int? = null,
    @SerializedName("is_main")
    val isMain: Boolean? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("active")
    val active: Boolean? = null
) : Serializable {
    /**
     * Absent strings become empty, absent booleans false, the document type 0 and card ids an
     * empty list. companyCode goes back to a string, so 42 becomes "42" and null becomes empty.
     */
    fun toDomain(): Passenger =
        Passenger(
            id = id,
            firstName = firstName.orEmpty(),
            lastName = lastName.orEmpty(),
            discountId = discountId ?: 22, // default discount id when none is given
            birthday = birthday.orEmpty(),
            identityDocumentType = identityDocumentTypeId ?: 0,
            identityDocumentNumber = identityDocumentNumber.orEmpty(),
            discountCardIds = discountCardIds.orEmpty(),
            isSelected = isSelected ?: false,
            isMain = isMain ?: false,
            companyCode = companyCode?.toString().orEmpty(),
            active = active ?: false
        )

    companion object {

        // Delegates to the private makePassengerJson extension, which reads PassengerDetails'
        // differently named fields.
        @JvmStatic
        fun fromDomain(passenger: PassengerDetails): PassengerJson = passenger.makePassengerJson()

        // A companyCode that does not parse as an integer, such as "A1", is sent as null. A
        // missing id is sent as 0, not null.
        @JvmStatic
        fun fromDomain(passenger: Passenger): PassengerJson =
            PassengerJson(
                birthday = passenger.birthday,
                companyCode = passenger.companyCode?.toIntOrNull(),
                discountCardIds = passenger.discountCardIds,
                discountId = passenger.discountId,
                firstName = passenger.firstName,
                id = passenger.id ?: 0,
                identityDocumentNumber = passenger.identityDocumentNumber,
                identityDocumentTypeId = passenger.identityDocumentType,
                isMain = passenger.isMain,
                isSelected = passenger.isSelected,
                lastName = passenger.lastName,
                active = passenger.active
            )

        // Maps date to birthday, discountCardsId to the card ids and discount.discountId to
        // discountId. A null documentType leaves identityDocumentTypeId null, and the id is copied
        // without the 0 default used by the Passenger overload.
        private fun PassengerDetails.makePassengerJson() =
            PassengerJson(
                birthday = date,
                companyCode = companyCode?.toIntOrNull(),
                discountCardIds = discountCardsId,
                discountId = discount.discountId,
                firstName = firstName,
                id = id,
                identityDocumentNumber = documentNumber,
                identityDocumentTypeId = documentType?.id,
                isMain = isMain,
                isSelected = isSelected,
                lastName = lastName,
                active = active
            )

    }
}
