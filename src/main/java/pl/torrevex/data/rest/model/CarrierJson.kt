package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Carrier

import com.google.gson.annotations.SerializedName

data class CarrierJson(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("short_name")
    val shortName: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("legal_name")
    val legalName: String? = null
) {
    /**
     * Absent fields become 0 or an empty string, so a missing id looks the same as an id of 0.
     */
    fun toDomain() = Carrier(
        id ?: 0,
        name ?: "",
        shortName ?: "",
        slug ?: "",
        legalName ?: ""
    )
}
