/*
 * Serializable pair of a ticket issuer's name and nip string.
 */
package pl.torrevex.domain.model

import java.io.Serializable

data class TicketIssuer(
    val name: String,
    val nip: String
) : Serializable
