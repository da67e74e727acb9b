/*
 * Turns a Gson-parsed extra item into the domain Extra, using an empty string for null text fields
 * and 0 for a null value.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.Extra

data class ExtraJson(
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
) {
    fun toDomain() = Extra(
        type = type ?: "",
        value = value ?: 0,
        name = name ?: "",
        price = price ?: "",
    )
}
