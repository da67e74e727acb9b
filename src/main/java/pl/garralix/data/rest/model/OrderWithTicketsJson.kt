package pl.garralix.data.rest.model

import app.domain.base.model.Order
import com.google.gson.annotations.SerializedName

data class OrderWithTicketsJson(
    @SerializedName("id") val id: Int? = null,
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
    @SerializedName("payment_method") val paymentMethod: String? = null,
    @SerializedName("is_season") val isSeason: Boolean? = null,
    @SerializedName("seats_reservations") val seatsReservations: List<SeatsReservationJson>? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_zonal") val isZonal: Boolean? = null,
    @SerializedName("is_network") val isNetwork: Boolean? = null,
    @SerializedName("is_renewable") val isRenewable: Boolean? = null,
    @SerializedName("is_regiocard") val isRegioCard: Boolean? = null,
    @SerializedName("is_return_booking_available") val isReturnBookingAvailable: Boolean? = null,
    @SerializedName("is_travel_plan_available") val isTravelPlanAvailable: Boolean? = null,
    @SerializedName("ticket_owners") val ticketOwners: List<String>? = null,
    @SerializedName("tickets") val tickets: List<TicketJson>? = null
) {
    // Nullable flags are compared with == true so that both null and false map to false. Nested
    // lists fall back to emptyList() when absent. Each ticket also receives the order-level
    // regio-card flag, so with "is_regiocard" missing every ticket is built with false. The id,
    // connectionId and paymentId fields become 0 when absent, so a 0 in the domain model cannot be
    // told apart from a missing value.
    fun toDomain() = Order(
        id = this.id ?: 0,
        startStationId = this.startStationId,
        endStationId = this.endStationId,
        startDatetime = this.startDatetime.orEmpty(),
        endDatetime = this.endDatetime.orEmpty(),
        validFrom = this.validFrom.orEmpty(),
        validTo = this.validTo.orEmpty(),
        canBeReturned = this.canBeReturned == true,
        canBeExchanged = this.canBeExchanged == true,
        brandIds = this.brandIds.orEmpty(),
        changes = this.changes ?: 0,
        price = this.price.orEmpty(),
        returnablePrice = this.returnablePrice.orEmpty(),
        status = this.status.orEmpty(),
        connectionId = this.connectionId ?: 0,
        paymentId = this.paymentId ?: 0,
        paymentMethod = this.paymentMethod.orEmpty(),
        isSeason = this.isSeason == true,
        seatsReservations = this.seatsReservations?.map { it.toDomain() } ?: emptyList(),
        name = this.name.orEmpty(),
        isZonal = this.isZonal == true,
        isNetwork = this.isNetwork == true,
        isRenewable = this.isRenewable == true,
        isRegioCard = this.isRegioCard == true,
        isReturnBookingAvailable = this.isReturnBookingAvailable == true,
        isTravelPlanAvailable = this.isTravelPlanAvailable == true,
        ticketOwners = this.ticketOwners.orEmpty(),
        tickets = this.tickets?.map { it.toDomain(this.isRegioCard == true) } ?: emptyList()
    )

    companion object {
        @JvmStatic
        fun fromDomain(order: Order) = OrderWithTicketsJson(
            id = order.id,
            startStationId = order.startStationId,
            endStationId = order.endStationId,
            startDatetime = order.startDatetime,
            endDatetime = order.endDatetime,
            validFrom = order.validFrom,
            validTo = order.validTo,
            canBeReturned = order.canBeReturned,
            canBeExchanged = order.canBeExchanged,
            brandIds = order.brandIds,
            changes = order.changes,
            price = order.price,
            returnablePrice = order.returnablePrice,
            status = order.status,
            connectionId = order.connectionId,
            paymentId = order.paymentId,
            paymentMethod = order.paymentMethod,
            isSeason = order.isSeason,
            seatsReservations = order.seatsReservations.map(SeatsReservationJson::fromDomain),
            name = order.name,
            isZonal = order.isZonal,
            isNetwork = order.isNetwork,
            isRenewable = order.isRenewable,
            isRegioCard = order.isRegioCard,
            isReturnBookingAvailable = order.isReturnBookingAvailable,
            isTravelPlanAvailable = order.isTravelPlanAvailable,
            ticketOwners = order.ticketOwners,
            tickets = order.tickets.map(TicketJson::fromDomain)
        )
    }
}
