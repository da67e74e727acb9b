package pl.torrevex.data.rest.model

import payment2.PaymentMethodFactory
import pl.torrevex.domain.model.PaymentMethodsAdditionalData
import pl.torrevex.domain.model.ReservationResponse
import u3.c_2
import java.util.Calendar

data class ReservationResponseJson(
        @c_2("price") var price: String? = null,
        @c_2("passengers") val passengers: List<ReservationPassengerJson>? = null,
        @c_2("reservation_id") val reservationId: Int? = null,
        @c_2("payment_id") val paymentId: Int? = null,
        @c_2("connection_id") val connectionId: Long? = null,
        @c_2("extras") val reservationExtras: List<ReservationExtraJson>? = null,
        @c_2("requested_bikes_count") val requestedBikesCount: Int? = null,
        @c_2("available_bikes_count") val availableBikesCounts: Int? = null,
        @c_2("warnings") val warnings: List<TextWithHeaderJson>? = null,
        @c_2("start_station_id") val startStationId: Long? = null,
        @c_2("end_station_id") val endStationId: Long? = null,
        @c_2("start_datetime") val startDatetime: Calendar? = null,
        @c_2("end_datetime") val endDatetime: Calendar? = null,
        @c_2("status") val status: String? = null,
        @c_2("tariff_names") val tariffNames: List<String>? = null,
        @c_2("validity_limits") val validityLimits: List<ValidityLimitJson>? = emptyList(),
        @c_2("tos_dict") val carrierTerms: List<TosJson> ? = null,
        @c_2("coupon_available") val couponAvailable: Boolean = false,
        @c_2("combined_info") val combinedInfo: List<CombinedInfoJson>? = null,
        @c_2("is_network") val isNetwork: Boolean = false,
        @c_2("is_refundable") val isRefundable: Boolean = false,
        @c_2("is_season") val isSeason: Boolean = false,
        @c_2("is_return") val isReturn: Boolean = false,
        @c_2("is_zonal") val isZonal: Boolean = false,
        @c_2("is_special_event") val isSpecialEvent: Boolean = false,
        @c_2("offer_extracts") val offerExtracts: String? = null,
        @c_2("is_seat_booking") val isSeatBooking: Boolean = false,
        @c_2("tariff_rules") val tariffRules: List<TextWithHeaderJson> ? = null,
        @c_2("remote_order_info") val remoteOrderInfo: List<TextWithHeaderJson>? = null,
        @c_2("valid_from") val validFrom: Calendar? = null,
        @c_2("valid_to") val validTo: Calendar? = null,
        @c_2("payment_methods") val paymentMethods: List<PaymentMethodJson>? = null,
        @c_2("is_tos_consent_required") val isTosConsentRequired: Boolean? = null,
        @c_2("exchange") val exchange: List<TextWithHeaderJson>? = null,
        @c_2("ic_price_levels_info") val priceLevels: List<PriceLevelsInfoJson> ? = null,
        @c_2("tax") val tax: Double? = null
) {

    // Writes amountToPay into the passed paymentMethodsAdditionalData, so the caller's object is
    // changed as a side effect of the mapping.
    fun toDomain(paymentMethodsAdditionalData: PaymentMethodsAdditionalData): ReservationResponse {
        // set before the payment methods are built from the additional data
        val amountToPay = price?.toDoubleOrNull() ?: 0.0
        // A missing or unparsable price becomes 0.0. For example, "12.50" gives 12.5, while
        // "12,50" fails to parse and gives 0.0. The price string itself is passed on unchanged.
        paymentMethodsAdditionalData.amountToPay = amountToPay
        return ReservationResponse(
                price = price ?: "",
                passengers = passengers?.map { it.toDomain() } ?: emptyList(),
                reservationId = reservationId ?: 0,
                paymentId = paymentId ?: 0,
                connectionId = connectionId ?: 0,
                reservationExtras = reservationExtras?.map { it.toDomain() } ?: emptyList(),
                requestedBikesCount = requestedBikesCount ?: 0,
                availableBikesCount = availableBikesCounts ?: 0,
                warnings = warnings?.map { it.toDomain() } ?: emptyList(),
                startStationId = startStationId ?: 0,
                endStationId = endStationId ?: 0,
                startDateTime = startDatetime ?: Calendar.getInstance(),
                endDateTime = endDatetime ?: Calendar.getInstance(),
                status = status ?: "",
                tariffNames = tariffNames ?: emptyList(),
                validityLimits = validityLimits?.map { it.toDomain() } ?: emptyList(),
                carrierTerms = carrierTerms?.mapNotNull { it.toDomain() } ?: emptyList(),
                couponAvailable = couponAvailable,
                combinedInfo = combinedInfo?.map { it.toDomain() } ?: emptyList(),
                isNetwork = isNetwork,
                isRefundable = isRefundable,
                isSeason = isSeason,
                isReturn = isReturn,
                isZonal = isZonal,
                isSpecialEvent = isSpecialEvent,
                offerExtracts = offerExtracts ?: "",
                isSeatBooking = isSeatBooking,
                tariffRules = tariffRules?.map { it.toDomain() },
                remoteOrderInfo = remoteOrderInfo?.map { it.toDomain() },
                validFrom = validFrom,
                validTo = validTo,
                paymentMethods = PaymentMethodFactory.createPaymentMethods(paymentMethods ?: emptyList(), paymentMethodsAdditionalData),
                isTosConsentRequired = isTosConsentRequired == true,
                exchange = exchange?.map { it.toDomain()} ?: emptyList(),
                priceLevels = priceLevels?.map { it.toDomain() } ?: emptyList(),
                tax = tax ?: 0.0
        )

    }
}
