/*
 * Checks that ticket databases written under older schema versions can still be opened and read
 * once their rows have been carried forward. The first test stores an order through the repository
 * and closes the database. It then rebuilds the ticket table without its discount_price column,
 * marks the file as version 8 and reopens it through DatabaseModule, which has to upgrade it from
 * 8. The second test builds a version 3 schema in memory from the first two migrations, inserts
 * one ticket and runs the 3-to-4 migration directly.
 */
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
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import fixture.DataLayer.Companion.offMain
import pl.torrevex.data.local.repositories.OrderRepository
import pl.torrevex.data.rest.model.OrderWithTicketsJson
import pl.torrevex.data.rest.model.TicketJson
import pl.torrevex.domain.model.OrderWithTickets

/** Tickets databases of older versions are carried forward with their rows kept. */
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
        // offMain and blockingGet make the test wait until the order and its one ticket are
        // written before the database is closed.
        offMain { OrderRepository(dictionaries, current).updateOrder(order).blockingGet() }
        // Closing the Room handle here means the raw SQLite edits below act on the file alone, and
        // the later provideTicketsDb call opens it afresh.
        current.close()

        // Take the ticket table back to its version 8 columns.
        SQLiteDatabase.openDatabase(context.getDatabasePath("tickets.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            val columns = db.rawQuery("PRAGMA table_info(`ticket`)", null).use { c ->
                generateSequence { if (c.moveToNext()) "`" + c.getString(1) + "`" else null }.toList()
            }.filter { it != "`discount_price`" }
            db.execSQL("CREATE TABLE `ticket_v8` AS SELECT ${columns.joinToString()} FROM `ticket`")
            db.execSQL("DROP TABLE `ticket`")
            db.execSQL("ALTER TABLE `ticket_v8` RENAME TO `ticket`")
            // This writes SQLite's user_version. The next open compares it with the current schema
            // version, so it must run the upgrade path from 8.
            db.version = 8
        }

        val migrated = databases.provideTicketsDb(context)
        // Order 9 is the one saved before the downgrade. Reading it back proves the upgraded table
        // still holds the ticket row.
        val read: OrderWithTickets = offMain { OrderRepository(dictionaries, migrated).getOrder(9).blockingGet() as OrderWithTickets }
        assertEquals("Jan Kowalski", read.tickets.single().ownerName)
        // The price saved as 7.20 was lost with the dropped column, and the re-added column gives
        // old rows no value, so it reads back null.
        assertNull(read.tickets.single().discountPrice)
        migrated.close()
        dictionaries.close()
    }

    @Test
    fun version3TicketKeepsItsIssuerOnTheWayToVersion4() {
        // name(null) opens an in-memory database, so every run starts empty and onCreate always
        // fires.
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
            .callback(object : SupportSQLiteOpenHelper.Callback(3) {
                // The version 3 schema here is whatever migrations 1→2 and 2→3 produce when run
                // one after the other on an empty database.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    TicketsDb.getMigration1To2().migrate(db)
                    TicketsDb.getMigration2To3().migrate(db)
                }
                // Left empty because an in-memory database is never reopened at a lower version.
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()
        // Asking for writableDatabase triggers onCreate. use closes the database, and with it the
        // in-memory data, when the block ends.
        FrameworkSQLiteOpenHelperFactory().create(config).writableDatabase.use { db ->
            // A version 3 ticket: every NOT NULL column gets 1, then the issuer is set.
            val required = db.query("PRAGMA table_info(`ticket`)").use { c ->
                generateSequence { if (c.moveToNext()) c.getString(1) to c.getInt(3) else null }.toList()
            }.filter { it.second == 1 }.map { "`" + it.first + "`" }
            db.execSQL("INSERT INTO `ticket` (${required.joinToString()}) VALUES (${required.joinToString { "1" }})")
            db.execSQL("UPDATE `ticket` SET `issuer_name` = ?, `issuer_nip` = ?", arrayOf("Koleje Mazowieckie", "1132453940"))
            // The train table is created by hand in this column layout, so the migration below
            // finds it in place.
            db.execSQL("CREATE TABLE `train` (`id` INTEGER PRIMARY KEY NOT NULL, `connection_id` INTEGER NOT NULL, `train_nr` TEXT NOT NULL, `train_name` TEXT, `train_full_name` TEXT NOT NULL, `run_desc` TEXT NOT NULL, `change_time` INTEGER NOT NULL, `train_id` INTEGER NOT NULL, `brand_id` INTEGER NOT NULL, `train_attribute_ids` TEXT NOT NULL, `start_station_id` INTEGER NOT NULL, `end_station_id` INTEGER NOT NULL, `departure_time` TEXT NOT NULL, `arrival_time` TEXT NOT NULL, `bookable` INTEGER NOT NULL, `direction` TEXT NOT NULL, `travel_time` INTEGER NOT NULL, `fixed_carriage_composition` INTEGER NOT NULL, `is_option_groups_available` INTEGER NOT NULL)")

            // The migration is called directly rather than through an open helper. The stored
            // version therefore stays 3, and only the SQL it runs is checked.
            TicketsDb.getMigration3To4().migrate(db)

            db.query("SELECT `issuer_name`, `issuer_nip` FROM `ticket`").use { c ->
                c.moveToFirst()
                // Comparing pairs checks both issuer columns in one assertion and shows both
                // values if it fails.
                assertEquals("Koleje Mazowieckie" to "1132453940", c.getString(0) to c.getString(1))
            }
        }
    }
}
