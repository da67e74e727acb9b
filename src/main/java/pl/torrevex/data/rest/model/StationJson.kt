package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName
import pl.torrevex.domain.model.Station

data class StationJson(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("name_slug")
    val nameSlug: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("hits")
    val hits: Long? = null,

    @SerializedName("ibnr")
    val ibnr: Long? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("region")
    val region: String? = null,

    @SerializedName("country")
    val country: String? = null,

    @SerializedName("localised_name")
    val localisedName: String? = null,

    @SerializedName("is_group")
    val isGroup: Boolean? = null,

    @SerializedName("has_announcements")
    val hasAnnouncements: Boolean? = null
) {
    /**
     * Fills gaps with neutral values: a missing id, hits or ibnr becomes 0, name and slug become
     * empty, and both flags become false. Coordinates, city, region, country and localised name
     * pass through unchanged, so Station has to accept null for them.
     */
    fun toDomain(): Station {
        return Station(
            id = id ?: 0L,
            name = name.orEmpty(),
            nameSlug = nameSlug.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            hits = hits ?: 0L,
            ibnr = ibnr ?: 0L,
            city = city,
            region = region,
            country = country,
            localisedName = localisedName,
            isGroup = isGroup ?: false,
            hasAnnouncements = hasAnnouncements ?: false
        )
    }
}
