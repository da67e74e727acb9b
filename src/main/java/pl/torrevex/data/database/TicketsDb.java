/*
 * Upgrades the schema of a Room database from version 1 to 9 through eight one-step Migration
 * objects kept in private static fields, each returned by a static getter and again by the nested
 * Companion. The 1 → 2 step only creates tables. Each of the other seven rebuilds at least one
 * table: it creates `new_x` with the target columns, copies rows with INSERT … SELECT while
 * filling any added column with a constant, drops the old table and renames the copy. Steps must
 * run in ascending order, since each SELECT names columns that only earlier steps create. Room's
 * generated subclass implements the two abstract getters.
 */
package pl.torrevex.data.database;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.catalog.ConnectionRepository;

import app.catalog.OrderService;

/**
 * Abstract because Room generates the concrete subclass that implements the two getters at the
 * end. The migrations are static and touch no instance state, so they can be reached without a
 * database instance.
 */
public abstract class TicketsDb extends RoomDatabase {
    /**
     * Single shared Companion instance. It holds no state and only forwards to the static getters,
     * so both forms return the same Migration objects. It is created before the migration fields
     * below, which is harmless because the constructor reads none of them.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Version 8 → 9 rebuilds `ticket` with a 49th column, the nullable `discount_price`. Example:
     * a version 8 ticket row holding 48 values comes out with the same 48 values plus NULL in the
     * last position.
     */
    private static final Migration migration8To9 = new Migration(8,9) {
        // Room calls this with the open database when a version 8 file is upgraded. The four
        // statements must stay in this order: the copy reads `ticket` before it is dropped, and
        // the rename needs that name to be free.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            // A null database fails here with an exception naming `db`, before any SQL runs, so no
            // partial schema change is attempted.
            Intrinsics.checkNotNullParameter(db, "db");
            // Columns 1 to 48 repeat the layout the 4 → 5 step produced, in the same order. Only
            // `discount_price` is new, and it is declared without NOT NULL, which lets the copy
            // put NULL there.
            db.execSQL("\n                    CREATE TABLE `new_ticket` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `order_id` INTEGER NOT NULL,\n                        `price` TEXT NOT NULL,\n                        `total_price` TEXT NOT NULL,\n                        `distance` INTEGER,\n                        `tariff_name` TEXT NOT NULL,\n                        `discount_id` INTEGER NOT NULL,\n                        `offer_info` TEXT NOT NULL,\n                        `normal_passengers_info` TEXT NOT NULL,\n                        `normal_passengers_count` INTEGER NOT NULL,\n                        `discounted_passengers_info` TEXT NOT NULL,\n                        `discounted_passengers_count` INTEGER NOT NULL,\n                        `discount_code` TEXT,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `purchase_date` TEXT NOT NULL,\n                        `emergency_code` TEXT,\n                        `owner_name` TEXT NOT NULL,\n                        `owner_document_number` TEXT NOT NULL,\n                        `owner_document_type_id` INTEGER NOT NULL,\n                        `serial_number` TEXT NOT NULL,\n                        `verification_token` TEXT NOT NULL,\n                        `base64_img` TEXT NOT NULL,\n                        `start_station_id` INTEGER NOT NULL,\n                        `end_station_id` INTEGER NOT NULL,\n                        `carrier_id` INTEGER NOT NULL,\n                        `carrier_name` TEXT NOT NULL,\n                        `train_class` TEXT,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `combined_info` TEXT NOT NULL,\n                        `via_info` TEXT NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_season` INTEGER NOT NULL,\n                        `is_return` INTEGER NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `extract` TEXT NOT NULL,\n                        `seats_info` TEXT NOT NULL,\n                        `bike_info` TEXT NOT NULL,\n                        `bus_info` TEXT NOT NULL,\n                        `document_notice` INTEGER NOT NULL,\n                        `full_extract` TEXT NOT NULL,\n                        `company_codes` TEXT NOT NULL,\n                        `start_station_name` TEXT,\n                        `end_station_name` TEXT,\n                        `issuer_name` TEXT NOT NULL,\n                        `issuer_nip` TEXT NOT NULL,\n                        `discounts_extract` TEXT NOT NULL,\n                        `discount_price` TEXT\n                    )\n                    ");
            // INSERT without a column list fills `new_ticket` by position, so the 49 SELECT items
            // must line up one-to-one with the CREATE above. The old table is read by column name,
            // so its own column order does not matter.
            db.execSQL("\n                    INSERT INTO `new_ticket`\n                        SELECT\n                        `id`,\n                        `order_id`,\n                        `price`,\n                        `total_price`,\n                        `distance`,\n                        `tariff_name`,\n                        `discount_id`,\n                        `offer_info`,\n                        `normal_passengers_info`,\n                        `normal_passengers_count`,\n                        `discounted_passengers_info`,\n                        `discounted_passengers_count`,\n                        `discount_code`,\n                        `valid_from`,\n                        `valid_to`,\n                        `purchase_date`,\n                        `emergency_code`,\n                        `owner_name`,\n                        `owner_document_number`,\n                        `owner_document_type_id`,\n                        `serial_number`,\n                        `verification_token`,\n                        `base64_img`,\n                        `start_station_id`,\n                        `end_station_id`,\n                        `carrier_id`,\n                        `carrier_name`,\n                        `train_class`,\n                        `start_datetime`,\n                        `end_datetime`,\n                        `combined_info`,\n                        `via_info`,\n                        `is_network`,\n                        `is_season`,\n                        `is_return`,\n                        `is_zonal`,\n                        `extract`,\n                        `seats_info`,\n                        `bike_info`,\n                        `bus_info`,\n                        `document_notice`,\n                        `full_extract`,\n                        `company_codes`,\n                        `start_station_name`,\n                        `end_station_name`,\n                        `issuer_name`,\n                        `issuer_nip`,\n                        `discounts_extract`,\n                        NULL\n                        FROM `ticket`\n                    ");
            // The old table is dropped only after the copy has succeeded. If the copy threw,
            // execution never reaches this statement and `ticket` is still in place.
            db.execSQL("DROP TABLE IF EXISTS `ticket`");
            // After the rename the table carries the 49-column layout. No other table changes in
            // this step.
            db.execSQL("ALTER TABLE `new_ticket` RENAME TO `ticket`");
        }
    };
    /**
     * Version 7 → 8 adds two new, empty tables for travel summaries and rebuilds `order` from 33
     * to 36 columns.
     */
    private static final Migration migration7To8 = new Migration(7,8) {
        // Statement order matters only inside the `order` rebuild (create, copy, drop, rename).
        // The two CREATE TABLE statements before it have no IF NOT EXISTS, so either fails if its
        // table already exists.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // Each reservation links to a leg through `travel_summary_leg_id`. The link is a plain
            // integer with no foreign key, so deleting a leg does not remove its reservations.
            // Every column is NOT NULL.
            db.execSQL("\n                    CREATE TABLE `travel_summary_reservation` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `travel_summary_leg_id` INTEGER NOT NULL,\n                        `place_type_category_key` TEXT NOT NULL,\n                        `carriage_nr` TEXT NOT NULL,\n                        `compartment_type_name` TEXT NOT NULL,\n                        `travel_class` TEXT NOT NULL,\n                        `place_numbers` TEXT NOT NULL,\n                        `place_placements` TEXT NOT NULL\n                    )\n                    ");
            // Legs are tied to orders through `order_id`, again without a foreign key. All 13 text
            // columns are NOT NULL, so an insert with a null in any of them is rejected.
            db.execSQL("\n                    CREATE TABLE `travel_summary_leg` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `order_id` INTEGER NOT NULL,\n                        `train_brand_id` INTEGER NOT NULL,\n                        `train_nr` TEXT NOT NULL,\n                        `train_name` TEXT NOT NULL,\n                        `train_icon` TEXT NOT NULL,\n                        `origin_station_name` TEXT NOT NULL,\n                        `destination_station_name` TEXT NOT NULL,\n                        `train_final_station_name` TEXT NOT NULL,\n                        `departure` TEXT NOT NULL,\n                        `arrival` TEXT NOT NULL,\n                        `departure_platform` TEXT NOT NULL,\n                        `departure_track` TEXT NOT NULL,\n                        `arrival_platform` TEXT NOT NULL,\n                        `arrival_track` TEXT NOT NULL,\n                        `no_reservation_message` TEXT NOT NULL\n                    )\n                    ");
            // The first 33 columns repeat the version 7 `order` layout. The last three are new:
            // two nullable text columns and the NOT NULL integer `is_displayable`.
            db.execSQL("\n                    CREATE TABLE `new_order` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `start_station_id` INTEGER,\n                        `end_station_id` INTEGER,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `can_be_returned` INTEGER NOT NULL,\n                        `can_be_exchanged` INTEGER NOT NULL,\n                        `brand_ids` TEXT NOT NULL,\n                        `changes` INTEGER,\n                        `price` TEXT NOT NULL,\n                        `returnable_price` TEXT NOT NULL,\n                        `status` TEXT NOT NULL,\n                        `connection_id` INTEGER NOT NULL,\n                        `payment_id` INTEGER NOT NULL,\n                        `payment_method` TEXT,\n                        `is_season` INTEGER NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_renewable` INTEGER NOT NULL,\n                        `is_regiocard` INTEGER NOT NULL,\n                        `is_return_booking_available` INTEGER NOT NULL,\n                        `is_travel_plan_available` INTEGER NOT NULL,\n                        `refund_info` TEXT,\n                        `is_refund_amount_unknown` INTEGER NOT NULL,\n                        `has_invoices` INTEGER NOT NULL,\n                        `can_create_invoice` INTEGER NOT NULL,\n                        `can_be_exchanged_with_new_name` INTEGER NOT NULL,\n                        `is_pdf_only` INTEGER NOT NULL,\n                        `luggage_plus_id` TEXT,\n                        `is_wallet_pass_available` INTEGER NOT NULL,\n                        `status_displayable` TEXT,\n                        `additional_status_info` TEXT,\n                        `is_displayable` INTEGER NOT NULL\n                    )\n                    ");
            // Each carried-over row gets NULL in `status_displayable` and `additional_status_info`
            // and the constant 1 in `is_displayable`. The SELECT names `is_wallet_pass_available`,
            // which only the 6 → 7 step adds, so this copy fails on a table that skipped that
            // step.
            db.execSQL("\n                    INSERT INTO `new_order`\n                        SELECT\n                            `id`,\n                            `start_station_id`,\n                            `end_station_id`,\n                            `start_datetime`,\n                            `end_datetime`,\n                            `valid_from`,\n                            `valid_to`,\n                            `can_be_returned`,\n                            `can_be_exchanged`,\n                            `brand_ids`,\n                            `changes`,\n                            `price`,\n                            `returnable_price`,\n                            `status`,\n                            `connection_id`,\n                            `payment_id`,\n                            `payment_method`,\n                            `is_season`,\n                            `name`,\n                            `is_zonal`,\n                            `is_network`,\n                            `is_renewable`,\n                            `is_regiocard`,\n                            `is_return_booking_available`,\n                            `is_travel_plan_available`,\n                            `refund_info`,\n                            `is_refund_amount_unknown`,\n                            `has_invoices`,\n                            `can_create_invoice`,\n                            `can_be_exchanged_with_new_name`,\n                            `is_pdf_only`,\n                            `luggage_plus_id`,\n                            `is_wallet_pass_available`,\n                            NULL,\n                            NULL,\n                            1\n                        FROM `order`\n                    ");
            // `order` is an SQL keyword, which is why each reference to this table is
            // backtick-quoted. Without the quotes these statements would not parse.
            db.execSQL("DROP TABLE IF EXISTS `order`");
            // Ids are copied unchanged, so `order_id` values in `ticket`, `order_pdf`,
            // `ticket_owner`, `seats_reservation` and `travel_summary_leg` still match their order
            // after the swap.
            db.execSQL("ALTER TABLE `new_order` RENAME TO `order`");
        }
    };
    /**
     * Version 6 → 7 rebuilds `order` with a 33rd column, `is_wallet_pass_available`, declared NOT
     * NULL. Example: an order row holding 32 values at version 6 keeps them and gains 0 at the
     * end.
     */
    private static final Migration migration6To7 = new Migration(6,7) {
        // Follows the same create, copy, drop, rename sequence as the other rebuilds. Its SELECT
        // reads `luggage_plus_id`, so the table must already have the version 6 layout.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // Identical to the version 6 layout except for the final integer column. That column
            // has NOT NULL and no DEFAULT clause, so any later insert that omits it is rejected.
            db.execSQL("\n                    CREATE TABLE `new_order` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `start_station_id` INTEGER,\n                        `end_station_id` INTEGER,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `can_be_returned` INTEGER NOT NULL,\n                        `can_be_exchanged` INTEGER NOT NULL,\n                        `brand_ids` TEXT NOT NULL,\n                        `changes` INTEGER,\n                        `price` TEXT NOT NULL,\n                        `returnable_price` TEXT NOT NULL,\n                        `status` TEXT NOT NULL,\n                        `connection_id` INTEGER NOT NULL,\n                        `payment_id` INTEGER NOT NULL,\n                        `payment_method` TEXT,\n                        `is_season` INTEGER NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_renewable` INTEGER NOT NULL,\n                        `is_regiocard` INTEGER NOT NULL,\n                        `is_return_booking_available` INTEGER NOT NULL,\n                        `is_travel_plan_available` INTEGER NOT NULL,\n                        `refund_info` TEXT,\n                        `is_refund_amount_unknown` INTEGER NOT NULL,\n                        `has_invoices` INTEGER NOT NULL,\n                        `can_create_invoice` INTEGER NOT NULL,\n                        `can_be_exchanged_with_new_name` INTEGER NOT NULL,\n                        `is_pdf_only` INTEGER NOT NULL,\n                        `luggage_plus_id` TEXT,\n                        `is_wallet_pass_available` INTEGER NOT NULL\n                    )\n                    ");
            // The literal 0 is the 33rd select item and lands in `is_wallet_pass_available`. If
            // this list and the CREATE differ in count, SQLite rejects the INSERT with an error
            // about the number of values supplied.
            db.execSQL("\n                    INSERT INTO `new_order`\n                        SELECT\n                            `id`,\n                            `start_station_id`,\n                            `end_station_id`,\n                            `start_datetime`,\n                            `end_datetime`,\n                            `valid_from`,\n                            `valid_to`,\n                            `can_be_returned`,\n                            `can_be_exchanged`,\n                            `brand_ids`,\n                            `changes`,\n                            `price`,\n                            `returnable_price`,\n                            `status`,\n                            `connection_id`,\n                            `payment_id`,\n                            `payment_method`,\n                            `is_season`,\n                            `name`,\n                            `is_zonal`,\n                            `is_network`,\n                            `is_renewable`,\n                            `is_regiocard`,\n                            `is_return_booking_available`,\n                            `is_travel_plan_available`,\n                            `refund_info`,\n                            `is_refund_amount_unknown`,\n                            `has_invoices`,\n                            `can_create_invoice`,\n                            `can_be_exchanged_with_new_name`,\n                            `is_pdf_only`,\n                            `luggage_plus_id`,\n                            0\n                        FROM `order`\n                    ");
            // Reached only once every row sits in `new_order`. Dropping earlier would lose them,
            // since the copy reads from this table.
            db.execSQL("DROP TABLE IF EXISTS `order`");
            db.execSQL("ALTER TABLE `new_order` RENAME TO `order`");
        }
    };
    /**
     * Version 5 → 6 rebuilds `order` with a 32nd column, the nullable text `luggage_plus_id`,
     * which is set to NULL for existing rows.
     */
    private static final Migration migration5To6 = new Migration(5,6) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // Columns 1 to 31 match the layout the 2 → 3 step produced. `luggage_plus_id` is
            // appended last and left nullable.
            db.execSQL("\n                    CREATE TABLE `new_order` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `start_station_id` INTEGER,\n                        `end_station_id` INTEGER,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `can_be_returned` INTEGER NOT NULL,\n                        `can_be_exchanged` INTEGER NOT NULL,\n                        `brand_ids` TEXT NOT NULL,\n                        `changes` INTEGER,\n                        `price` TEXT NOT NULL,\n                        `returnable_price` TEXT NOT NULL,\n                        `status` TEXT NOT NULL,\n                        `connection_id` INTEGER NOT NULL,\n                        `payment_id` INTEGER NOT NULL,\n                        `payment_method` TEXT,\n                        `is_season` INTEGER NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_renewable` INTEGER NOT NULL,\n                        `is_regiocard` INTEGER NOT NULL,\n                        `is_return_booking_available` INTEGER NOT NULL,\n                        `is_travel_plan_available` INTEGER NOT NULL,\n                        `refund_info` TEXT,\n                        `is_refund_amount_unknown` INTEGER NOT NULL,\n                        `has_invoices` INTEGER NOT NULL,\n                        `can_create_invoice` INTEGER NOT NULL,\n                        `can_be_exchanged_with_new_name` INTEGER NOT NULL,\n                        `is_pdf_only` INTEGER NOT NULL,\n                        `luggage_plus_id` TEXT\n                    )\n                    ");
            // NULL is the 32nd select item. Every other item names a column that exists in the
            // 31-column layout, where `ticket_owners` is already gone.
            db.execSQL("\n                    INSERT INTO `new_order`\n                        SELECT\n                            `id`,\n                            `start_station_id`,\n                            `end_station_id`,\n                            `start_datetime`,\n                            `end_datetime`,\n                            `valid_from`,\n                            `valid_to`,\n                            `can_be_returned`,\n                            `can_be_exchanged`,\n                            `brand_ids`,\n                            `changes`,\n                            `price`,\n                            `returnable_price`,\n                            `status`,\n                            `connection_id`,\n                            `payment_id`,\n                            `payment_method`,\n                            `is_season`,\n                            `name`,\n                            `is_zonal`,\n                            `is_network`,\n                            `is_renewable`,\n                            `is_regiocard`,\n                            `is_return_booking_available`,\n                            `is_travel_plan_available`,\n                            `refund_info`,\n                            `is_refund_amount_unknown`,\n                            `has_invoices`,\n                            `can_create_invoice`,\n                            `can_be_exchanged_with_new_name`,\n                            `is_pdf_only`,\n                            NULL\n                        FROM `order`\n                    ");
            db.execSQL("DROP TABLE IF EXISTS `order`");
            // Completes the swap. The table now has the 32 columns that the 6 → 7 copy expects to
            // read.
            db.execSQL("ALTER TABLE `new_order` RENAME TO `order`");
        }
    };
    /**
     * Version 4 → 5 rebuilds `ticket` with a 48th column, `discounts_extract`, declared NOT NULL.
     * Existing tickets receive empty text there.
     */
    private static final Migration migration4To5 = new Migration(4,5) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // Columns 1 to 47 are the ticket layout left by the 3 → 4 step. The appended
            // `discounts_extract` is the only change.
            db.execSQL("\n                    CREATE TABLE `new_ticket` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `order_id` INTEGER NOT NULL,\n                        `price` TEXT NOT NULL,\n                        `total_price` TEXT NOT NULL,\n                        `distance` INTEGER,\n                        `tariff_name` TEXT NOT NULL,\n                        `discount_id` INTEGER NOT NULL,\n                        `offer_info` TEXT NOT NULL,\n                        `normal_passengers_info` TEXT NOT NULL,\n                        `normal_passengers_count` INTEGER NOT NULL,\n                        `discounted_passengers_info` TEXT NOT NULL,\n                        `discounted_passengers_count` INTEGER NOT NULL,\n                        `discount_code` TEXT,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `purchase_date` TEXT NOT NULL,\n                        `emergency_code` TEXT,\n                        `owner_name` TEXT NOT NULL,\n                        `owner_document_number` TEXT NOT NULL,\n                        `owner_document_type_id` INTEGER NOT NULL,\n                        `serial_number` TEXT NOT NULL,\n                        `verification_token` TEXT NOT NULL,\n                        `base64_img` TEXT NOT NULL,\n                        `start_station_id` INTEGER NOT NULL,\n                        `end_station_id` INTEGER NOT NULL,\n                        `carrier_id` INTEGER NOT NULL,\n                        `carrier_name` TEXT NOT NULL,\n                        `train_class` TEXT,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `combined_info` TEXT NOT NULL,\n                        `via_info` TEXT NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_season` INTEGER NOT NULL,\n                        `is_return` INTEGER NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `extract` TEXT NOT NULL,\n                        `seats_info` TEXT NOT NULL,\n                        `bike_info` TEXT NOT NULL,\n                        `bus_info` TEXT NOT NULL,\n                        `document_notice` INTEGER NOT NULL,\n                        `full_extract` TEXT NOT NULL,\n                        `company_codes` TEXT NOT NULL,\n                        `start_station_name` TEXT,\n                        `end_station_name` TEXT,\n                        `issuer_name` TEXT NOT NULL,\n                        `issuer_nip` TEXT NOT NULL,\n                        `discounts_extract` TEXT NOT NULL\n                    )\n                    ");
            // The literal '' in the last position satisfies NOT NULL for the new column. A NULL
            // here would make the INSERT fail on the first copied row.
            db.execSQL("\n                    INSERT INTO `new_ticket`\n                        SELECT\n                        `id`,\n                        `order_id`,\n                        `price`,\n                        `total_price`,\n                        `distance`,\n                        `tariff_name`,\n                        `discount_id`,\n                        `offer_info`,\n                        `normal_passengers_info`,\n                        `normal_passengers_count`,\n                        `discounted_passengers_info`,\n                        `discounted_passengers_count`,\n                        `discount_code`,\n                        `valid_from`,\n                        `valid_to`,\n                        `purchase_date`,\n                        `emergency_code`,\n                        `owner_name`,\n                        `owner_document_number`,\n                        `owner_document_type_id`,\n                        `serial_number`,\n                        `verification_token`,\n                        `base64_img`,\n                        `start_station_id`,\n                        `end_station_id`,\n                        `carrier_id`,\n                        `carrier_name`,\n                        `train_class`,\n                        `start_datetime`,\n                        `end_datetime`,\n                        `combined_info`,\n                        `via_info`,\n                        `is_network`,\n                        `is_season`,\n                        `is_return`,\n                        `is_zonal`,\n                        `extract`,\n                        `seats_info`,\n                        `bike_info`,\n                        `bus_info`,\n                        `document_notice`,\n                        `full_extract`,\n                        `company_codes`,\n                        `start_station_name`,\n                        `end_station_name`,\n                        `issuer_name`,\n                        `issuer_nip`,\n                        ''\n                        FROM `ticket`\n                    ");
            // The copy has finished, so the old table can go. Its name must be free before the
            // rename that follows.
            db.execSQL("DROP TABLE IF EXISTS `ticket`");
            // Ticket ids are copied unchanged, so `extra`, `ptu` and `section` rows still match
            // their ticket through `ticket_id`.
            db.execSQL("ALTER TABLE `new_ticket` RENAME TO `ticket`");
        }
    };
    /**
     * Version 3 → 4 changes three tables. `train` gains the NOT NULL text column
     * `train_attributes_details`, filled with empty text. `seat_preference` is dropped and
     * recreated empty. `ticket` is rebuilt with its columns unchanged.
     */
    private static final Migration migration3To4 = new Migration(3,4) {
        // The three table changes do not depend on each other. Within each one, however, the drop
        // must follow the copy and precede the rename.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // The 19 columns read from `train` come first, followed by `train_attributes_details`
            // as the 20th. Only `train_name` is nullable.
            db.execSQL("\n                    CREATE TABLE `new_train` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `connection_id` INTEGER NOT NULL,\n                        `train_nr` TEXT NOT NULL,\n                        `train_name` TEXT,\n                        `train_full_name` TEXT NOT NULL,\n                        `run_desc` TEXT NOT NULL,\n                        `change_time` INTEGER NOT NULL,\n                        `train_id` INTEGER NOT NULL,\n                        `brand_id` INTEGER NOT NULL,\n                        `train_attribute_ids` TEXT NOT NULL,\n                        `start_station_id` INTEGER NOT NULL,\n                        `end_station_id` INTEGER NOT NULL,\n                        `departure_time` TEXT NOT NULL,\n                        `arrival_time` TEXT NOT NULL,\n                        `bookable` INTEGER NOT NULL,\n                        `direction` TEXT NOT NULL,\n                        `travel_time` INTEGER NOT NULL,\n                        `fixed_carriage_composition` INTEGER NOT NULL,\n                        `is_option_groups_available` INTEGER NOT NULL,\n                        `train_attributes_details` TEXT NOT NULL\n                    )\n                    ");
            // `train` is not an SQL keyword, so the source name works without backticks. Neither
            // the 1 → 2 nor the 2 → 3 step creates `train`, so a version 3 database must already
            // hold it with these 19 named columns, or this INSERT fails.
            db.execSQL("\n                    INSERT INTO `new_train`\n                        SELECT\n                            `id`,\n                            `connection_id`,\n                            `train_nr`,\n                            `train_name`,\n                            `train_full_name`,\n                            `run_desc`,\n                            `change_time`,\n                            `train_id`,\n                            `brand_id`,\n                            `train_attribute_ids`,\n                            `start_station_id`,\n                            `end_station_id`,\n                            `departure_time`,\n                            `arrival_time`,\n                            `bookable`,\n                            `direction`,\n                            `travel_time`,\n                            `fixed_carriage_composition`,\n                            `is_option_groups_available`,\n                            ''\n                        FROM train\n                    ");
            db.execSQL("DROP TABLE IF EXISTS `train`");
            // The renamed table is the 20-column `train`. Ids and `connection_id` values come
            // through unchanged.
            db.execSQL("ALTER TABLE `new_train` RENAME TO `train`");
            // Unlike the other drops in these migrations, nothing is copied out of
            // `seat_preference` first, so every stored row is discarded here.
            db.execSQL("DROP TABLE IF EXISTS `seat_preference`");
            // The new definition is column for column the same as the one the 1 → 2 step created.
            // After this drop and create, the table has the same columns and no rows.
            db.execSQL("\n                    CREATE TABLE `seat_preference` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `seats_reservation_id` INTEGER NOT NULL,\n                        `compartment_type_id` INTEGER,\n                        `placement_ids` TEXT NOT NULL\n                    )\n                    ");
            // The same 47 columns as the version 3 ticket table that the 1 → 2 step created.
            db.execSQL("\n                    CREATE TABLE `new_ticket` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `order_id` INTEGER NOT NULL,\n                        `price` TEXT NOT NULL,\n                        `total_price` TEXT NOT NULL,\n                        `distance` INTEGER,\n                        `tariff_name` TEXT NOT NULL,\n                        `discount_id` INTEGER NOT NULL,\n                        `offer_info` TEXT NOT NULL,\n                        `normal_passengers_info` TEXT NOT NULL,\n                        `normal_passengers_count` INTEGER NOT NULL,\n                        `discounted_passengers_info` TEXT NOT NULL,\n                        `discounted_passengers_count` INTEGER NOT NULL,\n                        `discount_code` TEXT,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `purchase_date` TEXT NOT NULL,\n                        `emergency_code` TEXT,\n                        `owner_name` TEXT NOT NULL,\n                        `owner_document_number` TEXT NOT NULL,\n                        `owner_document_type_id` INTEGER NOT NULL,\n                        `serial_number` TEXT NOT NULL,\n                        `verification_token` TEXT NOT NULL,\n                        `base64_img` TEXT NOT NULL,\n                        `start_station_id` INTEGER NOT NULL,\n                        `end_station_id` INTEGER NOT NULL,\n                        `carrier_id` INTEGER NOT NULL,\n                        `carrier_name` TEXT NOT NULL,\n                        `train_class` TEXT,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `combined_info` TEXT NOT NULL,\n                        `via_info` TEXT NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_season` INTEGER NOT NULL,\n                        `is_return` INTEGER NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `extract` TEXT NOT NULL,\n                        `seats_info` TEXT NOT NULL,\n                        `bike_info` TEXT NOT NULL,\n                        `bus_info` TEXT NOT NULL,\n                        `document_notice` INTEGER NOT NULL,\n                        `full_extract` TEXT NOT NULL,\n                        `company_codes` TEXT NOT NULL,\n                        `start_station_name` TEXT,\n                        `end_station_name` TEXT,\n                        `issuer_name` TEXT NOT NULL,\n                        `issuer_nip` TEXT NOT NULL\n                    )\n                    ");
            // All 47 columns are copied by position, `issuer_name` and `issuer_nip` included.
            db.execSQL("\n                    INSERT INTO `new_ticket`\n                        SELECT\n                        `id`,\n                        `order_id`,\n                        `price`,\n                        `total_price`,\n                        `distance`,\n                        `tariff_name`,\n                        `discount_id`,\n                        `offer_info`,\n                        `normal_passengers_info`,\n                        `normal_passengers_count`,\n                        `discounted_passengers_info`,\n                        `discounted_passengers_count`,\n                        `discount_code`,\n                        `valid_from`,\n                        `valid_to`,\n                        `purchase_date`,\n                        `emergency_code`,\n                        `owner_name`,\n                        `owner_document_number`,\n                        `owner_document_type_id`,\n                        `serial_number`,\n                        `verification_token`,\n                        `base64_img`,\n                        `start_station_id`,\n                        `end_station_id`,\n                        `carrier_id`,\n                        `carrier_name`,\n                        `train_class`,\n                        `start_datetime`,\n                        `end_datetime`,\n                        `combined_info`,\n                        `via_info`,\n                        `is_network`,\n                        `is_season`,\n                        `is_return`,\n                        `is_zonal`,\n                        `extract`,\n                        `seats_info`,\n                        `bike_info`,\n                        `bus_info`,\n                        `document_notice`,\n                        `full_extract`,\n                        `company_codes`,\n                        `start_station_name`,\n                        `end_station_name`,\n                        `issuer_name`,\n                        `issuer_nip`\n                        FROM `ticket`\n                    ");
            // The rebuilt copy has the same 47 columns, so `ticket` ends up recreated from the
            // definition above with its rows and ids intact.
            db.execSQL("DROP TABLE IF EXISTS `ticket`");
            // Completes the swap. The 4 → 5 step then reads this 47-column layout by name.
            db.execSQL("ALTER TABLE `new_ticket` RENAME TO `ticket`");
        }
    };
    /**
     * Version 2 → 3 adds `order_pdf`, rebuilds `order` and adds an empty `ticket_owner` table. The
     * rebuild removes `ticket_owners` and adds two NOT NULL flags set to 0. Example: a 30-column
     * order row loses one column and gains two, ending with 31.
     */
    private static final Migration migration2To3 = new Migration(2,3) {
        // The `order` rebuild is self-contained. The two plain CREATE TABLE statements around it
        // have no IF NOT EXISTS, so each fails if its table already exists.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // One row per order, because `order_id` is the primary key. A second PDF for the same
            // order conflicts unless the insert replaces the existing row. The BLOB column is NOT
            // NULL, so a row cannot exist without its bytes.
            db.execSQL("\n                    CREATE TABLE `order_pdf` (\n                        `order_id` INTEGER PRIMARY KEY NOT NULL,\n                        `pdf` BLOB NOT NULL\n                    )\n                    ");
            // The new layout keeps the first 25 and the last 4 of the old 30 columns, leaving out
            // `ticket_owners`. It then appends `can_be_exchanged_with_new_name` and `is_pdf_only`.
            db.execSQL("\n                    CREATE TABLE `new_order` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `start_station_id` INTEGER,\n                        `end_station_id` INTEGER,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `can_be_returned` INTEGER NOT NULL,\n                        `can_be_exchanged` INTEGER NOT NULL,\n                        `brand_ids` TEXT NOT NULL,\n                        `changes` INTEGER,\n                        `price` TEXT NOT NULL,\n                        `returnable_price` TEXT NOT NULL,\n                        `status` TEXT NOT NULL,\n                        `connection_id` INTEGER NOT NULL,\n                        `payment_id` INTEGER NOT NULL,\n                        `payment_method` TEXT,\n                        `is_season` INTEGER NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_renewable` INTEGER NOT NULL,\n                        `is_regiocard` INTEGER NOT NULL,\n                        `is_return_booking_available` INTEGER NOT NULL,\n                        `is_travel_plan_available` INTEGER NOT NULL,\n                        `refund_info` TEXT,\n                        `is_refund_amount_unknown` INTEGER NOT NULL,\n                        `has_invoices` INTEGER NOT NULL,\n                        `can_create_invoice` INTEGER NOT NULL,\n                        `can_be_exchanged_with_new_name` INTEGER NOT NULL,\n                        `is_pdf_only` INTEGER NOT NULL\n                    )\n                    ");
            // `ticket_owners` is absent from the SELECT, so its text is carried nowhere. The two
            // trailing 0 literals fill the new flags: 29 copied values plus 2 constants make the
            // 31 columns.
            db.execSQL("\n                    INSERT INTO `new_order`\n                        SELECT\n                            `id`,\n                            `start_station_id`,\n                            `end_station_id`,\n                            `start_datetime`,\n                            `end_datetime`,\n                            `valid_from`,\n                            `valid_to`,\n                            `can_be_returned`,\n                            `can_be_exchanged`,\n                            `brand_ids`,\n                            `changes`,\n                            `price`,\n                            `returnable_price`,\n                            `status`,\n                            `connection_id`,\n                            `payment_id`,\n                            `payment_method`,\n                            `is_season`,\n                            `name`,\n                            `is_zonal`,\n                            `is_network`,\n                            `is_renewable`,\n                            `is_regiocard`,\n                            `is_return_booking_available`,\n                            `is_travel_plan_available`,\n                            `refund_info`,\n                            `is_refund_amount_unknown`,\n                            `has_invoices`,\n                            `can_create_invoice`,\n                            0,\n                            0\n                        FROM `order`\n                    ");
            // No table created in these migrations declares a foreign key, so dropping `order`
            // leaves rows in `ticket`, `seats_reservation` and `order_pdf` untouched.
            db.execSQL("DROP TABLE IF EXISTS `order`");
            // From here on `order` has 31 columns. The 5 → 6, 6 → 7 and 7 → 8 rebuilds each extend
            // this layout.
            db.execSQL("ALTER TABLE `new_order` RENAME TO `order`");
            // Created empty after the rebuild, and nothing is copied into it. Rows link to an
            // order through `order_id`, and `ticket_ids` is stored as a single text value. `id`
            // uses AUTOINCREMENT, so SQLite does not reuse ids of deleted rows.
            db.execSQL("\n                    CREATE TABLE `ticket_owner` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `order_id` INTEGER NOT NULL,\n                        `ticket_ids` TEXT NOT NULl,\n                        `first_name` TEXT NOT NULl,\n                        `last_name` TEXT NOT NULl\n                    )\n                    ");
        }
    };
    /**
     * Version 1 → 2 creates eight empty tables, including the first `order` and `ticket` layouts
     * that later steps rebuild. Nothing is copied, so a version 1 database must contain none of
     * these tables, or the first CREATE that hits an existing name throws.
     */
    private static final Migration migration1To2 = new Migration(1,2) {
        // None of the eight CREATE statements refers to another table, so their order could change
        // without effect.
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // `extra` rows belong to a ticket through `ticket_id`. `value` is an integer, while
            // `price` is text, the same representation used for prices in `ticket` and `order`.
            db.execSQL("\n                    CREATE TABLE `extra` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `ticket_id` INTEGER NOT NULL,\n                        `type` TEXT NOT NULL,\n                        `value` INTEGER NOT NULL,\n                        `name` TEXT NOT NULl,\n                        `price` TEXT NOT NULl\n                    )\n                    ");
            // The first `order` layout has 30 columns, with `ticket_owners` as NOT NULL text in
            // position 26; the 2 → 3 step removes that column. The only nullable columns are the
            // two station ids, `changes`, `payment_method` and `refund_info`.
            db.execSQL("\n                    CREATE TABLE `order` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `start_station_id` INTEGER,\n                        `end_station_id` INTEGER,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `can_be_returned` INTEGER NOT NULL,\n                        `can_be_exchanged` INTEGER NOT NULL,\n                        `brand_ids` TEXT NOT NULL,\n                        `changes` INTEGER,\n                        `price` TEXT NOT NULL,\n                        `returnable_price` TEXT NOT NULL,\n                        `status` TEXT NOT NULL,\n                        `connection_id` INTEGER NOT NULL,\n                        `payment_id` INTEGER NOT NULL,\n                        `payment_method` TEXT,\n                        `is_season` INTEGER NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_renewable` INTEGER NOT NULL,\n                        `is_regiocard` INTEGER NOT NULL,\n                        `is_return_booking_available` INTEGER NOT NULL,\n                        `is_travel_plan_available` INTEGER NOT NULL,\n                        `ticket_owners` TEXT NOT NULL,\n                        `refund_info` TEXT,\n                        `is_refund_amount_unknown` INTEGER NOT NULL,\n                        `has_invoices` INTEGER NOT NULL,\n                        `can_create_invoice` INTEGER NOT NULL\n                    )\n                    ");
            // `ptu` rows attach to a ticket by `ticket_id` and keep `type`, `value` and `rate` as
            // NOT NULL text. `id` comes from AUTOINCREMENT.
            db.execSQL("\n                    CREATE TABLE `ptu` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `ticket_id` INTEGER NOT NULL,\n                        `type` TEXT NOT NULl,\n                        `value` TEXT NOT NULL,\n                        `rate` TEXT NOT NULL\n                    )\n                    ");
            // The 3 → 4 step drops this table and recreates it from the same definition.
            // `compartment_type_id` is the only nullable column.
            db.execSQL("\n                    CREATE TABLE `seat_preference` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `seats_reservation_id` INTEGER NOT NULL,\n                        `compartment_type_id` INTEGER,\n                        `placement_ids` TEXT NOT NULL\n                    )\n                    ");
            // Seat rows point to their parent `seats_reservation` row through
            // `seats_reservation_id`. `carriage_nr` is an integer here, whereas
            // `travel_summary_reservation`, added in 7 → 8, stores its carriage number as text.
            db.execSQL("\n                    CREATE TABLE `seat_reservation` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `seats_reservation_id` INTEGER NOT NULL,\n                        `carriage_nr` INTEGER NOT NULl,\n                        `seat_nr` INTEGER NOT NULL\n                    )\n                    ");
            // Parent of `seat_reservation` and `seat_preference`, which link to it through
            // `seats_reservation_id`. Each row belongs to an order via `order_id` and keeps
            // `train_nr` as text.
            db.execSQL("\n                    CREATE TABLE `seats_reservation` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `order_id` INTEGER NOT NULL,\n                        `train_nr` TEXT NOT NULL\n                    )\n                    ");
            // Per-ticket rows joined by `ticket_id`. Unlike in `ticket`, the `start_station_name`,
            // `end_station_name` and `train_class` columns here are NOT NULL.
            db.execSQL("\n                    CREATE TABLE `section` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `ticket_id` INTEGER NOT NULL,\n                        `start_station_name` TEXT NOT NULL,\n                        `end_station_name` TEXT NOT NULL,\n                        `relation` TEXT NOT NULL,\n                        `brand` TEXT NOT NULL,\n                        `brand_short` TEXT NOT NULL,\n                        `train_class` TEXT NOT NULL\n                    )\n                    ");
            // The first `ticket` layout, 47 columns, unchanged until 4 → 5. Only `distance`,
            // `discount_code`, `emergency_code`, `train_class` and the two station names are
            // nullable. `id` is INTEGER PRIMARY KEY without AUTOINCREMENT, so an insert that omits
            // it gets the next rowid from SQLite.
            db.execSQL("\n                    CREATE TABLE `ticket` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `order_id` INTEGER NOT NULL,\n                        `price` TEXT NOT NULL,\n                        `total_price` TEXT NOT NULL,\n                        `distance` INTEGER,\n                        `tariff_name` TEXT NOT NULL,\n                        `discount_id` INTEGER NOT NULL,\n                        `offer_info` TEXT NOT NULL,\n                        `normal_passengers_info` TEXT NOT NULL,\n                        `normal_passengers_count` INTEGER NOT NULL,\n                        `discounted_passengers_info` TEXT NOT NULL,\n                        `discounted_passengers_count` INTEGER NOT NULL,\n                        `discount_code` TEXT,\n                        `valid_from` TEXT NOT NULL,\n                        `valid_to` TEXT NOT NULL,\n                        `purchase_date` TEXT NOT NULL,\n                        `emergency_code` TEXT,\n                        `owner_name` TEXT NOT NULL,\n                        `owner_document_number` TEXT NOT NULL,\n                        `owner_document_type_id` INTEGER NOT NULL,\n                        `serial_number` TEXT NOT NULL,\n                        `verification_token` TEXT NOT NULL,\n                        `base64_img` TEXT NOT NULL,\n                        `start_station_id` INTEGER NOT NULL,\n                        `end_station_id` INTEGER NOT NULL,\n                        `carrier_id` INTEGER NOT NULL,\n                        `carrier_name` TEXT NOT NULL,\n                        `train_class` TEXT,\n                        `start_datetime` TEXT NOT NULL,\n                        `end_datetime` TEXT NOT NULL,\n                        `combined_info` TEXT NOT NULL,\n                        `via_info` TEXT NOT NULL,\n                        `is_network` INTEGER NOT NULL,\n                        `is_season` INTEGER NOT NULL,\n                        `is_return` INTEGER NOT NULL,\n                        `is_zonal` INTEGER NOT NULL,\n                        `extract` TEXT NOT NULL,\n                        `seats_info` TEXT NOT NULL,\n                        `bike_info` TEXT NOT NULL,\n                        `bus_info` TEXT NOT NULL,\n                        `document_notice` INTEGER NOT NULL,\n                        `full_extract` TEXT NOT NULL,\n                        `company_codes` TEXT NOT NULL,\n                        `start_station_name` TEXT,\n                        `end_station_name` TEXT,\n                        `issuer_name` TEXT NOT NULL,\n                        `issuer_nip` TEXT NOT NULL\n                    )\n                    ");
        }
    };

    /**
     * Returns the same Migration object on every call. The eight getters together cover each step
     * from 1 to 9, so passing all of them to Room lets it chain upgrades from any version in that
     * range.
     */
    public static final Migration getMigration1To2() {
        return migration1To2;
    }

    /**
     * Like every getter here, reads a static final field set during class initialization, so it
     * never returns null once the class is loaded.
     */
    public static final Migration getMigration2To3() {
        return migration2To3;
    }

    public static final Migration getMigration3To4() {
        return migration3To4;
    }

    public static final Migration getMigration4To5() {
        return migration4To5;
    }

    public static final Migration getMigration5To6() {
        return migration5To6;
    }

    public static final Migration getMigration6To7() {
        return migration6To7;
    }

    public static final Migration getMigration7To8() {
        return migration7To8;
    }

    /**
     * Ends the chain at version 9. None of the migrations in this class covers an upgrade beyond
     * 9.
     */
    public static final Migration getMigration8To9() {
        return migration8To9;
    }

    /**
     * Implemented by the subclass Room generates for this abstract class. Like the getter below,
     * it takes no arguments, as Room requires for such accessors.
     */
    public abstract ConnectionRepository getTicketDao();

    /**
     * Also supplied by the generated subclass, returning the OrderService for this database.
     */
    public abstract OrderService getOrderDao();

    /**
     * Static nested holder that mirrors the static getters as instance methods. It has no fields,
     * so the single `companion` instance carries no state.
     */
    public static final class Companion {
        /**
         * Public constructor whose marker argument is ignored. It only delegates to the private
         * constructor, which is how the `companion` field is built with a null argument.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Calling TicketsDb's static accessor forces TicketsDb's class initialization first, so
         * the Migration returned here is the fully built field value.
         */
        public final Migration getMigration1To2() {
            return TicketsDb.getMigration1To2();
        }

        public final Migration getMigration2To3() {
            return TicketsDb.getMigration2To3();
        }

        public final Migration getMigration3To4() {
            return TicketsDb.getMigration3To4();
        }

        public final Migration getMigration4To5() {
            return TicketsDb.getMigration4To5();
        }

        public final Migration getMigration5To6() {
            return TicketsDb.getMigration5To6();
        }

        public final Migration getMigration6To7() {
            return TicketsDb.getMigration6To7();
        }

        public final Migration getMigration7To8() {
            return TicketsDb.getMigration7To8();
        }

        public final Migration getMigration8To9() {
            return TicketsDb.getMigration8To9();
        }

        /**
         * Does the actual construction. There is nothing to initialize, because the class declares
         * no fields.
         */
        private Companion() {
        }
    }
}
