/*
 * Models a ticket currently on offer as one of three cases, each wrapping an order with its
 * tickets plus a passenger discount text. The cases differ only in how title picks its text, and
 * detailInfo returns the discount text because no case overrides it. The nested counter formats
 * one discount as a count and a name, such as 2 x Student.
 */
package pl.torrevex.domain.model

import java.io.Serializable

sealed class CurrentAvailableTicket(
    open val orderWithTickets: OrderWithTickets,
    open val passengersDiscountInfo: String
) : Serializable {

    abstract fun title(): String

    open fun detailInfo() = passengersDiscountInfo

    data class Season(
        override val orderWithTickets: OrderWithTickets,
        override val passengersDiscountInfo: String
    ) : CurrentAvailableTicket(orderWithTickets, passengersDiscountInfo) {
        override fun title() = orderWithTickets.ticketName
    }

    data class Normal(
        override val orderWithTickets: OrderWithTickets,
        override val passengersDiscountInfo: String
    ) : CurrentAvailableTicket(orderWithTickets, passengersDiscountInfo) {
        override fun title() = orderWithTickets.ticketName
    }

    data class RegioCard(
        override val orderWithTickets: OrderWithTickets,
        override val passengersDiscountInfo: String
    ) : CurrentAvailableTicket(orderWithTickets, passengersDiscountInfo) {
        /**
         * Uses the tariff name of the order's first ticket, and falls back to an empty title when
         * the order holds no tickets.
         */
        override fun title() = orderWithTickets.tickets.firstOrNull()?.tariffName ?: ""
    }

    data class PassengerDiscountCounter(val discountName: String, val count: Int) {
        override fun toString(): String {
            return "$count x $discountName"
        }
    }
}
