/*
 * Gson-mapped station id list; stays null when the JSON omits it.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class SpecialEventStationsJson(
        @SerializedName("station_ids")
        val stationIds: List<Long>? = null
)
