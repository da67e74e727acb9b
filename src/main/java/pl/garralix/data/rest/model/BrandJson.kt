package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.shared.model.BrandFilter

data class BrandJson(
    @SerializedName(value = "id")
    val id: Int? = null,

    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "display_name")
    val displayName: String? = null,

    @SerializedName(value = "logo_text")
    val logoText: String? = null,

    @SerializedName(value = "color")
    val color: String? = null,

    @SerializedName(value = "carrier_id")
    val carrierId: Int? = null
) {
    /**
     * All missing text fields become "TRANSIT", a missing color becomes the fixed "#1e0f64"
     * string, and missing ids become 0.
     */
    fun toDomain(): BrandFilter =
        BrandFilter(
            id = id ?: 0,
            name = name ?: "TRANSIT",
            displayName = displayName ?: "TRANSIT",
            logoText = logoText ?: "TRANSIT",
            color = color ?: "#1e0f64",
            carrierId = carrierId ?: 0
        )

    companion object {
        @JvmStatic
        fun toDomains(brands: List<BrandJson>): List<BrandFilter> =
            brands.map { it.toDomain() }
    }
}
