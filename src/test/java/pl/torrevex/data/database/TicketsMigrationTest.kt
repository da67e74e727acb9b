package pl.torrevex.data.database

import android.database.sqlite.SQLiteDatabase
import app.di.DatabaseModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import fixture.DataLayer.Companion.offMain
import pl.torrevex.data.local.repositories.OrderRepository
import pl.torrevex.data.rest.model.OrderWithTicketsJson
import pl.torrevex.data.rest.model.TicketJson
import pl.torrevex.domain.model.OrderWithTickets

/** A version 8 tickets database (ticket without discount_price) is carried to version 9, rows kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketsMigrationTest {

    @Test
    fun version8TicketTableGainsTheDiscountPriceColumn() {
        val context = RuntimeEnvironment.getApplication()
        val databases = DatabaseModule()
        val dictionaries = databases.provideDictionariesDb(context)
        val order = OrderWithTicketsJson(id = 9, status = "paid", price = "8.00",
            tickets = listOf(TicketJson(id = 91, price = "8.00", ownerName = "Jan Kowalski", discountPrice = "7.20"))).toDomain()
        val current = databases.provideTicketsDb(context)
        offMain { OrderRepository(dictionaries, current).updateOrder(order).blockingGet() }
        current.close()

        // Take the ticket table back to its version 8 columns.
        SQLiteDatabase.openDatabase(context.getDatabasePath("tickets.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            val columns = db.rawQuery("PRAGMA table_info(`ticket`)", null).use { c ->
                generateSequence { if (c.moveToNext()) "`" + c.getString(1) + "`" else null }.toList()
            }.filter { it != "`discount_price`" }
            db.execSQL("CREATE TABLE `ticket_v8` AS SELECT ${columns.joinToString()} FROM `ticket`")
            db.execSQL("DROP TABLE `ticket`")
            db.execSQL("ALTER TABLE `ticket_v8` RENAME TO `ticket`")
            db.version = 8
        }

        val migrated = databases.provideTicketsDb(context)
        val read: OrderWithTickets = offMain { OrderRepository(dictionaries, migrated).getOrder(9).blockingGet() as OrderWithTickets }
        assertEquals("Jan Kowalski", read.tickets.single().ownerName)
        assertNull(read.tickets.single().discountPrice)
        migrated.close()
        dictionaries.close()
    }
}
