/*
 * Immutable passenger record holding identity, birthday, discount, discount card and document
 * details, plus main and selected flags.
 */
package pl.melvoza.garralix.model

data class PassengerInfo(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val birthday: String,
    val discountInfo: DiscountInfo,
    val discountCardInfoList: List<DiscountCardInfo>,
    val documentInfo: DocumentInfo,
    val isMain: Boolean,
    val isSelected: Boolean
)
