/*
 * Serializable, selectable discount whose display texts are computed on every read.
 * formattedDiscountValue parses displayPassengerPercentage, and both text properties build on that
 * result. A secondary constructor copies every field.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class Discount(
    val id: Int,
    val name: String,
    val passengerPercentage: String,
    val displayPassengerPercentage: String,
    val flyerSecondClassPercentage: Int,
    val flyerFirstClassPercentage: Int,
    val expressSecondClassPercentage: Int,
    val expressFirstClassPercentage: Int,
    val dependentOnIds: List<Long>,
    val seasonPassengerPercentage: Int,
    val isDisplayable: Boolean,
    val isCompany: Boolean,
    val rank: Int,
    val shortName: String
) : SelectableItem(), Serializable {

    /**
     * Id 22 always yields "N". There is no zero check here, so an unparseable percentage still
     * shows as "name 0%".
     */
    val shortDiscountText: String
        get() = when {
            this.id == 22 -> "N"
            shortName.isBlank() -> name + " " + formattedDiscountValue + "%"
            else -> shortName + " " + formattedDiscountValue + "%"
        }

    val discountText: String
        get() = if (formattedDiscountValue != "0") {
            this.name + " (" + formattedDiscountValue + "%)"
        } else {
            this.name
        }

    /**
     * Parses as a float, falls back to 0 on NumberFormatException and truncates toward zero.
     * "37.9" becomes "37", "-0.5" becomes "0" and "abc" becomes "0".
     */
    val formattedDiscountValue: String
        get() {
            var totalAmountInDouble = 0f
            try {
                totalAmountInDouble = this.displayPassengerPercentage.toFloat()
            } catch (ignored: NumberFormatException) {
            }

            return totalAmountInDouble.toInt().toString()
        }

    /**
     * The dependentOnIds list reference is shared with the source, not duplicated.
     */
    constructor (discount: Discount) : this(
        discount.id,
        discount.name,
        discount.passengerPercentage,
        discount.displayPassengerPercentage,
        discount.flyerSecondClassPercentage,
        discount.flyerFirstClassPercentage,
        discount.expressSecondClassPercentage,
        discount.expressFirstClassPercentage,
        discount.dependentOnIds,
        discount.seasonPassengerPercentage,
        discount.isDisplayable,
        discount.isCompany,
        discount.rank,
        discount.shortName
    )
}
