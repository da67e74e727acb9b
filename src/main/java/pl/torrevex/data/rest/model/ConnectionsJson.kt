/*
 * Wraps the connections array, which is null when the JSON omits it.
 */
package pl.torrevex.data.rest.model

import com.google.gson.annotations.SerializedName

data class ConnectionsJson(
    @SerializedName("connections")
    val connections: List<ConnectionJson>? = null
)
