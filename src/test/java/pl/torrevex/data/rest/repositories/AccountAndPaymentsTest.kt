package pl.torrevex.data.rest.repositories

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.torrevex.data.DataLayer
import pl.torrevex.data.DataLayer.Companion.get
import pl.torrevex.data.DataLayer.Companion.run
import pl.torrevex.domain.model.Banner
import pl.torrevex.domain.model.BlikAlias
import pl.torrevex.domain.model.ConnectionPayload
import pl.torrevex.domain.model.Connection
import pl.torrevex.domain.model.Favourite
import pl.torrevex.domain.model.OrderWithTickets
import pl.torrevex.domain.model.Passenger
import pl.torrevex.domain.model.PaymentCard
import pl.torrevex.domain.model.PaymentResponse
import pl.torrevex.domain.model.RegisterP24PaymentCardResponse
import pl.torrevex.domain.model.ReservationRequest
import pl.torrevex.domain.model.ReservationResponse
import pl.torrevex.domain.model.SpecialEvent
import okhttp3.ResponseBody
import java.time.LocalDate

/** The signed-in user's services: passengers, favourites, saved cards and card payments, BLIK aliases, orders. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountAndPaymentsTest {
    private val data = DataLayer()

    @Before
    fun signIn() {
        assertTrue(get(ReferenceDataRepository(data.api, data.dictionariesDb).session))
        data.signIn()
    }

    @After
    fun tearDown() = data.close()

    private fun reserve(): ReservationResponse {
        val connections: List<Connection> = get(TorrevexConnectionRepository(data.api, data.signedApi, data.dictionariesDb)
            .createReservation(ConnectionPayload("zalesie-glowne", "debnica", LocalDate.now().plusDays(2).toString() + "T06:00:00")))
        return get(ReservationRepository(data.api, data.signedApi, data.dictionariesDb)
            .createSeasonReservation(connections.first().id, ReservationRequest()))
    }

    @Test
    fun passengersAreAddedRenamedAndDeleted() {
        val passengers = PassengerRepositoryImpl(data.api, data.dictionariesDb)
        run(passengers.updatePassenger(Passenger(null, "Jan", "Kowalski", 22, "1990-05-01", null, null, listOf(), false, false, null, true, 0, null)))
        val added = get<List<Passenger>>(passengers.passengers).single { it.firstName == "Jan" }
        added.lastName = "Nowak"
        run(passengers.savePassenger(added))
        assertEquals("Nowak", get<List<Passenger>>(passengers.passengers).single { it.id == added.id }.lastName)
        run(passengers.deletePassenger(added.id!!))
        assertTrue(get<List<Passenger>>(passengers.passengers).none { it.id == added.id })
    }

    @Test
    fun favouriteRouteIsStoredAndListedWithItsStations() {
        val favourites = TicketRepository(data.api, data.dictionariesDb, data.userDb)
        get<Any>(favourites.addTickets(1, 5, listOf<Long>()))
        val list: List<Favourite> = get(favourites.tickets)
        val route = list.single()
        assertEquals("Zalesie Główne", route.startStation?.name)
        assertEquals("Lipowo Centralne", route.endStation?.name)
    }

    @Test
    fun bannersAndSpecialEventsAreRead() {
        val banners: List<Banner> = get(BannerRepositoryImpl(data.api).announcements)
        assertEquals(2, banners.size)
        val events: List<SpecialEvent> = get(SpecialEventRepositoryImpl(data.api, data.signedApi).addresses)
        val event: SpecialEvent = get(SpecialEventRepositoryImpl(data.api, data.signedApi).findAddress(events.single().slug))
        assertEquals(events.single().name, event.name)
    }

    @Test
    fun cardRegisteredThroughP24PaysAReservationAfter3DSecure() {
        val payments = PaymentRepository(data.api, data.p24, data.cardGateway)
        val transactionToken: String = get(payments.getStation(2))
        val registered: RegisterP24PaymentCardResponse = get(payments.updateStation(transactionToken, "4111111111111111", "12/30", "123", "Anna Nowak"))
        assertEquals(200, get<Int>(payments.getStationsByRegion(registered.data!!.redirectUrl)))
        val card = get<List<PaymentCard>>(UserRepositoryImpl(data.api).userRegions).single()
        assertTrue(card.isActive)

        val reservation = reserve()
        val started: PaymentResponse = get(payments.searchStationsPaged(reservation.paymentId.toString(), card.token, 1080, 1920))
        assertEquals(200, get<Int>(payments.getStationsByRegion(started.redirectUrl!!)))
        val order: OrderWithTickets = get(OrderRepositoryImpl(data.api).getClient(started.orderIds.single()))
        assertEquals("paid", order.status)
    }

    @Test
    fun paidBlikCodeSavesAnAliasForOneClickPayments() {
        val payments = PaymentRepository(data.api, data.p24, data.cardGateway)
        val first = reserve().paymentId.toString()
        assertTrue(get(payments.getStationsByCountry(first, "111111")))
        get<List<Long>>(payments.getStationsByName(first, "111111"))
        val alias = get<List<BlikAlias>>(UserRepositoryImpl(data.api).userAddresses).single()

        val second = reserve().paymentId.toString()
        assertTrue(get(payments.getNearbyStations(second, alias.id)))
        val orderIds: List<Long> = get(payments.getStationCode(second))
        val order: OrderWithTickets = get(OrderRepositoryImpl(data.api).getClient(orderIds.single()))
        assertEquals("paid", order.status)
    }

    @Test
    fun paidOrderHasAPdfTicketAndAnUnpaidOneIsCancelled() {
        val orders = OrderRepositoryImpl(data.api)
        val paymentId = reserve().paymentId.toString()
        val payments = PaymentRepository(data.api, data.p24, data.cardGateway)
        get<Boolean>(payments.getStationsByCountry(paymentId, "222222"))
        val paid = get<List<Long>>(payments.getStationsByName(paymentId, "222222")).single()
        val pdf: ResponseBody = get(orders.getClientById(paid))
        assertEquals("%PDF", String(pdf.bytes().copyOf(4)))

        val unpaid = reserve().reservationId.toLong()
        get<String>(orders.deleteClient(unpaid))
        assertEquals("cancelled", get<OrderWithTickets>(orders.getClient(unpaid)).status)
    }
}
