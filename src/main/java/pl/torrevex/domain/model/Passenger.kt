/*
 * Holds a mutable, serializable passenger profile whose fields are mostly nullable, and formats
 * the attached Discount into a display string. The no-argument constructor fills in defaults. The
 * stream, bitmap and analytics event fields are transient, so Java serialization skips them and
 * they come back null after deserialization.
 */
package pl.torrevex.domain.model

import app.analytics2.AnalyticsEvent
import java.io.InputStream
import java.io.Serializable

data class Passenger(
    var id: Long?,
    var firstName: String?,
    var lastName: String?,
    var discountId: Int?,
    var birthday: String?,
    var identityDocumentTypeId: Int?,
    var identityDocumentNumber: String?,
    var discountCardIds: List<Int>?,
    var isSelected: Boolean?,
    var isMain: Boolean?,
    var companyCode: String?,
    var isActive: Boolean?,
    var isMarkedAsChild: Int?,
    var avatarUrl: String?,

    var discount: Discount? = null,

    @Transient
    var imageStream: InputStream? = null,

    @Transient
    var imageBitmap: Any? = null,

    @Transient
    var lastAddToCartEvent: AnalyticsEvent.ViewCartEvent? = null,
) : Serializable {

    /**
     * Every field is null except discountId, which is set to 22, and isSelected and isActive,
     * which are set to true.
     */
    constructor() : this(
        null, null, null, 22, null, null, null, null, true, null, null, true, null, null
    )

    /**
     * Returns the discount name, followed by the discount percentage when it is not "0"
     */
    fun getDiscountText(): String {
        return discount?.let {
            // For example, name "Senior" with value "37" gives "Senior 37%", and value "0" gives
            // just "Senior". A null value still yields "Senior %", and a null discount yields an
            // empty string.
            if (it.formattedDiscountValue == "0") {
                it.name ?: ""
            } else {
                "${it.name ?: ""} ${it.formattedDiscountValue ?: ""}%"
            }
        } ?: ""
    }
}
