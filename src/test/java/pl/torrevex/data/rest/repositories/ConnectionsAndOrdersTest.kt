/*
 * Checks connection search, payment and season renewal with the dictionaries downloaded before
 * each test. search builds a repository, searches tomorrow at 06:00 with an optional filter and
 * returns the results. The first test checks that stations, brand and train attributes are filled
 * in from the dictionaries. The other two sign in, reserve, and drive a payment through
 * getStationsByCountry and getStationsByName, then check either that the order stays unpaid or
 * that a renewal starts the day after the season ends.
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
import pl.torrevex.domain.model.Connection
import pl.torrevex.domain.model.ConnectionFilter
import pl.torrevex.domain.model.ConnectionPayload
import pl.torrevex.domain.model.OrderWithTickets
import pl.torrevex.domain.model.ReservationRequest
import pl.torrevex.domain.model.ReservationResponse
import pl.torrevex.domain.model.SeasonReservation
import java.time.LocalDate
import java.util.Calendar

/**
 * Connection search completed from the downloaded dictionaries, a declined BLIK code, and a monthly season ticket's renewal, as
 * the repositories do them against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectionsAndOrdersTest {
    private val data = DataLayer()
    /**
     * Fixed once per test instance, so every search in a test uses the same date and time.
     */
    private val tomorrow = LocalDate.now().plusDays(1).toString() + "T06:00:00"

    @Before
    fun downloadDictionaries() {
        assertTrue(get(ReferenceDataRepository(data.api, data.dictionariesDb).session))
    }

    @After
    fun tearDown() = data.close()

    /**
     * When no filter is passed, a default ConnectionFilter is used.
     */
    private fun search(from: String, to: String, filter: ConnectionFilter = ConnectionFilter()): List<Connection> =
        get(TorrevexConnectionRepository(data.api, data.signedApi, data.dictionariesDb)
            .createReservation(ConnectionPayload(from, to, tomorrow, connectionFilter = filter)))

    @Test
    fun searchReturnsConnectionsCompletedFromTheDictionaries() {
        val connections = search("zalesie-glowne", "lipowo-centralne")
        assertTrue(connections.isNotEmpty())
        val first = connections.first()
        assertEquals("Zalesie Główne", first.startStation?.name)
        assertEquals("Lipowo Centralne", first.endStation?.name)
        assertEquals("EXP", first.trains.first().brand?.name)
        // The attribute names are compared as a list, so their order matters as well as their
        // contents.
        assertEquals(listOf("Wi-Fi", "Klimatyzacja", "Przewóz rowerów"), first.trains.first().trainAttributes?.map { it.name })
    }

    private fun reserve(): ReservationResponse {
        val connection = search("zalesie-glowne", "lipowo-centralne").first()
        return get(ReservationRepository(data.api, data.signedApi, data.dictionariesDb)
            .createSeasonReservation(connection.id, ReservationRequest()))
    }

    @Test
    fun declinedBlikCodeLeavesTheOrderUnpaid() {
        data.signIn()
        val reservation = reserve()
        val payments = PaymentRepository(data.api, data.p24, data.cardGateway)
        val paymentId = reservation.paymentId.toString()
        // This returns true even for a code the next step declines, so success here says nothing
        // about the outcome.
        assertTrue(get(payments.getStationsByCountry(paymentId, "000000")))
        // The bank's answer: the payment is declined (its status says so), the order stays unpaid.
        get<List<Long>>(payments.getStationsByName(paymentId, "000000"))
        // The reservation id, held as text, serves as the order id for the lookup.
        val order: OrderWithTickets = get(OrderRepositoryImpl(data.api).getClient(reservation.reservationId.toLong()))
        assertEquals("created", order.status)
    }

    @Test
    fun paidMonthlySeasonTicketRenewsFromTheDayAfterItEnds() {
        data.signIn()
        val connection = search("zalesie-glowne", "lipowo-centralne").first()
        val reservations = ReservationRepository(data.api, data.signedApi, data.dictionariesDb)
        val season: ReservationResponse = get(reservations.saveSeasonReservation(
            SeasonReservation(11, tomorrow, connection.id, 1, null, null, null)))
        assertTrue(season.isSeason)
        assertEquals("created", season.status)
        val payments = PaymentRepository(data.api, data.p24, data.cardGateway)
        assertTrue(get(payments.getStationsByCountry(season.paymentId.toString(), "123456")))
        // Paying a season reservation must yield exactly one paid id, which is the input to the
        // renewal.
        val paid = get<List<Long>>(payments.getStationsByName(season.paymentId.toString(), "123456")).single()
        val renewal: ReservationResponse = get(reservations.getSeasonReservation(paid))
        assertEquals("created", renewal.status)
        // The renewal is a new reservation, not the paid one reissued.
        assertTrue(renewal.reservationId.toLong() != paid)
        // The end date is cloned so that adding a day does not change season.endDatetime, which
        // the next assertion reads.
        val dayAfter = (season.endDatetime.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(LocalDate.now().plusDays(30).toString(), "%tF".format(season.endDatetime))
        // %tF formats as yyyy-MM-dd, so the time of day is ignored. If today is day D, the season
        // ends on D+30 and the renewal must begin on D+31.
        assertEquals("%tF".format(dayAfter), "%tF".format(renewal.startDatetime))
    }
}
