/*
 * Describes the result of reading a deep link: no link, a failure that carries its throwable, or a
 * route whose four cases each keep the raw payload string.
 */
package pl.torrevex.domain.model

import java.io.Serializable

sealed class DeepLink : Serializable {
    object NoDeepLink : DeepLink()
    data class Error(val throwable: Throwable) : DeepLink()
    sealed class Route(open val payload: String) : DeepLink() {
        data class ConnectionDetails(override val payload: String) : Route(payload)
        data class Search(override val payload: String) : Route(payload)
        data class Ticket(override val payload: String) : Route(payload)
        data class Opener(override val payload: String) : Route(payload)
    }
}
