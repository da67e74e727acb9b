package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import garralix.core.domain.model.Station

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
    val localisedName: String? = null
) {
    companion object {
        @JvmStatic
        fun fromDomains(stations: List<Station>): List<StationJson> {
            return stations.map {
                StationJson(
                    id = it.id,
                    name = it.name,
                    nameSlug = it.nameSlug,
                    latitude = it.latitude,
                    longitude = it.longitude,
                    hits = it.hits,
                    ibnr = it.ibnr,
                    city = it.city,
                    region = it.region,
                    country = it.country,
                    localisedName = it.localisedName
                )
            }
        }

        @JvmStatic
        fun toDomains(stations: List<StationJson>): List<Station> {
            return stations.map { it.toDomain() }
        }
    }

    /**
     * A missing id, hits or ibnr becomes 0 and a missing name or slug becomes "", so a station
     * without those keys looks the same as one sent with zero or blank values.
     */
    fun toDomain() =
        Station(
            id = id ?: 0,
            name = name.orEmpty(),
            nameSlug = nameSlug.orEmpty(),
            latitude = latitude,
            longitude = longitude,
            hits = hits ?: 0,
            ibnr = ibnr ?: 0,
            city = city,
            region = region,
            country = country,
            localisedName = localisedName
        )
}
