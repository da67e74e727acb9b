/*
 * Deserializes a brand object and maps it to the domain Brand. Missing numeric fields become 0 and
 * missing text fields become empty strings, except color, which has its own fallback.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Brand
import com.google.gson.annotations.SerializedName

data class BrandJson(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("display_name") val displayName: String? = null,
    @field:SerializedName("logo_text") val logoText: String? = null,
    @field:SerializedName("color") val color: String? = null,
    @field:SerializedName("carrier_id") val carrierId: Int? = null
) {
    fun toDomain() = Brand(
        id = id ?: 0,
        name = name ?: "",
        displayName = displayName ?: "",
        logoText = logoText ?: "",
        color = color ?: "#1e0f64",
        carrierId = carrierId ?: 0
    )
}
