package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Brand
import u3.c_2

data class BrandJson(
    @field:c_2("id") val id: Int? = null,
    @field:c_2("name") val name: String? = null,
    @field:c_2("display_name") val displayName: String? = null,
    @field:c_2("logo_text") val logoText: String? = null,
    @field:c_2("color") val color: String? = null,
    @field:c_2("carrier_id") val carrierId: Int? = null
) {
    /**
     * A missing color falls back to the fixed hex "#1e0f64"; other absent fields become 0 or empty
     * strings.
     */
    fun toDomain() = Brand(
        id = id ?: 0,
        name = name ?: "",
        displayName = displayName ?: "",
        logoText = logoText ?: "",
        color = color ?: "#1e0f64",
        carrierId = carrierId ?: 0
    )
}
