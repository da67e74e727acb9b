/*
 * Serializable ticket owner holding a list of ticket ids and a name.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TicketOwner(
    val ticketIds: List<Long>,
    val firstName: String,
    val lastName: String
) : Serializable {
    /**
     * Replaces the data-class text and drops ticketIds, so "A" and "B" give "A B".
     */
    override fun toString() = "$firstName $lastName"
}
