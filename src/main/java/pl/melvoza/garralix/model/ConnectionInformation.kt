/*
 * Connection query parameters; every field has a default, so callers name only what they set, and
 * instances compare by identity.
 */
package pl.melvoza.garralix.model

import pl.melvoza.garralix.model.filters.ConnectionFilter

class ConnectionInformation(
    val startStation: String = "",
    val endStation: String = "",
    val date: String = "",
    val beforeDate: String = "",
    val connectionFilter: ConnectionFilter = ConnectionFilter(),
    val viaSlug: List<String> = listOf(),
    val isArrival: Boolean = false
)
