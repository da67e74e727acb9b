package pl.garralix.data.rest.model

import app.domain.model.entity.Order
import app.domain.model.entity.SeatsReservation
import com.google.gson.annotations.SerializedName

data class OrderJson(
        @SerializedName("id") val id: Int,
        @SerializedName("start_station_id") val startStationId: Int? = null,
        @SerializedName("end_station_id") val endStationId: Int? = null,
        @SerializedName("start_datetime") val startDatetime: String? = null,
        @SerializedName("end_datetime") val endDatetime: String? = null,
        @SerializedName("valid_from") val validFrom: String? = null,
        @SerializedName("valid_to") val validTo: String? = null,
        @SerializedName("can_be_returned") val canBeReturned: Boolean? = null,
        @SerializedName("can_be_exchanged") val canBeExchanged: Boolean? = null,
        @SerializedName("brand_ids") val brandIds: List<Int>? = null,
        @SerializedName("changes") val changes: Int? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("returnable_price") val returnablePrice: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("connection_id") val connectionId: Int? = null,
        @SerializedName("payment_id") val paymentId: Int? = null,
        @SerializedName("is_season") val isSeason: Boolean? = null,
        @SerializedName("seats_reservations") val seatsReservations: List<SeatsReservationJson>? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("is_zonal") val isZonal: Boolean? = null,
        @SerializedName("is_network") val isNetwork: Boolean? = null,
        @SerializedName("is_renewable") val isRenewable: Boolean? = null,
        @SerializedName("is_regiocard") val isRegioCard: Boolean? = null,
        @SerializedName("is_return_booking_available") val isReturnBookingAvailable: Boolean? = null,
        @SerializedName("is_travel_plan_available") val isTravelPlanAvailable: Boolean? = null,
        @SerializedName("ticket_owners") val ticketOwners: List<String>? = null
) {
    // Missing values fall back to empty strings, empty lists, zero ids and false flags
    fun toDomain() = Order(
            id,
            startStationId,
            endStationId,
            startDatetime ?: "",
            endDatetime ?: "",
            validFrom ?: "",
            validTo ?: "",
            canBeReturned == true,
            canBeExchanged == true,
            brandIds ?: emptyList(),
            changes,
            price ?: "",
            returnablePrice ?: "",
            status ?: "",
            connectionId ?: 0,
            paymentId ?: 0,
            isSeason == true,
            seatsReservations?.map { it.toDomain() } ?: emptyList(),
            name ?: "",
            isZonal == true,
            isNetwork == true,
            isRenewable == true,
            isRegioCard ?: false,
            isReturnBookingAvailable == true,
            isTravelPlanAvailable == true,
            ticketOwners ?: emptyList()
    )

    companion object {

        fun fromDomains(orders: List<Order>) = orders.map {
            // Arguments are positional, so swapping two neighbours of the same type, such as
            // startDatetime and endDatetime, would still compile but store each value in the wrong
            // field.
            OrderJson(
                    it.id,
                    it.startStationId,
                    it.endStationId,
                    it.startDatetime,
                    it.endDatetime,
                    it.validFrom,
                    it.validTo,
                    it.canBeReturned,
                    it.canBeExchanged,
                    it.brandIds,
                    it.changes,
                    it.price,
                    it.returnablePrice,
                    it.status,
                    it.connectionId,
                    it.paymentId,
                    it.isSeason,
                    it.seatsReservations.map { reservation: SeatsReservation -> SeatsReservationJson.fromDomain(reservation) },
                    it.name,
                    it.isZonal,
                    it.isNetwork,
                    it.isRenewable,
                    it.isRegioCard,
                    it.isReturnBookingAvailable,
                    it.isTravelPlanAvailable,
                    it.ticketOwners
            )
        }

        @JvmStatic
        fun toDomains(orders: List<OrderJson>) = orders.map { it.toDomain() }
    }
}
