/*
 * Wraps the response's connections array, which stays null if the key is absent.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

data class ConnectionsJson(
    @SerializedName("connections")
    val connections: List<ConnectionJson>? = null
)
