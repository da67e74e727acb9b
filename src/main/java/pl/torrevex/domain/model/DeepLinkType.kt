/*
 * Classifies a deep link either as a data kind that carries its segment string, with the same four
 * kinds as the routes, or as one of two error kinds.
 */
package pl.torrevex.domain.model

sealed class DeepLinkType {
    sealed class Data(open val segment: String) : DeepLinkType() {
        data class Search(override val segment: String) : Data(segment)
        data class Ticket(override val segment: String) : Data(segment)
        data class ConnectionDetails(override val segment: String) : Data(segment)
        data class Opener(override val segment: String) : Data(segment)
    }
    sealed class Error : DeepLinkType() {
        object Invalid : Error()
        object ParseData : Error()
    }
}
