package core.data.model.entity

import app.core.domain.model.SeatReservation
import pl.torrevex.domain.model.Connection
import pl.torrevex.domain.model.DiscountCard
import pl.torrevex.domain.model.Order
import pl.torrevex.domain.model.OrderWithTickets
import pl.torrevex.domain.model.Passenger
import pl.torrevex.domain.model.Price
import pl.torrevex.domain.model.ReservationResponse
import pl.torrevex.domain.model.SeasonOffer
import java.io.Serializable

// Serializable holders the other version's Icepick bundlers (pl.melvoza.garralix.model.bundlers) put
// in a Bundle in place of a bare list; each bundler reads back the list it wrote.

class ConnectionList(val connections: List<Connection>?) : Serializable

class DiscountCardList(val discountCards: List<DiscountCard>?) : Serializable

class OrderList(val orders: List<Order>?) : Serializable

class OrderListHolder(val orders: List<OrderWithTickets>?) : Serializable

class PassengerList(val passengers: List<Passenger>?) : Serializable

class PriceList(val prices: List<Price>?) : Serializable

class ReservationResponseList(val reservationResponses: List<ReservationResponse>?) : Serializable

class SeasonOfferList(val seasonOffers: List<SeasonOffer>?) : Serializable

class SeatReservationList(val seats: List<SeatReservation>?) : Serializable
