package pl.torrevex.domain.model

import java.io.Serializable

/**
 * Kontekst uruchomienia ekranu wyszukiwania zwykłych połączeń.
 *
 * - [Normal] - domyślne wejście.
 * - [FullPayload] - pełne dane wyszukiwania.
 */
sealed class SearchNormalConnectionLaunchContext : Serializable {
    /**
     * A plain object has no readResolve, so Java deserialization creates a new instance; match it
     * with `is Normal`, not `==`.
     */
    object Normal : SearchNormalConnectionLaunchContext()

    data class FullPayload(
        val startStation: Station,
        val endStation: Station,
        val date: String,
        val viaStationsSlugs: List<Long>? = null,
        val isDateTimeArrival: Boolean = false,
        val connectionFilter: ConnectionFilter? = null
    ) : SearchNormalConnectionLaunchContext()
}
