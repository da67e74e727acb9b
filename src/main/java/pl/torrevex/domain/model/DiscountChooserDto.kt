/*
 * Carries discount options plus the id of the currently selected discount.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class DiscountChooserDto(val isUserDiscount: Boolean, val discounts: List<Discount>, val selectedDiscountId: Int) :
    Serializable
