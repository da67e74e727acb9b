/*
 * Copies a card's id and name from JSON into the domain DiscountCard, field for field.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DiscountCard
import com.google.gson.annotations.SerializedName

internal data class DiscountCardJson(
	@SerializedName("id") val id: Int,
	@SerializedName("name") val name: String,
	) {
	fun toDomain(): DiscountCard {
		return DiscountCard(
			id,
			name
		)
	}
}
