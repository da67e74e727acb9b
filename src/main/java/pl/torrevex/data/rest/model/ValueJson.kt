/*
 * Maps a JSON object's id, name and price into a domain Value.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Value
import com.google.gson.annotations.SerializedName

data class ValueJson(
	@SerializedName("id") val id: Int? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("price") val price: String? = null
) {
	/**
	 * A null id becomes -1 and null name or price becomes an empty string.
	 */
	fun toDomain() = Value(id ?: -1, name ?: "", price ?: "")
}
