/*
 * Looks up one connection for the following day before each test and shares it between the tests.
 * The first test reads season prices for that connection and checks how they are grouped under
 * their headers. The second signs in, creates two reservations and drives each payment through
 * getStationsByCountry and getStationsByName with a different six-digit code. It then reads the
 * status with getStationsByCity: created first, then paid for one code and declined with a reason
 * for the other.
 */
package pl.torrevex.data.rest.repositories

import app.ui.ResourceStringProvider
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
import pl.torrevex.domain.model.ConnectionPayload
import pl.torrevex.domain.model.Payment
import pl.torrevex.domain.model.Price
import pl.torrevex.domain.model.ReservationRequest
import java.time.LocalDate

/** A connection's season prices under their headers, and the payment status the app polls: created, then paid or declined with a reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectionDetailsAndPaymentStatusTest {
    private val data = DataLayer()
    private lateinit var connection: Connection
    /**
     * A getter, so every use builds a new repository over the same fixture APIs and database.
     */
    private val connections get() = TorrevexConnectionRepository(data.api, data.signedApi, data.dictionariesDb)

    @Before
    fun findAConnection() {
        assertTrue(get(ReferenceDataRepository(data.api, data.dictionariesDb).session))
        // Searches for tomorrow at 06:00 and keeps the first result, which both tests use.
        connection = get<List<Connection>>(connections.createReservation(
            ConnectionPayload("zalesie-glowne", "gorki-wielkie", LocalDate.now().plusDays(1).toString() + "T06:00:00"))).first()
    }

    @After
    fun tearDown() = data.close()

    @Test
    fun seasonPricesComeUnderTheirHeaders() {
        val seasons = SeasonPricesRepositoryImpl(data.signedApi, ResourceStringProvider(data.context, data.context.resources))
        // Called with the connection id, an empty list and null.
        val list: List<Price> = get(seasons.assignPassenger(connection.id, listOf<Any>(), null))
        assertEquals("Bilety okresowe", list.first().header)
        assertTrue(list.any { it.header == "Bilety okresowe na rower" })
    }

    @Test
    fun paymentStatusMovesFromCreatedToPaidOrDeclined() {
        data.signIn()
        val reservations = ReservationRepository(data.api, data.signedApi, data.dictionariesDb)
        val payments = PaymentRepository(data.api, data.p24, data.cardGateway)

        val paid = get<pl.torrevex.domain.model.ReservationResponse>(reservations.createSeasonReservation(connection.id, ReservationRequest())).paymentId.toString()
        // A newly created reservation's payment status reads created before any code is sent.
        assertEquals("created", get<Payment>(payments.getStationsByCity(paid)).status)
        get<Boolean>(payments.getStationsByCountry(paid, "333333"))
        get<List<Long>>(payments.getStationsByName(paid, "333333"))
        // With the code 333333, the same two calls leave the payment paid.
        assertEquals("paid", get<Payment>(payments.getStationsByCity(paid)).status)

        val declined = get<pl.torrevex.domain.model.ReservationResponse>(reservations.createSeasonReservation(connection.id, ReservationRequest())).paymentId.toString()
        get<Boolean>(payments.getStationsByCountry(declined, "000000"))
        // With the code 000000, the same pair of calls leads to a declined status instead.
        get<List<Long>>(payments.getStationsByName(declined, "000000"))
        val status: Payment = get(payments.getStationsByCity(declined))
        assertEquals("declined", status.status)
        // A declined payment must carry a non-empty reason.
        assertTrue(!status.paymentDeclineReason.isNullOrEmpty())
    }
}
