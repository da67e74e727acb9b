package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.shared.model.Carrier

data class CarrierJson(
    @SerializedName(value = "id")
    val id: Int? = null,

    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "short_name")
    val shortName: String? = null,

    @SerializedName(value = "slug")
    val slug: String? = null,

    @SerializedName(value = "legal_name")
    val legalName: String? = null
) {
    /**
     * Each null becomes 0 for the id or an empty string for text, so every value passed to Carrier
     * is non-null.
     */
    fun toDomain(): Carrier {
        return Carrier(
            id = id ?: 0,
            name = name ?: "",
            shortName = shortName ?: "",
            slug = slug ?: "",
            legalName = legalName ?: ""
        )
    }

    companion object {
        @JvmStatic
        fun toDomains(carriers: List<CarrierJson>): List<Carrier> {
            return carriers.map {
                it.toDomain()
            }
        }
    }
}
