package pl.torrevex.data.rest.model

import java.io.Serializable
import u3.c_2

/**
 * Because this implements Serializable, the PassengerJson and ExtraRequestJson values it holds
 * must also be serializable.
 */
data class LoggedOutRequestJson(
        @c_2("ticket_owner")
        val ticketOwner: PassengerJson? = null,

        @c_2("passengers")
        val passengers: List<PassengerJson>? = null,

        @c_2("extras")
        val extras: List<ExtraRequestJson>? = null
) : Serializable
