package pl.garralix.data.rest.model

import com.google.gson.u.c
import n.b.b.l.u

data class FavouriteJson(
        @c("id") val id: Long,
        @c("start_station_id") val startStationId: Long,
        @c("end_station_id") val endStationId: Long,
        @c("hits") val hits: Long,
        @c("via_station_ids") val viaStationIds: List<Long>,
        @c("persisted") val persisted: Boolean
) : Comparable<FavouriteJson> {
    // Sorts by hits, highest first
    override fun compareTo(other: FavouriteJson): Int = when {
        // Hits of 5 against 3 give -1, so 5 comes first; equal hits give 0.
        this.hits > other.hits -> -1
        this.hits < other.hits -> 1
        else -> 0
    }

    fun toDomain(): u = u(
            id,
            startStationId,
            endStationId,
            hits,
            viaStationIds,
            persisted
    )

    companion object {

        @JvmStatic
        fun toDomains(favourites: List<FavouriteJson>): List<u> =
                favourites.map { it.toDomain() }
    }

}
