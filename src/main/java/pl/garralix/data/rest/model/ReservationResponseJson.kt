package pl.garralix.data.rest.model

import com.google.gson.annotations.SerializedName
import core.domain.common.model.ReservationResponse
import org.threeten.bp.ZonedDateTime

/**
 * Every parameter has a default, so a key absent from the JSON can leave its field at that
 * default. The lists default to null, apart from validityLimits, which starts as an empty list.
 * price is the only var, so it is the only field that can be reassigned after parsing.
 */
data class ReservationResponseJson(
    @SerializedName("price")                    var price: String? = null,
    @SerializedName("passengers")               val passengers: List<ReservationPassengerJson>? = null,
    @SerializedName("reservation_id")           val reservationId: Int? = null,
    @SerializedName("payment_id")               val paymentId: Int? = null,
    @SerializedName("connection_id")            val connectionId: Int? = null,
    @SerializedName("extras")                   val reservationExtras: List<ReservationExtraJson>? = null,
    @SerializedName("requested_bikes_count")    val requestedBikesCount: Int? = null,
    @SerializedName("available_bikes_count")    val availableBikesCounts: Int? = null,
    @SerializedName("start_station_id")         val startStationId: Int? = null,
    @SerializedName("end_station_id")           val endStationId: Int? = null,
    @SerializedName("start_datetime")           val startDatetime: ZonedDateTime? = null,
    @SerializedName("end_datetime")             val endDatetime: ZonedDateTime? = null,
    @SerializedName("status")                   val status: String? = null,
    @SerializedName("tariff_names")             val tariffNames: List<String>? = null,
    @SerializedName("validity_limits")          val validityLimits: List<ValidityLimitJson>? = listOf(),
    @SerializedName("tos_dict")                 val carrierTerms: List<TosJson>? = null,
    @SerializedName("coupon_available")         val couponAvailable: Boolean = false,
    @SerializedName("combined_info")            val combinedInfo: List<CombinedInfoJson>? = null,
    @SerializedName("is_network")               val isNetwork: Boolean = false,
    @SerializedName("is_refundable")            val isRefundable: Boolean = false,
    @SerializedName("is_season")                val isSeason: Boolean = false,
    @SerializedName("is_return")                val isReturn: Boolean = false,
    @SerializedName("is_zonal")                 val isZonal: Boolean = false,
    @SerializedName("is_special_event")         val isSpecialEvent: Boolean = false,
    @SerializedName("seats_reservations")       val seatsReservations: List<SeatsReservationResponseJson>? = null,
    @SerializedName("offer_extracts")           val offerExtracts: String? = null,
    @SerializedName("is_seat_booking")          val isSeatBooking: Boolean = false
) {
    // Arguments are positional, so their order must match the ReservationResponse constructor
    // exactly. Nulls become "", 0 or emptyList(), so a missing reservation_id yields 0, which
    // looks the same as a real id of 0. A missing start or end datetime becomes the clock time at
    // the moment of the call, so two calls can give different values.
    fun toDomain() = ReservationResponse(
        price ?: "",
        passengers?.map { it.toDomain() } ?: emptyList(),
        reservationId ?: 0,
        paymentId ?: 0,
        connectionId ?: 0,
        reservationExtras?.map { it.toDomain() } ?: emptyList(),
        requestedBikesCount ?: 0,
        availableBikesCounts ?: 0,
        startStationId ?: 0,
        endStationId ?: 0,
        startDatetime ?: ZonedDateTime.now(),
        endDatetime ?: ZonedDateTime.now(),
        status ?: "",
        tariffNames ?: emptyList(),
        validityLimits?.map { it.toDomain() } ?: emptyList(),
        carrierTerms?.map { it.toDomain() } ?: emptyList(),
        couponAvailable,
        combinedInfo?.map { it.toDomain() } ?: emptyList(),
        isNetwork,
        isRefundable,
        isSeason,
        isReturn,
        isZonal,
        isSpecialEvent,
        seatsReservations?.map { it.toDomain() } ?: emptyList(),
        offerExtracts ?: "",
        isSeatBooking
    )
}
