/*
 * Closed set of notification outcomes (a message tied to an order id, an error, or none), so a
 * when over it can be exhaustive.
 */
package pl.torrevex.domain.model

import java.io.Serializable

sealed class Notification : Serializable {

    /**
     * Subtypes override the three properties as constructor fields, so equals and copy include
     * them.
     */
    sealed class Message(open val title: String, open val message: String, open val payload: Map<String, String>) : Notification() {

        data class RenewSeasonTicket(
            val orderId: Long,
            override val title: String,
            override val message: String,
            override val payload: Map<String, String>
        ) : Message(title, message, payload)

        data class GetTicket(
            val orderId: Long,
            override val title: String,
            override val message: String,
            override val payload: Map<String, String>
        ) : Message(title, message, payload)
    }

    data class Error(val throwable: Throwable) : Notification()

    /**
     * Single shared instance for the empty case.
     */
    object NoMessage : Notification()
}
