package pl.torrevex.data.rest.model

import payment2.PaymentMethodFactory.INSTANCE as PaymentMethodFactory
import pl.torrevex.domain.model.PaymentMethodsAdditionalData
import pl.torrevex.domain.model.ReservationResponse
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The SerializedName keys tie each property to a JSON field, so renaming a property does not
 * change the wire format, but changing a key does. The properties are nullable or defaulted so the
 * object can be built when fields are absent. price is the only var.
 */
data class ReservationResponseJson(
        @SerializedName("price") var price: String? = null,
        @SerializedName("passengers") val passengers: List<ReservationPassengerJson>? = null,
        @SerializedName("reservation_id") val reservationId: Int? = null,
        @SerializedName("payment_id") val paymentId: Int? = null,
        @SerializedName("connection_id") val connectionId: Long? = null,
        @SerializedName("extras") val reservationExtras: List<ReservationExtraJson>? = null,
        @SerializedName("requested_bikes_count") val requestedBikesCount: Int? = null,
        @SerializedName("available_bikes_count") val availableBikesCounts: Int? = null,
        @SerializedName("warnings") val warnings: List<TextWithHeaderJson>? = null,
        @SerializedName("start_station_id") val startStationId: Long? = null,
        @SerializedName("end_station_id") val endStationId: Long? = null,
        @SerializedName("start_datetime") val startDatetime: Calendar? = null,
        @SerializedName("end_datetime") val endDatetime: Calendar? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("tariff_names") val tariffNames: List<String>? = null,
        @SerializedName("validity_limits") val validityLimits: List<ValidityLimitJson>? = emptyList(),
        @SerializedName("tos_dict") val carrierTerms: List<TosJson> ? = null,
        @SerializedName("coupon_available") val couponAvailable: Boolean = false,
        @SerializedName("combined_info") val combinedInfo: List<CombinedInfoJson>? = null,
        @SerializedName("is_network") val isNetwork: Boolean = false,
        @SerializedName("is_refundable") val isRefundable: Boolean = false,
        @SerializedName("is_season") val isSeason: Boolean = false,
        @SerializedName("is_return") val isReturn: Boolean = false,
        @SerializedName("is_zonal") val isZonal: Boolean = false,
        @SerializedName("is_special_event") val isSpecialEvent: Boolean = false,
        @SerializedName("offer_extracts") val offerExtracts: String? = null,
        @SerializedName("is_seat_booking") val isSeatBooking: Boolean = false,
        @SerializedName("tariff_rules") val tariffRules: List<TextWithHeaderJson> ? = null,
        @SerializedName("remote_order_info") val remoteOrderInfo: List<TextWithHeaderJson>? = null,
        @SerializedName("valid_from") val validFrom: Calendar? = null,
        @SerializedName("valid_to") val validTo: Calendar? = null,
        @SerializedName("payment_methods") val paymentMethods: List<PaymentMethodJson>? = null,
        @SerializedName("is_tos_consent_required") val isTosConsentRequired: Boolean? = null,
        @SerializedName("exchange") val exchange: List<TextWithHeaderJson>? = null,
        @SerializedName("ic_price_levels_info") val priceLevels: List<PriceLevelsInfoJson> ? = null,
        @SerializedName("tax") val tax: Double? = null
) {

    // Nullable lists become empty lists, numbers become 0 or 0.0, and strings become empty
    // strings. A missing isTosConsentRequired becomes false. A missing start or end datetime
    // becomes a new Calendar holding the current time. tariffRules, remoteOrderInfo, validFrom and
    // validTo stay null when absent. carrierTerms uses mapNotNull, so entries whose conversion
    // returns null are dropped. The passed paymentMethodsAdditionalData is changed in place, and
    // the caller still sees that change after this returns.
    fun toDomain(paymentMethodsAdditionalData: PaymentMethodsAdditionalData): ReservationResponse {
        // set before the payment methods are built from the additional data
        val amountToPay = price?.toDoubleOrNull() ?: 0.0
        // A price of "12.50" gives 12.5, while "12,50", "abc" or a null price all give 0.0. In
        // those last cases the payment methods see a zero amount, but the domain price field still
        // carries the original string, or an empty string when price is null.
        paymentMethodsAdditionalData.amountToPay = amountToPay
        // The arguments are evaluated in order, so nested conversions run before
        // createPaymentMethods. A null payment method list still reaches the factory, as an empty
        // list, along with the updated additional data.
        return ReservationResponse(
                price = price ?: "",
                passengers = passengers?.map { it.toDomain() } ?: emptyList(),
                reservationId = reservationId ?: 0,
                paymentId = paymentId ?: 0,
                connectionId = connectionId ?: 0,
                reservationExtras = reservationExtras?.map { it.toDomain() } ?: emptyList(),
                requestedBikesCount = requestedBikesCount ?: 0,
                availableBikesCounts = availableBikesCounts ?: 0,
                warnings = warnings?.map { it.toDomain() } ?: emptyList(),
                startStationId = startStationId ?: 0,
                endStationId = endStationId ?: 0,
                startDatetime = startDatetime ?: Calendar.getInstance(),
                endDatetime = endDatetime ?: Calendar.getInstance(),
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
