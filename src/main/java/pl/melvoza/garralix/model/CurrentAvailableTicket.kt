/*
 * A sealed, Serializable family wraps an Order with a discount text, and each variant renders its
 * own title and date line. Normal shows the first ticket's start date, while Season and RegioCard
 * put that ticket's start and end dates into the active_order_date resource. Order titles come
 * from the order, but RegioCard titles come from its first ticket.
 */
package pl.melvoza.garralix.model

import java.io.Serializable

import app.presentation.common.util.resources.StationSource
import app.presentation.common.util.DateFormatter
import app.domain.core.model.Order

import pl.torrevex.R

sealed class CurrentAvailableTicket(
    open val orderWithTickets: Order,
    open val passengersDiscountInfo: String
) : Serializable {

    /**
     * No variant overrides this, so the detail line is always the discount text passed in at
     * construction.
     */
    open fun detailInfo(): String = passengersDiscountInfo

    abstract fun title(): String
    abstract fun dateInfo(resourcesProvider: StationSource): String

    data class Normal(
        override val orderWithTickets: Order,
        override val passengersDiscountInfo: String
    ) : CurrentAvailableTicket(orderWithTickets, passengersDiscountInfo) {

        /**
         * This needs at least one ticket, because first() throws on an empty collection; only
         * validFrom is shown, never an end date.
         */
        override fun dateInfo(resourcesProvider: StationSource): String = DateFormatter.getDateForCalendar(orderWithTickets.tickets.first().validFrom, false)
        override fun title(): String = orderWithTickets.name
    }

    data class Season(
        override val orderWithTickets: Order,
        override val passengersDiscountInfo: String
    ) : CurrentAvailableTicket(orderWithTickets, passengersDiscountInfo) {

        /**
         * The start and end come from the same first ticket; any later tickets in the order do not
         * affect the range.
         */
        override fun dateInfo(resourcesProvider: StationSource): String =
            resourcesProvider.provideString(
                R.string.active_order_date,
                DateFormatter.formatDate(orderWithTickets.tickets.first().validFrom),
                DateFormatter.formatDate(orderWithTickets.tickets.first().validTo)
            )

        override fun title(): String = orderWithTickets.name
    }

    data class RegioCard(
        override val orderWithTickets: Order,
        override val passengersDiscountInfo: String
    ) : CurrentAvailableTicket(orderWithTickets, passengersDiscountInfo) {

        override fun dateInfo(resourcesProvider: StationSource): String =
            resourcesProvider.provideString(
                R.string.active_order_date,
                DateFormatter.formatDate(orderWithTickets.tickets.first().validFrom),
                DateFormatter.formatDate(orderWithTickets.tickets.first().validTo)
            )


        /**
         * Unlike the other variants, the title is the first ticket's name rather than the order
         * name.
         */
        override fun title(): String = orderWithTickets.tickets.first().name
    }

    /**
     * This nested helper does not extend CurrentAvailableTicket; it only counts passengers per
     * discount.
     */
    data class PassengerDiscountCounter(
        val discountName: String,
        val count: Int
    ) {

        /**
         * For example, count 2 with discountName "Student" renders as "2 x Student".
         */
        override fun toString(): String = "$count x $discountName"
    }

    companion object {
        private const val NORMAL_DISCOUNT_ID = 22
    }
}
