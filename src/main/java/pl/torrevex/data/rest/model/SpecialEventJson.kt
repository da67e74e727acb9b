package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.SpecialEvent

/**
 * Every field is nullable with a null default, so a missing or null JSON key parses to null
 * instead of failing.
 */
data class SpecialEventJson(
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("connection_id")
        val connectionId: Long? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("slug")
        val slug: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("max_passengers_count")
        val maxPassengersCount: Int? = null,
        @SerializedName("discounts_available")
        val discountsAvailable: Boolean? = null,
        @SerializedName("catchphrase")
        val catchphrase: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("regulations")
        val regulations: String? = null,
        @SerializedName("prices")
        val prices: List<PriceJson>? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("options")
        val options: List<SpecialEventOptionJson>? = null
) {
    /**
     * Absent ids become -1, absent text becomes an empty string and absent lists become empty
     * lists. discountsAvailable is true only when the JSON holds true. maxPassengersCount alone
     * stays nullable, so an absent count remains distinct from zero.
     */
    fun toDomain() = SpecialEvent(
            id = id ?: -1,
            connectionId = connectionId ?: -1,
            name = name ?: "",
            slug = slug ?: "",
            imageUrl = imageUrl ?: "",
            maxPassengersCount = maxPassengersCount,
            discountsAvailable = discountsAvailable == true,
            catchphrase = catchphrase ?: "",
            description = description ?: "",
            regulations = regulations ?: "",
            prices = prices?.map { it.toDomain() } ?: emptyList(),
            type = type ?: "",
            options = options?.map { it.toDomain() } ?: emptyList()
    )
}
