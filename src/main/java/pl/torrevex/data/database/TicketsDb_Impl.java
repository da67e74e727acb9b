/*
 * Provides the SQLite storage behind TicketsDb, built on Room's RoomDatabase, for orders, tickets,
 * connections, trains and seat reservations. Opening the database goes through createOpenHelper,
 * whose delegate creates all sixteen tables on a fresh file, drops them on a destructive
 * migration, and checks every table's shape in a fixed order before the database is used. onOpen
 * stores the live handle in the inherited mDatabase field and starts the invalidation tracker from
 * createInvalidationTracker, which watches the same sixteen table names. clearAllTables empties
 * every table in one transaction away from the main thread. getTicketDao and getOrderDao each
 * build their accessor once per instance, locking on this object.
 */
package pl.torrevex.data.database;

import app.catalog.ConnectionRepository;
import app.catalog.OrderDaoImpl;
import app.catalog.OrderService;
import app.catalog.RouteDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that answers TicketsDb's abstract accessors. Apart from the Room callbacks,
 * the only state it adds is the two cached accessor fields below; everything else, such as
 * mDatabase and mCallbacks, comes from the superclass.
 */
public final class TicketsDb_Impl extends TicketsDb {

    /**
     * Cached result of getTicketDao, null until the first call. It is volatile so a thread that
     * reads a non-null value on the unlocked fast path also sees the fully built RouteDaoImpl.
     * Without volatile, double-checked locking could expose a half-built object.
     */
    private volatile ConnectionRepository connectionRepository;

    /**
     * Cached result of getOrderDao, under the same rules as connectionRepository: null until first
     * use, written only inside the synchronized block, and volatile so the unlocked read stays
     * safe.
     */
    private volatile OrderService orderService;

