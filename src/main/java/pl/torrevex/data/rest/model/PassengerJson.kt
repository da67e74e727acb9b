package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Passenger
import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    val id: Long? = null,

    @SerializedName("identity_document_number")
    val identityDocumentNumber: String? = null,

    @SerializedName("identity_document_type_id")
    val identityDocumentTypeId: Int? = null,

    @SerializedName("is_main")
    private val isMain: Boolean? = null,

    @SerializedName("is_selected")
    val isSelected: Boolean? = null,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("active")
    val active: Boolean? = null,

    @SerializedName("is_marked_as_child")
    val isMarkedAsChild: Int? = null,

    @SerializedName("avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("image")
    var imageBase64: String? = null
) : Serializable {

    /**
     * A null birthday is sent as an empty string. A companyCode that is not a plain integer
     * string, such as "A1", becomes null through toIntOrNull. The document number is sent only
     * when the document type id is above zero.
     */
    constructor(
        passenger: Passenger,
        imageBase64: String? = null
    ) :
        this(
            birthday = passenger.birthday ?: "",
            companyCode = passenger.companyCode?.toIntOrNull(),
            discountCardIds = passenger.discountCardIds,
            discountId = passenger.discountId,
            firstName = passenger.firstName,
            id = passenger.id,
            identityDocumentNumber = if ((passenger.identityDocumentTypeId ?: 0) > 0) passenger.identityDocumentNumber else null,
            // Non-positive document types are sent as -1
            identityDocumentTypeId = passenger.identityDocumentTypeId.let { typeId ->
                when {
                    // Example: type 3 is sent as 3 along with its number. Type 0 or -2 becomes -1
                    // and its number is dropped. A null type stays null, with no number.
                    typeId == null -> null
                    typeId in 1..Int.MAX_VALUE -> passenger.identityDocumentTypeId
                    else -> -1
                }
            },
            isMain = passenger.isMain,
            isSelected = passenger.isSelected,
            lastName = passenger.lastName,
            active = passenger.isActive,
            isMarkedAsChild = passenger.isMarkedAsChild,
            avatarUrl = passenger.avatarUrl,
            imageBase64 = imageBase64
        )

    fun isMain(): Boolean? {
        return isMain
    }

    /**
     * Null booleans become false, a missing discountId becomes 22 and a missing isMarkedAsChild
     * becomes -1. companyCode goes back to a String, so 7 becomes "7". The arguments are
     * positional, so they must follow the order of Passenger's constructor.
     */
    fun toDomain(): Passenger {
        return Passenger(
            id,
            firstName,
            lastName,
            discountId ?: 22,
            birthday,
            identityDocumentTypeId,
            identityDocumentNumber,
            discountCardIds,
            isSelected == true,
            isMain == true,
            companyCode?.toString(),
            active == true,
            isMarkedAsChild ?: -1,
            avatarUrl
        )
    }
}
