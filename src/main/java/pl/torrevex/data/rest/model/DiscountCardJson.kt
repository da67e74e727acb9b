package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.DiscountCard
import u3.c_2

internal data class DiscountCardJson(
	@c_2("id") val id: Int,
	@c_2("name") val name: String,
	) {
	/**
	 * Both fields are required constructor parameters, copied to DiscountCard unchanged.
	 */
	fun toDomain(): DiscountCard {
		return DiscountCard(
			id,
			name
		)
	}
}