    /**
     * Builds the tracker Room uses to tell observers that a table changed. It is called by the
     * superclass while the database object is being set up, so it must not touch the accessors.
     */
    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // The first empty map is the shadow-table map and the second is the view map, so no table
        // is aliased and no view is tracked. Exactly the sixteen listed table names are observed.
        // A table added to createAllTables but left out here would still work for queries, but
        // observers of that table would never be told it changed.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), "carriage", "connection", "extra", "order", "order_pdf", "ptu", "seat_preference", "seat_reservation", "seats_reservation", "section", "ticket", "ticket_owner", "train", "train_stop", "travel_summary_leg", "travel_summary_reservation");
    }

    /**
     * Wires the schema logic into the platform's SQLiteOpenHelper. The factory and name come from
     * the configuration, so the same code serves on-disk and in-memory databases. RoomOpenHelper
     * decides on each open whether to create, migrate or only validate, and calls the delegate
     * below for each step.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The Delegate argument 9 is the schema version that RoomOpenHelper compares with the
        // version stored in the file. The two strings passed after the delegate are the identity
        // hash and the legacy hash. The identity hash must equal the one written into
        // room_master_table by createAllTables, or opening an existing file fails Room's integrity
        // check. Changing any table here without bumping the version and both hashes leaves an
        // existing install unable to open.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
            // Runs only when the file has no schema yet, before onCreate. IF NOT EXISTS makes each
            // statement a no-op for a table that is already there, so a partial earlier run does
            // not cause an error. No foreign keys are declared, so the order of the statements
            // does not matter.
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // AUTOINCREMENT on the integer primary key means SQLite assigns ids on insert and
                // never reuses an id from a deleted row. Room treats an id of 0 in an insert as
                // "let the database choose".
                db.execSQL("CREATE TABLE IF NOT EXISTS `carriage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `train_id` INTEGER NOT NULL, `carriage_type_id` INTEGER NOT NULL, `nr` INTEGER NOT NULL, `bookable` INTEGER NOT NULL, `name` TEXT NOT NULL)");
                // The composite key (id, order_id) lets the same connection id be stored once per
                // order. Inserting the same pair twice conflicts, while the same id under a
                // different order_id is a separate row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `connection` (`id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `purchasable` INTEGER NOT NULL, `travel_time` INTEGER NOT NULL, `changes` INTEGER NOT NULL, `needs_document` INTEGER NOT NULL, `brand_ids` TEXT NOT NULL, `start_station_id` INTEGER NOT NULL, `end_station_id` INTEGER NOT NULL, `departure` TEXT NOT NULL, `arrival` TEXT NOT NULL, `bookable` INTEGER NOT NULL, `special_event_slug` TEXT, `is_advanced_travel_option` INTEGER NOT NULL, `is_child_birthday_required` INTEGER NOT NULL, `constriction_info` TEXT NOT NULL, `price_not_available` INTEGER NOT NULL, PRIMARY KEY(`id`, `order_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `extra` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` TEXT NOT NULL)");
                // The table name is quoted with backticks because ORDER is an SQL keyword. Every
                // statement that touches this table must keep the quoting. Here id is a plain
                // primary key without AUTOINCREMENT, so callers must supply it. start_station_id,
                // end_station_id, changes and several text fields are the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`id` INTEGER NOT NULL, `start_station_id` INTEGER, `end_station_id` INTEGER, `start_datetime` TEXT NOT NULL, `end_datetime` TEXT NOT NULL, `valid_from` TEXT NOT NULL, `valid_to` TEXT NOT NULL, `can_be_returned` INTEGER NOT NULL, `can_be_exchanged` INTEGER NOT NULL, `can_be_exchanged_with_new_name` INTEGER NOT NULL, `brand_ids` TEXT NOT NULL, `changes` INTEGER, `price` TEXT NOT NULL, `returnable_price` TEXT NOT NULL, `status` TEXT NOT NULL, `connection_id` INTEGER NOT NULL, `payment_id` INTEGER NOT NULL, `payment_method` TEXT, `is_season` INTEGER NOT NULL, `name` TEXT NOT NULL, `is_zonal` INTEGER NOT NULL, `is_network` INTEGER NOT NULL, `is_renewable` INTEGER NOT NULL, `is_regiocard` INTEGER NOT NULL, `is_return_booking_available` INTEGER NOT NULL, `is_travel_plan_available` INTEGER NOT NULL, `refund_info` TEXT, `is_refund_amount_unknown` INTEGER NOT NULL, `has_invoices` INTEGER NOT NULL, `can_create_invoice` INTEGER NOT NULL, `is_pdf_only` INTEGER NOT NULL, `luggage_plus_id` TEXT, `is_wallet_pass_available` INTEGER NOT NULL, `status_displayable` TEXT, `additional_status_info` TEXT, `is_displayable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // One row per order: order_id is the whole primary key, so a second PDF for the
                // same order conflicts rather than adding a row. The content is stored as a BLOB
                // in this same file.
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_pdf` (`order_id` INTEGER NOT NULL, `pdf` BLOB NOT NULL, PRIMARY KEY(`order_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `ptu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` INTEGER NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `rate` TEXT NOT NULL)");
                // Rows point at seats_reservation only through seats_reservation_id. No foreign
                // key is declared, so deleting a seats_reservation row does not remove its
                // preferences, and nothing stops a dangling id. compartment_type_id is the only
                // nullable column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `seat_preference` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seats_reservation_id` INTEGER NOT NULL, `compartment_type_id` INTEGER, `placement_ids` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `seat_reservation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seats_reservation_id` INTEGER NOT NULL, `carriage_nr` INTEGER NOT NULL, `seat_nr` INTEGER NOT NULL)");
                // seat_reservation and seat_preference both refer to this table through
                // seats_reservation_id. Each row belongs to an order through order_id, again
                // without a declared foreign key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `seats_reservation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `train_nr` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticket_id` INTEGER NOT NULL, `start_station_name` TEXT NOT NULL, `end_station_name` TEXT NOT NULL, `relation` TEXT NOT NULL, `brand` TEXT NOT NULL, `brand_short` TEXT NOT NULL, `train_class` TEXT NOT NULL)");
                // Ticket ids are supplied by the caller, not generated, since the key has no
                // AUTOINCREMENT. The row keeps many text fields side by side, including base64_img
                // and verification_token, so a single ticket row can be large. Only distance,
                // discount_code, emergency_code, train_class, the two station names and
                // discount_price may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket` (`id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `price` TEXT NOT NULL, `total_price` TEXT NOT NULL, `distance` INTEGER, `tariff_name` TEXT NOT NULL, `discount_id` INTEGER NOT NULL, `offer_info` TEXT NOT NULL, `normal_passengers_info` TEXT NOT NULL, `normal_passengers_count` INTEGER NOT NULL, `discounted_passengers_info` TEXT NOT NULL, `discounted_passengers_count` INTEGER NOT NULL, `discount_code` TEXT, `valid_from` TEXT NOT NULL, `valid_to` TEXT NOT NULL, `purchase_date` TEXT NOT NULL, `emergency_code` TEXT, `owner_name` TEXT NOT NULL, `owner_document_number` TEXT NOT NULL, `owner_document_type_id` INTEGER NOT NULL, `serial_number` TEXT NOT NULL, `verification_token` TEXT NOT NULL, `base64_img` TEXT NOT NULL, `start_station_id` INTEGER NOT NULL, `end_station_id` INTEGER NOT NULL, `carrier_id` INTEGER NOT NULL, `carrier_name` TEXT NOT NULL, `train_class` TEXT, `start_datetime` TEXT NOT NULL, `end_datetime` TEXT NOT NULL, `combined_info` TEXT NOT NULL, `via_info` TEXT NOT NULL, `is_network` INTEGER NOT NULL, `is_season` INTEGER NOT NULL, `is_return` INTEGER NOT NULL, `is_zonal` INTEGER NOT NULL, `extract` TEXT NOT NULL, `seats_info` TEXT NOT NULL, `bike_info` TEXT NOT NULL, `bus_info` TEXT NOT NULL, `document_notice` INTEGER NOT NULL, `full_extract` TEXT NOT NULL, `company_codes` TEXT NOT NULL, `start_station_name` TEXT, `end_station_name` TEXT, `issuer_name` TEXT NOT NULL, `issuer_nip` TEXT NOT NULL, `discounts_extract` TEXT NOT NULL, `discount_price` TEXT, PRIMARY KEY(`id`))");
                // ticket_ids is stored as one TEXT value, not as separate rows. Any encoding of
                // the list is done by a converter outside this class.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_owner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `ticket_ids` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL)");
                // id is supplied by the caller. Rows are tied to a connection through
                // connection_id, while train_stop rows refer to trains through their own train_id
                // column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `train` (`id` INTEGER NOT NULL, `connection_id` INTEGER NOT NULL, `train_nr` TEXT NOT NULL, `train_name` TEXT, `train_full_name` TEXT NOT NULL, `run_desc` TEXT NOT NULL, `change_time` INTEGER NOT NULL, `train_id` INTEGER NOT NULL, `brand_id` INTEGER NOT NULL, `train_attribute_ids` TEXT NOT NULL, `start_station_id` INTEGER NOT NULL, `end_station_id` INTEGER NOT NULL, `departure_time` TEXT NOT NULL, `arrival_time` TEXT NOT NULL, `bookable` INTEGER NOT NULL, `direction` TEXT NOT NULL, `travel_time` INTEGER NOT NULL, `fixed_carriage_composition` INTEGER NOT NULL, `is_option_groups_available` INTEGER NOT NULL, `train_attributes_details` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Stops are kept in their own table with a generated id. position is a plain
                // integer column, so any ordering of stops has to be asked for in queries.
                // is_request_stop and train_nr are nullable; every other column is required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `train_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `train_id` INTEGER NOT NULL, `station_id` INTEGER NOT NULL, `arrival_time` TEXT NOT NULL, `departure_time` TEXT NOT NULL, `distance` INTEGER NOT NULL, `in_path` INTEGER NOT NULL, `next_day` INTEGER NOT NULL, `position` INTEGER NOT NULL, `train_nr` TEXT, `brand_id` INTEGER NOT NULL, `entry_only` INTEGER NOT NULL, `exit_only` INTEGER NOT NULL, `platform` TEXT NOT NULL, `track` TEXT NOT NULL, `is_request_stop` INTEGER)");
                // One row per leg of an order's travel summary. travel_summary_reservation rows
                // refer back through travel_summary_leg_id, and all columns except the generated
                // id are required text or integers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `travel_summary_leg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `order_id` INTEGER NOT NULL, `train_brand_id` INTEGER NOT NULL, `train_nr` TEXT NOT NULL, `train_name` TEXT NOT NULL, `train_icon` TEXT NOT NULL, `origin_station_name` TEXT NOT NULL, `destination_station_name` TEXT NOT NULL, `train_final_station_name` TEXT NOT NULL, `departure` TEXT NOT NULL, `arrival` TEXT NOT NULL, `departure_platform` TEXT NOT NULL, `departure_track` TEXT NOT NULL, `arrival_platform` TEXT NOT NULL, `arrival_track` TEXT NOT NULL, `no_reservation_message` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `travel_summary_reservation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `travel_summary_leg_id` INTEGER NOT NULL, `place_type_category_key` TEXT NOT NULL, `carriage_nr` TEXT NOT NULL, `compartment_type_name` TEXT NOT NULL, `travel_class` TEXT NOT NULL, `place_numbers` TEXT NOT NULL, `place_placements` TEXT NOT NULL)");
                // Room's bookkeeping table holds the schema identity. It is created in the same
                // pass as the app tables, so a fresh file is complete after createAllTables
                // returns.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one bookkeeping row even if this runs again. The
                // stored hash must match the identity hash passed to RoomOpenHelper, or the next
                // open of this file is rejected.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8bcc4c898cdc9c0180713cb46eb9a822')");
            }

            // Called when Room has to rebuild the schema destructively, for example when no
            // migration path exists and destructive fallback is allowed. All sixteen tables and
            // their data are lost. room_master_table is not dropped here, and createAllTables
            // replaces its row afterwards.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `carriage`");
                db.execSQL("DROP TABLE IF EXISTS `connection`");
                db.execSQL("DROP TABLE IF EXISTS `extra`");
                db.execSQL("DROP TABLE IF EXISTS `order`");
                db.execSQL("DROP TABLE IF EXISTS `order_pdf`");
                db.execSQL("DROP TABLE IF EXISTS `ptu`");
                db.execSQL("DROP TABLE IF EXISTS `seat_preference`");
                db.execSQL("DROP TABLE IF EXISTS `seat_reservation`");
                db.execSQL("DROP TABLE IF EXISTS `seats_reservation`");
                db.execSQL("DROP TABLE IF EXISTS `section`");
                db.execSQL("DROP TABLE IF EXISTS `ticket`");
                db.execSQL("DROP TABLE IF EXISTS `ticket_owner`");
                db.execSQL("DROP TABLE IF EXISTS `train`");
                db.execSQL("DROP TABLE IF EXISTS `train_stop`");
                db.execSQL("DROP TABLE IF EXISTS `travel_summary_leg`");
                db.execSQL("DROP TABLE IF EXISTS `travel_summary_reservation`");
                // mCallbacks stays null when the database was built without any
                // RoomDatabase.Callback, so the null check avoids a NullPointerException.
                // Callbacks are notified only after all tables are dropped, so they see the empty
                // schema.
                List list = TicketsDb_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((androidx.room.RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            // Runs after createAllTables on a brand-new file. It only forwards to registered
            // callbacks, in their list order, so seeding data belongs in a callback and not here.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = TicketsDb_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((androidx.room.RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            // Runs on every open once creation, migration and validation have succeeded.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker starts, because the
                // tracker and later queries in the superclass work through this handle.
                TicketsDb_Impl.this.mDatabase = db;
                // Sets up change tracking on the open connection. It must happen before callbacks
                // run, so that any writes they make already reach observers.
                TicketsDb_Impl.this.internalInitInvalidationTracker(db);
                List list = TicketsDb_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((androidx.room.RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            // Nothing is needed before a migration, because this schema has no views or FTS tables
            // to prepare.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            // Removes FTS sync triggers after a migration so stale triggers cannot fire on tables
            // that were changed. Since none of the sixteen tables are FTS tables, this only
            // matters for triggers left in the file.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            // Compares the expected schema of each table with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // TableInfo.Column takes the column name, its SQL type, whether it is NOT NULL,
                // its position in the primary key (0 means not part of the key, 1 the first key
                // column), its default value, and where the definition came from. Each map below
                // mirrors one CREATE TABLE statement in createAllTables; both must change
                // together.
                HashMap hashMap = new HashMap(6);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("train_id", new TableInfo.Column("train_id", "INTEGER", true, 0, null, 1));
                hashMap.put("carriage_type_id", new TableInfo.Column("carriage_type_id", "INTEGER", true, 0, null, 1));
                hashMap.put("nr", new TableInfo.Column("nr", "INTEGER", true, 0, null, 1));
                hashMap.put("bookable", new TableInfo.Column("bookable", "INTEGER", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                // The first empty set lists expected foreign keys and the second expected indices.
                // None are declared for any of the sixteen tables.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expectedCarriage = new TableInfo("carriage", hashMap, hashSet, hashSet2);
                // TableInfo.read queries SQLite's table metadata for the real columns, keys and
                // indices of the table in the file being opened.
                TableInfo foundCarriage = TableInfo.read(db, "carriage");
                // The first mismatch returns at once with a failed result, and RoomOpenHelper then
                // refuses to open the database. Later tables are not checked. The message names
                // the table and entity class and prints both shapes, which is the quickest way to
                // find a missed migration.
                if (!expectedCarriage.equals(foundCarriage)) {
                    return new RoomOpenHelper.ValidationResult(false, "carriage(pl.torrevex.data.database.entities.connection.CarriageEntity).\n Expected:\n" + expectedCarriage + "\n Found:\n" + foundCarriage);
                }
                // Key positions 1 for id and 2 for order_id reproduce the composite key PRIMARY
                // KEY(id, order_id). Swapping them would fail validation even though the columns
                // are identical. special_event_slug is the only column here with notNull false.
                HashMap hashMap2 = new HashMap(18);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 2, null, 1));
                hashMap2.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
                hashMap2.put("purchasable", new TableInfo.Column("purchasable", "INTEGER", true, 0, null, 1));
                hashMap2.put("travel_time", new TableInfo.Column("travel_time", "INTEGER", true, 0, null, 1));
                hashMap2.put("changes", new TableInfo.Column("changes", "INTEGER", true, 0, null, 1));
                hashMap2.put("needs_document", new TableInfo.Column("needs_document", "INTEGER", true, 0, null, 1));
                hashMap2.put("brand_ids", new TableInfo.Column("brand_ids", "TEXT", true, 0, null, 1));
                hashMap2.put("start_station_id", new TableInfo.Column("start_station_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("end_station_id", new TableInfo.Column("end_station_id", "INTEGER", true, 0, null, 1));
                hashMap2.put("departure", new TableInfo.Column("departure", "TEXT", true, 0, null, 1));
                hashMap2.put("arrival", new TableInfo.Column("arrival", "TEXT", true, 0, null, 1));
                hashMap2.put("bookable", new TableInfo.Column("bookable", "INTEGER", true, 0, null, 1));
                hashMap2.put("special_event_slug", new TableInfo.Column("special_event_slug", "TEXT", false, 0, null, 1));
                hashMap2.put("is_advanced_travel_option", new TableInfo.Column("is_advanced_travel_option", "INTEGER", true, 0, null, 1));
                hashMap2.put("is_child_birthday_required", new TableInfo.Column("is_child_birthday_required", "INTEGER", true, 0, null, 1));
                hashMap2.put("constriction_info", new TableInfo.Column("constriction_info", "TEXT", true, 0, null, 1));
                hashMap2.put("price_not_available", new TableInfo.Column("price_not_available", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo expectedConnection = new TableInfo("connection", hashMap2, hashSet3, hashSet4);
                TableInfo foundConnection = TableInfo.read(db, "connection");
                if (!expectedConnection.equals(foundConnection)) {
                    return new RoomOpenHelper.ValidationResult(false, "connection(pl.torrevex.data.database.entities.connection.ConnectionEntity).\n Expected:\n" + expectedConnection + "\n Found:\n" + foundConnection);
                }
                // value is INTEGER in this table, whereas the column of the same name in ptu is
                // TEXT, and validation checks each table's type on its own.
                HashMap hashMap3 = new HashMap(6);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap3.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo expectedExtra = new TableInfo("extra", hashMap3, hashSet5, hashSet6);
                TableInfo foundExtra = TableInfo.read(db, "extra");
                if (!expectedExtra.equals(foundExtra)) {
                    return new RoomOpenHelper.ValidationResult(false, "extra(pl.torrevex.data.database.entities.order.ExtraEntity).\n Expected:\n" + expectedExtra + "\n Found:\n" + foundExtra);
                }
                // Thirty-six columns, matching the order CREATE statement. The nullable ones,
                // whose third argument is false, are start_station_id, end_station_id, changes,
                // payment_method, refund_info, luggage_plus_id, status_displayable and
                // additional_status_info.
                HashMap hashMap4 = new HashMap(36);
                hashMap4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap4.put("start_station_id", new TableInfo.Column("start_station_id", "INTEGER", false, 0, null, 1));
                hashMap4.put("end_station_id", new TableInfo.Column("end_station_id", "INTEGER", false, 0, null, 1));
                hashMap4.put("start_datetime", new TableInfo.Column("start_datetime", "TEXT", true, 0, null, 1));
                hashMap4.put("end_datetime", new TableInfo.Column("end_datetime", "TEXT", true, 0, null, 1));
                hashMap4.put("valid_from", new TableInfo.Column("valid_from", "TEXT", true, 0, null, 1));
                hashMap4.put("valid_to", new TableInfo.Column("valid_to", "TEXT", true, 0, null, 1));
                hashMap4.put("can_be_returned", new TableInfo.Column("can_be_returned", "INTEGER", true, 0, null, 1));
                hashMap4.put("can_be_exchanged", new TableInfo.Column("can_be_exchanged", "INTEGER", true, 0, null, 1));
                hashMap4.put("can_be_exchanged_with_new_name", new TableInfo.Column("can_be_exchanged_with_new_name", "INTEGER", true, 0, null, 1));
                hashMap4.put("brand_ids", new TableInfo.Column("brand_ids", "TEXT", true, 0, null, 1));
                hashMap4.put("changes", new TableInfo.Column("changes", "INTEGER", false, 0, null, 1));
                hashMap4.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                hashMap4.put("returnable_price", new TableInfo.Column("returnable_price", "TEXT", true, 0, null, 1));
                hashMap4.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
                hashMap4.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
                hashMap4.put("payment_id", new TableInfo.Column("payment_id", "INTEGER", true, 0, null, 1));
                hashMap4.put("payment_method", new TableInfo.Column("payment_method", "TEXT", false, 0, null, 1));
                hashMap4.put("is_season", new TableInfo.Column("is_season", "INTEGER", true, 0, null, 1));
                hashMap4.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap4.put("is_zonal", new TableInfo.Column("is_zonal", "INTEGER", true, 0, null, 1));
                hashMap4.put("is_network", new TableInfo.Column("is_network", "INTEGER", true, 0, null, 1));
                hashMap4.put("is_renewable", new TableInfo.Column("is_renewable", "INTEGER", true, 0, null, 1));
                hashMap4.put("is_regiocard", new TableInfo.Column("is_regiocard", "INTEGER", true, 0, null, 1));
                hashMap4.put("is_return_booking_available", new TableInfo.Column("is_return_booking_available", "INTEGER", true, 0, null, 1));
                hashMap4.put("is_travel_plan_available", new TableInfo.Column("is_travel_plan_available", "INTEGER", true, 0, null, 1));
                hashMap4.put("refund_info", new TableInfo.Column("refund_info", "TEXT", false, 0, null, 1));
                hashMap4.put("is_refund_amount_unknown", new TableInfo.Column("is_refund_amount_unknown", "INTEGER", true, 0, null, 1));
                hashMap4.put("has_invoices", new TableInfo.Column("has_invoices", "INTEGER", true, 0, null, 1));
                hashMap4.put("can_create_invoice", new TableInfo.Column("can_create_invoice", "INTEGER", true, 0, null, 1));
                hashMap4.put("is_pdf_only", new TableInfo.Column("is_pdf_only", "INTEGER", true, 0, null, 1));
                hashMap4.put("luggage_plus_id", new TableInfo.Column("luggage_plus_id", "TEXT", false, 0, null, 1));
                hashMap4.put("is_wallet_pass_available", new TableInfo.Column("is_wallet_pass_available", "INTEGER", true, 0, null, 1));
                hashMap4.put("status_displayable", new TableInfo.Column("status_displayable", "TEXT", false, 0, null, 1));
                hashMap4.put("additional_status_info", new TableInfo.Column("additional_status_info", "TEXT", false, 0, null, 1));
                hashMap4.put("is_displayable", new TableInfo.Column("is_displayable", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo expectedOrder = new TableInfo("order", hashMap4, hashSet7, hashSet8);
                TableInfo foundOrder = TableInfo.read(db, "order");
                if (!expectedOrder.equals(foundOrder)) {
                    return new RoomOpenHelper.ValidationResult(false, "order(pl.torrevex.data.database.entities.order.OrderEntity).\n Expected:\n" + expectedOrder + "\n Found:\n" + foundOrder);
                }
                // order_id carries key position 1 because it is the whole primary key of
                // order_pdf. pdf must be reported as BLOB for the shapes to match.
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, 1));
                hashMap5.put("pdf", new TableInfo.Column("pdf", "BLOB", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo expectedOrderPdf = new TableInfo("order_pdf", hashMap5, hashSet9, hashSet10);
                TableInfo foundOrderPdf = TableInfo.read(db, "order_pdf");
                if (!expectedOrderPdf.equals(foundOrderPdf)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_pdf(pl.torrevex.data.database.entities.order.OrderPdfEntity).\n Expected:\n" + expectedOrderPdf + "\n Found:\n" + foundOrderPdf);
                }
                // All five columns are required. Only id is part of the key, and it is generated
                // by SQLite.
                HashMap hashMap6 = new HashMap(5);
                hashMap6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap6.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, 1));
                hashMap6.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap6.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                hashMap6.put("rate", new TableInfo.Column("rate", "TEXT", true, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo expectedPtu = new TableInfo("ptu", hashMap6, hashSet11, hashSet12);
                TableInfo foundPtu = TableInfo.read(db, "ptu");
                if (!expectedPtu.equals(foundPtu)) {
                    return new RoomOpenHelper.ValidationResult(false, "ptu(pl.torrevex.data.database.entities.order.PtuEntity).\n Expected:\n" + expectedPtu + "\n Found:\n" + foundPtu);
                }
                // compartment_type_id is the single nullable column. Declaring it NOT NULL in one
                // place and nullable in the other would make every open fail.
                HashMap hashMap7 = new HashMap(4);
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap7.put("seats_reservation_id", new TableInfo.Column("seats_reservation_id", "INTEGER", true, 0, null, 1));
                hashMap7.put("compartment_type_id", new TableInfo.Column("compartment_type_id", "INTEGER", false, 0, null, 1));
                hashMap7.put("placement_ids", new TableInfo.Column("placement_ids", "TEXT", true, 0, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(0);
                TableInfo expectedSeatPreference = new TableInfo("seat_preference", hashMap7, hashSet13, hashSet14);
                TableInfo foundSeatPreference = TableInfo.read(db, "seat_preference");
                if (!expectedSeatPreference.equals(foundSeatPreference)) {
                    return new RoomOpenHelper.ValidationResult(false, "seat_preference(pl.torrevex.data.database.entities.order.SeatPreferenceEntity).\n Expected:\n" + expectedSeatPreference + "\n Found:\n" + foundSeatPreference);
                }
                // carriage_nr and seat_nr are INTEGER here, while travel_summary_reservation
                // stores its carriage_nr as TEXT, and each table is validated against its own
                // declaration.
                HashMap hashMap8 = new HashMap(4);
                hashMap8.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap8.put("seats_reservation_id", new TableInfo.Column("seats_reservation_id", "INTEGER", true, 0, null, 1));
                hashMap8.put("carriage_nr", new TableInfo.Column("carriage_nr", "INTEGER", true, 0, null, 1));
                hashMap8.put("seat_nr", new TableInfo.Column("seat_nr", "INTEGER", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(0);
                TableInfo expectedSeatReservation = new TableInfo("seat_reservation", hashMap8, hashSet15, hashSet16);
                TableInfo foundSeatReservation = TableInfo.read(db, "seat_reservation");
                if (!expectedSeatReservation.equals(foundSeatReservation)) {
                    return new RoomOpenHelper.ValidationResult(false, "seat_reservation(pl.torrevex.data.database.entities.order.SeatReservationEntity).\n Expected:\n" + expectedSeatReservation + "\n Found:\n" + foundSeatReservation);
                }
                // This is the smallest table: a generated id plus required order_id and train_nr.
                HashMap hashMap9 = new HashMap(3);
                hashMap9.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap9.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                hashMap9.put("train_nr", new TableInfo.Column("train_nr", "TEXT", true, 0, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(0);
                TableInfo expectedSeatsReservation = new TableInfo("seats_reservation", hashMap9, hashSet17, hashSet18);
                TableInfo foundSeatsReservation = TableInfo.read(db, "seats_reservation");
                if (!expectedSeatsReservation.equals(foundSeatsReservation)) {
                    return new RoomOpenHelper.ValidationResult(false, "seats_reservation(pl.torrevex.data.database.entities.order.SeatsReservationEntity).\n Expected:\n" + expectedSeatsReservation + "\n Found:\n" + foundSeatsReservation);
                }
                // Seven required columns besides the generated key. No column in this table may be
                // NULL.
                HashMap hashMap10 = new HashMap(8);
                hashMap10.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap10.put("ticket_id", new TableInfo.Column("ticket_id", "INTEGER", true, 0, null, 1));
                hashMap10.put("start_station_name", new TableInfo.Column("start_station_name", "TEXT", true, 0, null, 1));
                hashMap10.put("end_station_name", new TableInfo.Column("end_station_name", "TEXT", true, 0, null, 1));
                hashMap10.put("relation", new TableInfo.Column("relation", "TEXT", true, 0, null, 1));
                hashMap10.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, 1));
                hashMap10.put("brand_short", new TableInfo.Column("brand_short", "TEXT", true, 0, null, 1));
                hashMap10.put("train_class", new TableInfo.Column("train_class", "TEXT", true, 0, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(0);
                TableInfo expectedSection = new TableInfo("section", hashMap10, hashSet19, hashSet20);
                TableInfo foundSection = TableInfo.read(db, "section");
                if (!expectedSection.equals(foundSection)) {
                    return new RoomOpenHelper.ValidationResult(false, "section(pl.torrevex.data.database.entities.order.SectionEntity).\n Expected:\n" + expectedSection + "\n Found:\n" + foundSection);
                }
                // Forty-nine columns, the widest table. Adding, removing or retyping any ticket
                // field needs matching edits here, in createAllTables and in a migration.
                HashMap hashMap11 = new HashMap(49);
                hashMap11.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap11.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                hashMap11.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                hashMap11.put("total_price", new TableInfo.Column("total_price", "TEXT", true, 0, null, 1));
                hashMap11.put("distance", new TableInfo.Column("distance", "INTEGER", false, 0, null, 1));
                hashMap11.put("tariff_name", new TableInfo.Column("tariff_name", "TEXT", true, 0, null, 1));
                hashMap11.put("discount_id", new TableInfo.Column("discount_id", "INTEGER", true, 0, null, 1));
                hashMap11.put("offer_info", new TableInfo.Column("offer_info", "TEXT", true, 0, null, 1));
                hashMap11.put("normal_passengers_info", new TableInfo.Column("normal_passengers_info", "TEXT", true, 0, null, 1));
                hashMap11.put("normal_passengers_count", new TableInfo.Column("normal_passengers_count", "INTEGER", true, 0, null, 1));
                hashMap11.put("discounted_passengers_info", new TableInfo.Column("discounted_passengers_info", "TEXT", true, 0, null, 1));
                hashMap11.put("discounted_passengers_count", new TableInfo.Column("discounted_passengers_count", "INTEGER", true, 0, null, 1));
                hashMap11.put("discount_code", new TableInfo.Column("discount_code", "TEXT", false, 0, null, 1));
                hashMap11.put("valid_from", new TableInfo.Column("valid_from", "TEXT", true, 0, null, 1));
                hashMap11.put("valid_to", new TableInfo.Column("valid_to", "TEXT", true, 0, null, 1));
                hashMap11.put("purchase_date", new TableInfo.Column("purchase_date", "TEXT", true, 0, null, 1));
                hashMap11.put("emergency_code", new TableInfo.Column("emergency_code", "TEXT", false, 0, null, 1));
                hashMap11.put("owner_name", new TableInfo.Column("owner_name", "TEXT", true, 0, null, 1));
                hashMap11.put("owner_document_number", new TableInfo.Column("owner_document_number", "TEXT", true, 0, null, 1));
                hashMap11.put("owner_document_type_id", new TableInfo.Column("owner_document_type_id", "INTEGER", true, 0, null, 1));
                hashMap11.put("serial_number", new TableInfo.Column("serial_number", "TEXT", true, 0, null, 1));
                hashMap11.put("verification_token", new TableInfo.Column("verification_token", "TEXT", true, 0, null, 1));
                hashMap11.put("base64_img", new TableInfo.Column("base64_img", "TEXT", true, 0, null, 1));
                hashMap11.put("start_station_id", new TableInfo.Column("start_station_id", "INTEGER", true, 0, null, 1));
                hashMap11.put("end_station_id", new TableInfo.Column("end_station_id", "INTEGER", true, 0, null, 1));
                hashMap11.put("carrier_id", new TableInfo.Column("carrier_id", "INTEGER", true, 0, null, 1));
                hashMap11.put("carrier_name", new TableInfo.Column("carrier_name", "TEXT", true, 0, null, 1));
                hashMap11.put("train_class", new TableInfo.Column("train_class", "TEXT", false, 0, null, 1));
                hashMap11.put("start_datetime", new TableInfo.Column("start_datetime", "TEXT", true, 0, null, 1));
                hashMap11.put("end_datetime", new TableInfo.Column("end_datetime", "TEXT", true, 0, null, 1));
                hashMap11.put("combined_info", new TableInfo.Column("combined_info", "TEXT", true, 0, null, 1));
                hashMap11.put("via_info", new TableInfo.Column("via_info", "TEXT", true, 0, null, 1));
                hashMap11.put("is_network", new TableInfo.Column("is_network", "INTEGER", true, 0, null, 1));
                hashMap11.put("is_season", new TableInfo.Column("is_season", "INTEGER", true, 0, null, 1));
                hashMap11.put("is_return", new TableInfo.Column("is_return", "INTEGER", true, 0, null, 1));
                hashMap11.put("is_zonal", new TableInfo.Column("is_zonal", "INTEGER", true, 0, null, 1));
                hashMap11.put("extract", new TableInfo.Column("extract", "TEXT", true, 0, null, 1));
                hashMap11.put("seats_info", new TableInfo.Column("seats_info", "TEXT", true, 0, null, 1));
                hashMap11.put("bike_info", new TableInfo.Column("bike_info", "TEXT", true, 0, null, 1));
                hashMap11.put("bus_info", new TableInfo.Column("bus_info", "TEXT", true, 0, null, 1));
                hashMap11.put("document_notice", new TableInfo.Column("document_notice", "INTEGER", true, 0, null, 1));
                hashMap11.put("full_extract", new TableInfo.Column("full_extract", "TEXT", true, 0, null, 1));
                hashMap11.put("company_codes", new TableInfo.Column("company_codes", "TEXT", true, 0, null, 1));
                hashMap11.put("start_station_name", new TableInfo.Column("start_station_name", "TEXT", false, 0, null, 1));
                hashMap11.put("end_station_name", new TableInfo.Column("end_station_name", "TEXT", false, 0, null, 1));
                hashMap11.put("issuer_name", new TableInfo.Column("issuer_name", "TEXT", true, 0, null, 1));
                hashMap11.put("issuer_nip", new TableInfo.Column("issuer_nip", "TEXT", true, 0, null, 1));
                hashMap11.put("discounts_extract", new TableInfo.Column("discounts_extract", "TEXT", true, 0, null, 1));
                hashMap11.put("discount_price", new TableInfo.Column("discount_price", "TEXT", false, 0, null, 1));
                HashSet hashSet21 = new HashSet(0);
                HashSet hashSet22 = new HashSet(0);
                TableInfo expectedTicket = new TableInfo("ticket", hashMap11, hashSet21, hashSet22);
                TableInfo foundTicket = TableInfo.read(db, "ticket");
                if (!expectedTicket.equals(foundTicket)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticket(pl.torrevex.data.database.entities.order.TicketEntity).\n Expected:\n" + expectedTicket + "\n Found:\n" + foundTicket);
                }
                // ticket_ids is validated as required TEXT, the same as the name columns.
                HashMap hashMap12 = new HashMap(5);
                hashMap12.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap12.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                hashMap12.put("ticket_ids", new TableInfo.Column("ticket_ids", "TEXT", true, 0, null, 1));
                hashMap12.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
                hashMap12.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
                HashSet hashSet23 = new HashSet(0);
                HashSet hashSet24 = new HashSet(0);
                TableInfo expectedTicketOwner = new TableInfo("ticket_owner", hashMap12, hashSet23, hashSet24);
                TableInfo foundTicketOwner = TableInfo.read(db, "ticket_owner");
                if (!expectedTicketOwner.equals(foundTicketOwner)) {
                    return new RoomOpenHelper.ValidationResult(false, "ticket_owner(pl.torrevex.data.database.entities.order.TicketOwnerEntity).\n Expected:\n" + expectedTicketOwner + "\n Found:\n" + foundTicketOwner);
                }
                // Twenty columns. id is the caller-supplied key, and train_name is the only
                // nullable column.
                HashMap hashMap13 = new HashMap(20);
                hashMap13.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap13.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, 1));
                hashMap13.put("train_nr", new TableInfo.Column("train_nr", "TEXT", true, 0, null, 1));
                hashMap13.put("train_name", new TableInfo.Column("train_name", "TEXT", false, 0, null, 1));
                hashMap13.put("train_full_name", new TableInfo.Column("train_full_name", "TEXT", true, 0, null, 1));
                hashMap13.put("run_desc", new TableInfo.Column("run_desc", "TEXT", true, 0, null, 1));
                hashMap13.put("change_time", new TableInfo.Column("change_time", "INTEGER", true, 0, null, 1));
                hashMap13.put("train_id", new TableInfo.Column("train_id", "INTEGER", true, 0, null, 1));
                hashMap13.put("brand_id", new TableInfo.Column("brand_id", "INTEGER", true, 0, null, 1));
                hashMap13.put("train_attribute_ids", new TableInfo.Column("train_attribute_ids", "TEXT", true, 0, null, 1));
                hashMap13.put("start_station_id", new TableInfo.Column("start_station_id", "INTEGER", true, 0, null, 1));
                hashMap13.put("end_station_id", new TableInfo.Column("end_station_id", "INTEGER", true, 0, null, 1));
                hashMap13.put("departure_time", new TableInfo.Column("departure_time", "TEXT", true, 0, null, 1));
                hashMap13.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", true, 0, null, 1));
                hashMap13.put("bookable", new TableInfo.Column("bookable", "INTEGER", true, 0, null, 1));
                hashMap13.put("direction", new TableInfo.Column("direction", "TEXT", true, 0, null, 1));
                hashMap13.put("travel_time", new TableInfo.Column("travel_time", "INTEGER", true, 0, null, 1));
                hashMap13.put("fixed_carriage_composition", new TableInfo.Column("fixed_carriage_composition", "INTEGER", true, 0, null, 1));
                hashMap13.put("is_option_groups_available", new TableInfo.Column("is_option_groups_available", "INTEGER", true, 0, null, 1));
                hashMap13.put("train_attributes_details", new TableInfo.Column("train_attributes_details", "TEXT", true, 0, null, 1));
                HashSet hashSet25 = new HashSet(0);
                HashSet hashSet26 = new HashSet(0);
                TableInfo expectedTrain = new TableInfo("train", hashMap13, hashSet25, hashSet26);
                TableInfo foundTrain = TableInfo.read(db, "train");
                if (!expectedTrain.equals(foundTrain)) {
                    return new RoomOpenHelper.ValidationResult(false, "train(pl.torrevex.data.database.entities.connection.TrainEntity).\n Expected:\n" + expectedTrain + "\n Found:\n" + foundTrain);
                }
                // Sixteen columns. train_nr and is_request_stop are nullable, and is_request_stop
                // is the only nullable INTEGER, so it can hold three states: null, 0 and non-zero.
                HashMap hashMap14 = new HashMap(16);
                hashMap14.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap14.put("train_id", new TableInfo.Column("train_id", "INTEGER", true, 0, null, 1));
                hashMap14.put("station_id", new TableInfo.Column("station_id", "INTEGER", true, 0, null, 1));
                hashMap14.put("arrival_time", new TableInfo.Column("arrival_time", "TEXT", true, 0, null, 1));
                hashMap14.put("departure_time", new TableInfo.Column("departure_time", "TEXT", true, 0, null, 1));
                hashMap14.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, 1));
                hashMap14.put("in_path", new TableInfo.Column("in_path", "INTEGER", true, 0, null, 1));
                hashMap14.put("next_day", new TableInfo.Column("next_day", "INTEGER", true, 0, null, 1));
                hashMap14.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                hashMap14.put("train_nr", new TableInfo.Column("train_nr", "TEXT", false, 0, null, 1));
                hashMap14.put("brand_id", new TableInfo.Column("brand_id", "INTEGER", true, 0, null, 1));
                hashMap14.put("entry_only", new TableInfo.Column("entry_only", "INTEGER", true, 0, null, 1));
                hashMap14.put("exit_only", new TableInfo.Column("exit_only", "INTEGER", true, 0, null, 1));
                hashMap14.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, 1));
                hashMap14.put("track", new TableInfo.Column("track", "TEXT", true, 0, null, 1));
                hashMap14.put("is_request_stop", new TableInfo.Column("is_request_stop", "INTEGER", false, 0, null, 1));
                HashSet hashSet27 = new HashSet(0);
                HashSet hashSet28 = new HashSet(0);
                TableInfo expectedTrainStop = new TableInfo("train_stop", hashMap14, hashSet27, hashSet28);
                TableInfo foundTrainStop = TableInfo.read(db, "train_stop");
                if (!expectedTrainStop.equals(foundTrainStop)) {
                    return new RoomOpenHelper.ValidationResult(false, "train_stop(pl.torrevex.data.database.entities.connection.TrainStopEntity).\n Expected:\n" + expectedTrainStop + "\n Found:\n" + foundTrainStop);
                }
                // Sixteen required columns, with the generated id as the only key column.
                HashMap hashMap15 = new HashMap(16);
                hashMap15.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap15.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, 1));
                hashMap15.put("train_brand_id", new TableInfo.Column("train_brand_id", "INTEGER", true, 0, null, 1));
                hashMap15.put("train_nr", new TableInfo.Column("train_nr", "TEXT", true, 0, null, 1));
                hashMap15.put("train_name", new TableInfo.Column("train_name", "TEXT", true, 0, null, 1));
                hashMap15.put("train_icon", new TableInfo.Column("train_icon", "TEXT", true, 0, null, 1));
                hashMap15.put("origin_station_name", new TableInfo.Column("origin_station_name", "TEXT", true, 0, null, 1));
                hashMap15.put("destination_station_name", new TableInfo.Column("destination_station_name", "TEXT", true, 0, null, 1));
                hashMap15.put("train_final_station_name", new TableInfo.Column("train_final_station_name", "TEXT", true, 0, null, 1));
                hashMap15.put("departure", new TableInfo.Column("departure", "TEXT", true, 0, null, 1));
                hashMap15.put("arrival", new TableInfo.Column("arrival", "TEXT", true, 0, null, 1));
                hashMap15.put("departure_platform", new TableInfo.Column("departure_platform", "TEXT", true, 0, null, 1));
                hashMap15.put("departure_track", new TableInfo.Column("departure_track", "TEXT", true, 0, null, 1));
                hashMap15.put("arrival_platform", new TableInfo.Column("arrival_platform", "TEXT", true, 0, null, 1));
                hashMap15.put("arrival_track", new TableInfo.Column("arrival_track", "TEXT", true, 0, null, 1));
                hashMap15.put("no_reservation_message", new TableInfo.Column("no_reservation_message", "TEXT", true, 0, null, 1));
                HashSet hashSet29 = new HashSet(0);
                HashSet hashSet30 = new HashSet(0);
                TableInfo expectedTravelSummaryLeg = new TableInfo("travel_summary_leg", hashMap15, hashSet29, hashSet30);
                TableInfo foundTravelSummaryLeg = TableInfo.read(db, "travel_summary_leg");
                if (!expectedTravelSummaryLeg.equals(foundTravelSummaryLeg)) {
                    return new RoomOpenHelper.ValidationResult(false, "travel_summary_leg(pl.torrevex.data.database.entities.order.TravelSummaryLegEntity).\n Expected:\n" + expectedTravelSummaryLeg + "\n Found:\n" + foundTravelSummaryLeg);
                }
                // Eight columns, all required. place_numbers and place_placements are single TEXT
                // values, so any list structure inside them is handled outside this class.
                HashMap hashMap16 = new HashMap(8);
                hashMap16.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap16.put("travel_summary_leg_id", new TableInfo.Column("travel_summary_leg_id", "INTEGER", true, 0, null, 1));
                hashMap16.put("place_type_category_key", new TableInfo.Column("place_type_category_key", "TEXT", true, 0, null, 1));
                hashMap16.put("carriage_nr", new TableInfo.Column("carriage_nr", "TEXT", true, 0, null, 1));
                hashMap16.put("compartment_type_name", new TableInfo.Column("compartment_type_name", "TEXT", true, 0, null, 1));
                hashMap16.put("travel_class", new TableInfo.Column("travel_class", "TEXT", true, 0, null, 1));
                hashMap16.put("place_numbers", new TableInfo.Column("place_numbers", "TEXT", true, 0, null, 1));
                hashMap16.put("place_placements", new TableInfo.Column("place_placements", "TEXT", true, 0, null, 1));
                HashSet hashSet31 = new HashSet(0);
                HashSet hashSet32 = new HashSet(0);
                TableInfo expectedTravelSummaryReservation = new TableInfo("travel_summary_reservation", hashMap16, hashSet31, hashSet32);
                TableInfo foundTravelSummaryReservation = TableInfo.read(db, "travel_summary_reservation");
                if (!expectedTravelSummaryReservation.equals(foundTravelSummaryReservation)) {
                    return new RoomOpenHelper.ValidationResult(false, "travel_summary_reservation(pl.torrevex.data.database.entities.order.TravelSummaryReservationEntity).\n Expected:\n" + expectedTravelSummaryReservation + "\n Found:\n" + foundTravelSummaryReservation);
                }
                // Reached only when all sixteen tables matched in order. The null message marks
                // success, and opening continues to onOpen.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8bcc4c898cdc9c0180713cb46eb9a822", "091a5e08b4f616f39ea2726c1b05a4db")).build());
    }

    /**
     * No automatic migrations are declared, so a newly allocated empty list is returned. Every
     * schema change has to be handled by migrations given to the builder or by destructive
     * fallback.
     */
    @Override
    public List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    /**
     * No specs are needed because there are no automatic migrations. Each call returns a new empty
     * set.
     */
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Keys are the two accessor types this class exposes below. Each value comes from a static
     * call on the class that implements that type.
     */
    // Room's clearAllTables: empties every table in one transaction, then checkpoints the WAL and
    // vacuums when no transaction is open.
    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries,
        // because deleting every table and vacuuming can take a long time.
        super.assertNotMainThread();
        // Asking for the writable database opens it if needed, which can trigger creation,
        // migration and validation through createOpenHelper before any delete runs.
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All sixteen DELETE statements share one transaction, so either every table is
            // emptied or, if any statement throws, none are. Without it, observers could see
            // orders whose tickets were already gone.
            super.beginTransaction();
            // No foreign keys exist, so the delete order has no effect on the result. Each table
            // named in createInvalidationTracker is emptied here as well.
            _db.execSQL("DELETE FROM `carriage`");
            _db.execSQL("DELETE FROM `connection`");
            _db.execSQL("DELETE FROM `extra`");
            _db.execSQL("DELETE FROM `order`");
            _db.execSQL("DELETE FROM `order_pdf`");
            _db.execSQL("DELETE FROM `ptu`");
            _db.execSQL("DELETE FROM `seat_preference`");
            _db.execSQL("DELETE FROM `seat_reservation`");
            _db.execSQL("DELETE FROM `seats_reservation`");
            _db.execSQL("DELETE FROM `section`");
            _db.execSQL("DELETE FROM `ticket`");
            _db.execSQL("DELETE FROM `ticket_owner`");
            _db.execSQL("DELETE FROM `train`");
            _db.execSQL("DELETE FROM `train_stop`");
            _db.execSQL("DELETE FROM `travel_summary_leg`");
            _db.execSQL("DELETE FROM `travel_summary_reservation`");
            // Marks the transaction for commit. If any DELETE throws before this line,
            // endTransaction in the finally block rolls everything back.
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction on both the normal and the failing path. It also lets the
            // invalidation tracker tell observers that the tables changed.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint so the freed pages are written back to the
            // main file. The returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If this call was made while an outer
            // transaction is still open, the vacuum is skipped and the deleted data stays in free
            // pages until a later vacuum.
            if (!_db.inTransaction()) {
                // Rebuilds the file to give back the space freed by the deletes. Data in the
                // cleared tables does not survive in unused pages afterwards.
                _db.execSQL("VACUUM");
            }
        }
    }


    @Override
    protected Map getRequiredTypeConverters() {
        // A new map is built on each call. It holds exactly two entries, and a class added as a
        // key here must also be exposed through an accessor below.
        HashMap hashMap = new HashMap();
        // RouteDaoImpl is also the class getTicketDao builds for the ConnectionRepository key. The
        // value comes from a static call, so it does not depend on this database instance.
        hashMap.put(ConnectionRepository.class, RouteDaoImpl.emptyList());
        // The OrderService key pairs with OrderDaoImpl, the class getOrderDao builds.
        hashMap.put(OrderService.class, OrderDaoImpl.newEmptyList());
        return hashMap;
    }

    /**
     * Returns the one RouteDaoImpl for this database, building it on first use. Later calls skip
     * the lock through the volatile read.
     */
    @Override
    public ConnectionRepository getTicketDao() {
        ConnectionRepository repository;
        // Fast path without locking: once the field is set it is never cleared, so a non-null read
        // can be returned directly.
        if (this.connectionRepository != null) {
            return this.connectionRepository;
        }
        // Locks on this instance, the same monitor getOrderDao uses, so two threads racing on the
        // first call cannot build two different accessors.
        synchronized (this) {
            // Checked a second time inside the lock, because another thread may have built and
            // stored the accessor between the unlocked read and acquiring the monitor.
            if (this.connectionRepository == null) {
                this.connectionRepository = new RouteDaoImpl(this);
            }
            // Reads the field while still holding the lock, so the value returned is the one that
            // ended up stored, whichever thread built it.
            repository = this.connectionRepository;
        }
        return repository;
    }

    /**
     * Same lazy, once-per-instance scheme as getTicketDao, building an OrderDaoImpl bound to this
     * database.
     */
    @Override
    public OrderService getOrderDao() {
        OrderService service;
        // A non-null value is final for this instance and is returned without locking.
        if (this.orderService != null) {
            return this.orderService;
        }
        // Shares the lock on this with getTicketDao, so the first call of one accessor can briefly
        // wait for the first call of the other.
        synchronized (this) {
            // The second null check stops a thread that lost the race from replacing an accessor
            // that other callers may already hold.
            if (this.orderService == null) {
                this.orderService = new OrderDaoImpl(this);
            }
            // Copied under the lock so the method returns the stored instance rather than one it
            // may have read before another thread finished writing.
            service = this.orderService;
        }
        return service;
    }
}
