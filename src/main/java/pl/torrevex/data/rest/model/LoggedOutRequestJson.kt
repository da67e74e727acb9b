/*
 * Serializable Gson request for a user who is not logged in, carrying the ticket owner, the
 * passenger list and the requested extras.
 */
package pl.torrevex.data.rest.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class LoggedOutRequestJson(
        @SerializedName("ticket_owner")
        val ticketOwner: PassengerJson? = null,

        @SerializedName("passengers")
        val passengers: List<PassengerJson>? = null,

        @SerializedName("extras")
        val extras: List<ExtraRequestJson>? = null
) : Serializable
