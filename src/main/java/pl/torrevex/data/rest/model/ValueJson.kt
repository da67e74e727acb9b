package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Value
import u3.c_2

data class ValueJson(
	@c_2("id") val id: Int? = null,
	@c_2("name") val name: String? = null,
	@c_2("price") val price: String? = null
) {
	/**
	 * A missing id becomes -1, and a missing name or price becomes an empty string.
	 */
	fun toDomain() = Value(id ?: -1, name ?: "", price ?: "")
}
