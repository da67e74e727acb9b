/*
 * Carries a discount card's id and name from JSON and converts one card, or a whole list, into
 * domain DiscountCard objects.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.model.entity.DiscountCard

data class DiscountCardJson(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) {

    fun toDomain(): DiscountCard {
        return DiscountCard(
            id = id,
            name = name
        )
    }

    companion object {
        @JvmStatic
        fun jsonsToDomains(discountCards: List<DiscountCardJson>): List<DiscountCard> {
            // Keeps the order and size of the input, so an empty input list gives an empty result.
            return discountCards.map { it.toDomain() }
        }
    }
}
