/*
 * Describes a reservation request body: extras, tariff ids, ticket owner, main ticket number and
 * passengers, each under its JSON key.
 */
package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a partial request can be built by naming only
 * the arguments it needs.
 */
data class ReservationRequestJson(
    @SerializedName("extras")
    val extras: List<TypeIdJson>? = null,

    @SerializedName("tariff_ids")
    val tariffIds: List<Int>? = null,

    @SerializedName("ticket_owner")
    val ticketOwner: PassengerJson? = null,

    @SerializedName("main_ticket_nr")
    val mainTicketNumber: String? = null,

    @SerializedName("passengers")
    val PassengerJsons: List<PassengerJson>? = null
)
