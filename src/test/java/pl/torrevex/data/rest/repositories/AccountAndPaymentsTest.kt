/*
 * Runs account and payment flows as a signed-in user against the REST repositories built from a
 * DataLayer fixture. The setup loads reference data into the dictionaries database and then signs
 * in. The passenger test adds, renames and deletes one passenger, checking the server list after
 * each step. The card test registers a card, follows the redirect until the card is active, then
 * pays a freshly made reservation with that card and checks the order is paid.
 */
package pl.torrevex.data.rest.repositories

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import fixture.DataLayer
import fixture.DataLayer.Companion.get
import fixture.DataLayer.Companion.run
import pl.torrevex.domain.model.ConnectionPayload
import pl.torrevex.domain.model.Connection
import pl.torrevex.domain.model.OrderWithTickets
import pl.torrevex.domain.model.Passenger
import pl.torrevex.domain.model.PaymentCard
import pl.torrevex.domain.model.PaymentResponse
import pl.torrevex.domain.model.RegisterP24PaymentCardResponse
import pl.torrevex.domain.model.ReservationRequest
import pl.torrevex.domain.model.ReservationResponse
import java.time.LocalDate

/** The signed-in user's passengers (added, renamed, deleted), and a card registered through P24 paying a reservation after 3-D Secure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountAndPaymentsTest {
    private val data = DataLayer()

    @Before
    fun signIn() {
        // The session must report true before signing in; reserve relies on this dictionary data,
        // since its connection search uses dictionariesDb.
        assertTrue(get(ReferenceDataRepository(data.api, data.dictionariesDb).session))
        data.signIn()
    }

    @After
    fun tearDown() = data.close()

    private fun reserve(): ReservationResponse {
        // Searches two days ahead. LocalDate.toString gives the ISO date, so the payload reads as
        // that day followed by T06:00:00. The first connection found is reserved with a default
        // ReservationRequest.
        val connections: List<Connection> = get(TorrevexConnectionRepository(data.api, data.signedApi, data.dictionariesDb)
            .createReservation(ConnectionPayload("zalesie-glowne", "debnica", LocalDate.now().plusDays(2).toString() + "T06:00:00")))
        return get(ReservationRepository(data.api, data.signedApi, data.dictionariesDb)
            .createSeasonReservation(connections.first().id, ReservationRequest()))
    }

    @Test
    fun passengersAreAddedRenamedAndDeleted() {
        val passengers = PassengerRepositoryImpl(data.api, data.dictionariesDb)
        // The passenger is sent without an id, so it is found again by first name and its id is
        // taken from the list.
        run(passengers.updatePassenger(Passenger(null, "Jan", "Kowalski", 22, "1990-05-01", null, null, listOf(), false, false, null, true, 0, null)))
        val added = get<List<Passenger>>(passengers.passengers).single { it.firstName == "Jan" }
        // The same object, with its id, is changed in place and saved, so the saved record is the
        // one already added.
        added.lastName = "Nowak"
        run(passengers.savePassenger(added))
        assertEquals("Nowak", get<List<Passenger>>(passengers.passengers).single { it.id == added.id }.lastName)
        run(passengers.deletePassenger(added.id!!))
        assertTrue(get<List<Passenger>>(passengers.passengers).none { it.id == added.id })
    }

    @Test
    fun cardRegisteredThroughP24PaysAReservationAfter3DSecure() {
        val payments = PaymentRepository(data.api, data.p24, data.cardGateway)
        // getStation(2) yields the transaction token that the card details are registered against.
        val transactionToken: String = get(payments.getStation(2))
        val registered: RegisterP24PaymentCardResponse = get(payments.updateStation(transactionToken, "4111111111111111", "12/30", "123", "Anna Nowak"))
        // Following the redirect URL must answer HTTP 200 before the card shows up as active
        // below.
        assertEquals(200, get<Int>(payments.getStationsByRegion(registered.data!!.redirectUrl)))
        // The signed-in user must have exactly one card, and it must be the one just registered.
        val card = get<List<PaymentCard>>(UserRepositoryImpl(data.api).userRegions).single()
        assertTrue(card.isActive)

        val reservation = reserve()
        // The payment is started with the reservation's payment id as a string and the card token.
        // Its redirect is followed the same way as in registration.
        val started: PaymentResponse = get(payments.searchStationsPaged(reservation.paymentId.toString(), card.token, 1080, 1920))
        assertEquals(200, get<Int>(payments.getStationsByRegion(started.redirectUrl!!)))
        // started.orderIds must hold exactly one id, and that order's status must read paid.
        val order: OrderWithTickets = get(OrderRepositoryImpl(data.api).getClient(started.orderIds.single()))
        assertEquals("paid", order.status)
    }
}
