/*
 * Gson model of a saved route favourite that can be sorted by popularity and converted to the
 * domain Favourite, with defaults for absent fields.
 */
package pl.torrevex.data.rest.model

import pl.torrevex.domain.model.Favourite
import com.google.gson.annotations.SerializedName

data class FavouriteJson(
        @SerializedName("id")
        val id: Long? = null,

        @SerializedName("start_station_id")
        val startStationId: Long? = null,

        @SerializedName("end_station_id")
        val endStationId: Long? = null,

        @SerializedName("hits")
        val hits: Long? = null,

        @SerializedName("via_station_ids")
        val viaStationIds: List<Long>? = null,

        @SerializedName("persisted")
        val persisted: Boolean? = null
) : Comparable<FavouriteJson> {

    /**
     * Sorts by hits in descending order so the most used favourite comes first; a missing hits
     * value counts as 0, so hits 5 sorts before hits 2 and before null.
     */
    override fun compareTo(other: FavouriteJson): Int {
        val v1 = hits ?: 0L
        val v2 = other.hits ?: 0L

        return if (v1 > v2) -1 else if (v1 < v2) 1 else 0
    }

    /**
     * An absent id becomes -1, absent hits become 0, absent via stations become an empty list and
     * absent persisted becomes false.
     */
    fun toDomain(): Favourite {
        return Favourite(
                id ?: -1L,
                startStationId ?: -1L,
                endStationId ?: -1L,
                hits ?: 0L,
                viaStationIds ?: emptyList(),
                persisted ?: false
        )
    }
}
