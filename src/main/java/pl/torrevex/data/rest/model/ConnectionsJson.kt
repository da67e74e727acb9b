package pl.torrevex.data.rest.model

import u3.SerializedName

/**
 * Holds null rather than an empty list when connections is absent.
 */
data class ConnectionsJson(
    @SerializedName("connections")
    val connections: List<ConnectionJson>? = null
)
