/*
 * Carries one reservation's price, passengers, connection, stations, dates, tariff and payment
 * details as a serializable value, with a companion helper that totals the prices of several
 * reservations. Passengers and both stations are mutable, and the stations start as null.
 */
package pl.torrevex.domain.model

import java.io.Serializable
import java.util.Calendar

/**
 * Java serialization of an instance also needs every non-null property value, such as a
 * ReservationPassenger or Station, to be serializable.
 */
data class ReservationResponse(
    val price: String,
    var passengers: List<ReservationPassenger>,
    val reservationId: Int,
    val paymentId: Int,
    val connectionId: Long,
    val reservationExtras: List<ReservationExtra>,
    val requestedBikesCount: Int,
    val availableBikesCounts: Int,
    val warnings: List<TextWithHeader>,
    val startStationId: Long,
    val endStationId: Long,
    val startDatetime: Calendar,
    val endDatetime: Calendar,
    val status: String,
    val tariffNames: List<String>,
    val validityLimits: List<ValidityLimit>,
    val carrierTerms: List<Tos>,
    val couponAvailable: Boolean,
    val combinedInfo: List<CombinedInfo>,
    val isNetwork: Boolean,
    val isRefundable: Boolean,
    val isSeason: Boolean,
    val isReturn: Boolean,
    val isZonal: Boolean,
    val isSpecialEvent: Boolean,
    val offerExtracts: String,
    val isSeatBooking: Boolean,
    val tariffRules: List<TextWithHeader>?,
    val remoteOrderInfo: List<TextWithHeader>?,
    val validFrom: Calendar?,
    val validTo: Calendar?,
    val paymentMethods: List<PaymentMethod>?,
    val isTosConsentRequired: Boolean,
    val exchange: List<TextWithHeader>,
    val priceLevels: List<PriceLevelsInfo>,
    val tax: Double,
    var startStation: Station? = null,
    var endStation: Station? = null
) : Serializable {
    companion object{
        // Sums the prices that parse as numbers; unparsable prices are skipped.
        fun getPriceFromReservations(reservations: List<ReservationResponse>?): Double {
            return reservations?.mapNotNull { it.price.toDoubleOrNull() }?.sum() ?: 0.0
        }
    }
}
