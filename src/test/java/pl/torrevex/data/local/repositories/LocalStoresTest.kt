/*
 * Exercises the Room-backed local stores through a DataLayer fixture that is created with each
 * test instance and closed after each test. One test seeds the dictionary database from assets and
 * then searches stations by name. Another saves an order with one ticket, reads it back and
 * round-trips a small byte document. The third walks the user store through launch counts, a
 * stored language value and a stored date.
 */
package pl.torrevex.data.local.repositories

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import fixture.DataLayer
import fixture.DataLayer.Companion.get
import fixture.DataLayer.Companion.run
import pl.torrevex.data.rest.repositories.StationRepositoryImpl
import pl.torrevex.data.rest.model.OrderWithTicketsJson
import pl.torrevex.data.rest.model.TicketJson
import pl.torrevex.domain.model.OrderWithTickets
import pl.torrevex.domain.model.Station
import java.io.InputStream
import java.util.Calendar

/** The local stores: the dictionary seed from assets, the ticket/order store, the user store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStoresTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets its own DataLayer and
     * databases.
     */
    private val data = DataLayer()

    @After
    fun tearDown() = data.close()

    @Test
    fun seedFromAssetsFillsTheStationDictionary() {
        val assets = AssetsRepositoryImpl(data.context, data.gson, data.dictionariesDb)
        get<Any>(assets.currencies) // stations.json
        get<Any>(assets.countries) // stations_keywords.json
        // The lowercase query without the accent must find exactly one station, so the lookup
        // ignores both case and diacritics.
        val found: List<Station> = get(StationRepositoryImpl(data.dictionariesDb).getTimetableByName("gorki"))
        assertEquals(listOf("Górki Wielkie"), found.map { it.name })
    }

    @Test
    fun savedOrderReadsBackWithItsTicketsAndPdf() {
        val ticket = TicketJson(id = 71, price = "12.50", ownerName = "Anna Nowak", startStationId = 1, endStationId = 5,
            validFrom = "2030-01-01T06:00:00", validTo = "2030-01-01T23:59:00")
        val order = OrderWithTicketsJson(id = 7, status = "paid", price = "12.50", startStationId = 1, endStationId = 5,
            brandIds = listOf(1, 3), tickets = listOf(ticket), validFrom = "2030-01-01T06:00:00").toDomain()
        val orders = OrderRepository(data.dictionariesDb, data.ticketsDb)
        get<OrderWithTickets>(orders.updateOrder(order))
        val read: OrderWithTickets = get(orders.getOrder(7))
        assertEquals(listOf(1, 3), read.brandIds)
        assertEquals(listOf(71L), read.tickets.map { it.id })
        assertEquals("Anna Nowak", read.tickets.single().ownerName)
        // ticketOwners is compared through toString, so this pins the text each owner prints as.
        assertEquals(listOf("Anna Nowak"), read.ticketOwners.map { it.toString() })

        // The bytes stored for order 7 by uploadOrderDocument come back unchanged as the stream
        // that cancelOrder(7) returns.
        run(orders.uploadOrderDocument(7, byteArrayOf(37, 80, 68, 70)))
        val pdf: InputStream = get(orders.cancelOrder(7))
        assertArrayEquals(byteArrayOf(37, 80, 68, 70), pdf.readBytes())
    }

    @Test
    fun userStoreCountsLaunchesAndKeepsSettings() {
        val user = UserRepositoryImpl(data.userDb)
        val settings = data.userDb.appSettingsDao
        run(user.refreshUser()) // no settings row yet: the default row is stored
        // The default row created by refreshUser starts the launch counter at 1.
        assertEquals(1, get<Int>(settings.launchCounter))
        run(user.logout()) // counts a launch
        assertEquals(2, get<Int>(settings.launchCounter))
        // After logout, userProfile reports false.
        assertFalse(get(user.userProfile))
        run(user.getUserByEmail("pl"))
        // The value passed to getUserByEmail is the one loadUserSettings returns.
        assertEquals("pl", get<String>(user.loadUserSettings()))
        val synced = Calendar.getInstance().apply { timeInMillis = 1_893_456_000_000 }
        run(user.updateBirthDate(synced))
        // Comparing timeInMillis instead of the Calendar objects ignores time zone and locale
        // fields that Calendar.equals also checks.
        assertEquals(synced.timeInMillis, get<Calendar>(user.userPreferences).timeInMillis)
    }
}
