/*
 * Writes a version 1 dictionaries database with raw SQLite, then opens it through the app's
 * database module, which has to upgrade the file to its current schema. The two seeded rows are
 * then read back through the DAOs. Old values must survive the upgrade, and columns added by later
 * versions come out with defaults: null image bytes for the banner and an empty short name for the
 * discount. The blocking reads run through offMain.
 */
package pl.torrevex.data.database

import android.database.sqlite.SQLiteDatabase
import app.di.DatabaseModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import fixture.DataLayer.Companion.offMain

/** A version 1 dictionaries database is carried to version 4 by the given migrations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DictionariesMigrationTest {

    @Test
    fun version1DatabaseMigratesAndKeepsItsRows() {
        val context = RuntimeEnvironment.getApplication()
        // The file sits at the path the module opens, so the module finds it instead of creating a
        // new database.
        val file = context.getDatabasePath("dictionaries.db")
        // The databases directory may not exist yet in a fresh test environment, and SQLite cannot
        // create the file without it.
        file.parentFile!!.mkdirs()
        // use closes the handle, so the file is written and released before the module opens it.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // Version 1: banner without image_stream, discount without short_name, no postal_codes.
            db.execSQL("CREATE TABLE `banner` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `message` TEXT NOT NULL, `image_url` TEXT NOT NULL, `href` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `brand` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `logo_text` TEXT NOT NULL, `color` TEXT NOT NULL, `carrier_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `carriage_type` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `carrier` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `slug` TEXT NOT NULL, `legal_name` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `discount` (`id` INTEGER PRIMARY KEY NOT NULL, `passenger_percentage` TEXT NOT NULL, `display_passenger_percentage` TEXT NOT NULL, `flyer_second_class_percentage` INTEGER NOT NULL, `flyer_first_class_percentage` INTEGER NOT NULL, `express_second_class_percentage` INTEGER NOT NULL, `express_first_class_percentage` INTEGER NOT NULL, `dependent_on_ids` TEXT NOT NULL, `name` TEXT NOT NULL, `season_passenger_percentage` INTEGER NOT NULL, `displayable` INTEGER NOT NULL, `is_company` INTEGER NOT NULL, `rank` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `seat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nr` INTEGER NOT NULL, `seat_type` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `color` TEXT NOT NULL, `compartment_type_id` INTEGER NOT NULL, `payment_id` INTEGER NOT NULL, `carriage_type_id` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `seatType` (`id` INTEGER NOT NULL, `key` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `station` (`id` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_slug` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT NOT NULL, `region` TEXT NOT NULL, `country` TEXT NOT NULL, `localised_name` TEXT, `is_group` INTEGER NOT NULL, `has_announcements` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `stationKeyword` (`id` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `station_id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `train_attribute` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `warning` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Only a banner row and a discount row are seeded; those two rows are read back after
            // the upgrade.
            db.execSQL("INSERT INTO `banner` VALUES (3, 'Lato', 'lato', 'Bilety na lato', 'https://example.invalid/lato.png', '/lato', 1)")
            db.execSQL("INSERT INTO `discount` VALUES (22, '0', '0%', 0, 0, 0, 0, '', 'Normalny', 0, 1, 0, 1)")
            // Setting the version writes SQLite's user_version, the number an opening helper
            // compares with its own version to decide which upgrades to run.
            db.version = 1
        }

        val dictionaries = DatabaseModule().provideDictionariesDb(context)
        // blockingGet waits for the result, so the read runs through offMain rather than on the
        // test's main thread. The banner row comes back through cityDao under the id it was
        // inserted with.
        val banner = offMain { dictionaries.cityDao.getById(3).blockingGet() }
        assertEquals("Lato", banner.name)
        // The image column did not exist in version 1, so the migrated row has no bytes.
        assertEquals(null, banner.imageBytes)
        // The discount row comes back through postalCodeDao by id 22.
        val discount = offMain { dictionaries.postalCodeDao.findById(22).blockingGet() }
        assertEquals("Normalny", discount.name)
        // The short name column is new as well, and the migration fills it with an empty string.
        assertEquals("", discount.shortName)
        // Closing the database releases the file.
        dictionaries.close()
    }
}
