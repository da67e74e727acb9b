/*
 * Defines an abstract Room database that exposes five data-access objects and the six schema
 * migrations that take its on-device SQLite store from version 1 to version 7. Each migration is a
 * static anonymous Migration whose migrate method runs raw SQL on the open database. The 1→2 step
 * creates the tables. Each later step rebuilds one table by creating a replacement, copying the
 * rows, dropping the old table and renaming the new one. Static getters and a Companion singleton
 * that forwards to them both hand out the same shared Migration instances.
 */
package pl.torrevex.data.database;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.catalog.AppSettingsDao;
import app.catalog.DiscountSource;
import app.catalog.RecentStationStore;
import app.catalog.TokenRepository;
import app.catalog.UserRepository;

import org.jetbrains.annotations.NotNull;

public abstract class UserDb extends RoomDatabase {

    /**
     * Single shared Companion, built through the marker constructor with null so callers reach the
     * migration getters as UserDb.Companion.getMigrationXToY().
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            db.execSQL("\n                    CREATE TABLE `app_settings` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `app_launch_counter` INTEGER NOT NULL,\n                        `is_ticket_bought` INTEGER NOT NULL,\n                        `next_rating_date` TEXT,\n                        `last_sync_date` TEXT,\n                        `is_shake_detection_enabled` INTEGER NOT NULL\n                    )\n                    ");
            db.execSQL("\n                    CREATE TABLE `dismissed_banner` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `user_id` INTEGER NOT NULL,\n                        `banner_id` INTEGER NOT NULL\n                    )\n                    ");
            // The `order` column must stay backquoted because ORDER is an SQL keyword, and `id`
            // has no AUTOINCREMENT, so inserts must supply the id themselves.
            db.execSQL("\n                    CREATE TABLE `recent_station` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `order` INTEGER NOT NULL\n                    )\n                    ");
            db.execSQL("\n                    CREATE TABLE `tokens` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `access_token` TEXT NOT NULL,\n                        `refresh_token` TEXT NOT NULL\n                    )\n                    ");
            // This column list is the baseline that MIGRATION_5_6 copies positionally, so a change
            // here must be matched in that migration's SELECT.
            db.execSQL("\n                    CREATE TABLE `user` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `agreed_to_terms` INTEGER NOT NULL,\n                        `privacy_accepted` INTEGER NOT NULL,\n                        `email` TEXT NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `surname` TEXT NOT NULL,\n                        `document_number` TEXT NOT NULL,\n                        `document_type` INTEGER NOT NULL,\n                        `birthday` TEXT NOT NULL,\n                        `discount_id` INTEGER NOT NULL,\n                        `discount_card_ids` TEXT NOT NULL,\n                        `affiliate_code` TEXT,\n                        `garralix_wallet_balance` TEXT NOT NULL,\n                        `masscollect_account_number` TEXT NOT NULL,\n                        `passenger_id` INTEGER NOT NULL,\n                        `money_back` INTEGER NOT NULL,\n                        `locale` TEXT NOT NULL,\n                        `company_code` INTEGER NOT NULL\n                    )\n                    ");
        }
    };

    @NotNull
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            db.execSQL("\n                    CREATE TABLE `new_tokens` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `access_token` TEXT NOT NULL,\n                        `refresh_token` TEXT NOT NULL,\n                        `expires_ts` INTEGER NOT NULL\n                    )\n                    ");
            // INSERT without a column list matches by position, so the SELECT must list values in
            // the exact order of `new_tokens`; every migrated row gets expires_ts 0.
            db.execSQL("\n                    INSERT INTO `new_tokens`\n                    SELECT `id`, `access_token`, `refresh_token`, 0 FROM `tokens`\n                    ");
            // Dropping only after the copy keeps the rows, and the rename can only follow the drop
            // because the name `tokens` must be free.
            db.execSQL("DROP TABLE IF EXISTS `tokens`");
            db.execSQL("ALTER TABLE `new_tokens` RENAME TO `tokens`");
        }
    };

    @NotNull
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            db.execSQL("\n                    CREATE TABLE `new_app_settings` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `app_launch_counter` INTEGER NOT NULL,\n                        `is_ticket_bought` INTEGER NOT NULL,\n                        `next_rating_date` TEXT,\n                        `last_sync_date` TEXT,\n                        `is_shake_detection_enabled` INTEGER NOT NULL,\n                        `dictionaries_language` TEXT NOT NULL\n                    )\n                    ");
            // The constant empty string in the seventh position fills the new NOT NULL column, so
            // the copy never breaks the constraint.
            db.execSQL("\n                    INSERT INTO `new_app_settings` SELECT\n                        `id`,\n                        `app_launch_counter`,\n                        `is_ticket_bought`,\n                        `next_rating_date`,\n                        `last_sync_date`,\n                        `is_shake_detection_enabled`,\n                        ''\n                    FROM `app_settings`\n                    ");
            db.execSQL("DROP TABLE IF EXISTS `app_settings`");
            db.execSQL("ALTER TABLE `new_app_settings` RENAME TO `app_settings`");
        }
    };

    @NotNull
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            db.execSQL("\n                    CREATE TABLE `new_app_settings` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `app_launch_counter` INTEGER NOT NULL,\n                        `is_ticket_bought` INTEGER NOT NULL,\n                        `next_rating_date` TEXT,\n                        `last_sync_date` TEXT,\n                        `is_shake_detection_enabled` INTEGER NOT NULL,\n                        `dictionaries_language` TEXT NOT NULL,\n                        `open_links_in_app` INTEGER NOT NULL\n                    )\n                    ");
            // Each existing settings row gets open_links_in_app set to 1, and its other seven
            // values move across unchanged in column order.
            db.execSQL("\n                    INSERT INTO `new_app_settings` SELECT\n                        `id`,\n                        `app_launch_counter`,\n                        `is_ticket_bought`,\n                        `next_rating_date`,\n                        `last_sync_date`,\n                        `is_shake_detection_enabled`,\n                        `dictionaries_language`,\n                        1\n                    FROM `app_settings`\n                    ");
            db.execSQL("DROP TABLE IF EXISTS `app_settings`");
            db.execSQL("ALTER TABLE `new_app_settings` RENAME TO `app_settings`");
        }
    };

    @NotNull
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            db.execSQL("\n                    CREATE TABLE `new_user` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `agreed_to_terms` INTEGER NOT NULL,\n                        `privacy_accepted` INTEGER NOT NULL,\n                        `email` TEXT NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `surname` TEXT NOT NULL,\n                        `document_number` TEXT NOT NULL,\n                        `document_type` INTEGER NOT NULL,\n                        `birthday` TEXT NOT NULL,\n                        `discount_id` INTEGER NOT NULL,\n                        `discount_card_ids` TEXT NOT NULL,\n                        `affiliate_code` TEXT,\n                        `garralix_wallet_balance` TEXT NOT NULL,\n                        `masscollect_account_number` TEXT NOT NULL,\n                        `passenger_id` INTEGER NOT NULL,\n                        `money_back` INTEGER NOT NULL,\n                        `locale` TEXT NOT NULL,\n                        `company_code` INTEGER NOT NULL,\n                        `avatar_url` TEXT\n                    )\n                    ");
            // The trailing NULL is allowed only because `avatar_url` has no NOT NULL constraint.
            // The eighteen columns before it must keep the order of the old `user` table.
            db.execSQL("\n                    INSERT INTO `new_user` SELECT\n                        `id`,\n                        `agreed_to_terms`,\n                        `privacy_accepted`,\n                        `email`,\n                        `name`,\n                        `surname`,\n                        `document_number`,\n                        `document_type`,\n                        `birthday`,\n                        `discount_id`,\n                        `discount_card_ids`,\n                        `affiliate_code`,\n                        `garralix_wallet_balance`,\n                        `masscollect_account_number`,\n                        `passenger_id`,\n                        `money_back`,\n                        `locale`,\n                        `company_code`,\n                        NULL\n                    FROM `user`\n                    ");
            db.execSQL("DROP TABLE IF EXISTS `user`");
            db.execSQL("ALTER TABLE `new_user` RENAME TO `user`");
            // Created empty after the `user` rebuild. `passenger_id` is the primary key without
            // AUTOINCREMENT, so the table holds at most one row per passenger id, and that id
            // comes from the caller.
            db.execSQL("\n                    CREATE TABLE `passenger_avatar` (\n                        `passenger_id` INTEGER PRIMARY KEY NOT NULL,\n                        `avatar_url` TEXT NOT NULL,\n                        `image_stream` BLOB NOT NULL\n                    )\n                    ");
        }
    };

    @NotNull
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            db.execSQL("\n                    CREATE TABLE `new_app_settings` (\n                        `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n                        `app_launch_counter` INTEGER NOT NULL,\n                        `last_sync_date` TEXT,\n                        `dictionaries_language` TEXT NOT NULL,\n                        `login_method` TEXT NOT NULL\n                    )\n                    ");
            // Only the four kept columns are selected, so the dropped values are lost, and each
            // existing row gets the literal 'TORREVEX' as its login_method.
            db.execSQL("\n                    INSERT INTO `new_app_settings` SELECT\n                        `id`,\n                        `app_launch_counter`,\n                        `last_sync_date`,\n                        `dictionaries_language`,\n                        'TORREVEX'\n                    FROM `app_settings`\n                    ");
            db.execSQL("DROP TABLE IF EXISTS `app_settings`");
            db.execSQL("ALTER TABLE `new_app_settings` RENAME TO `app_settings`");
        }
    };

    /**
     * Forwards each call to the matching static getter on UserDb, so the Companion holds no state
     * of its own and returns the same Migration objects.
     */
    public static final class Companion {
        /**
         * Accepts the marker argument only so the static field can build the instance from
         * outside. It ignores the value and delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
           this();
        }

        @NotNull
        public final Migration getMigration1To2() {
            return UserDb.getMigration1To2();
        }

        @NotNull
        public final Migration getMigration2To3() {
            return UserDb.getMigration2To3();
        }

        @NotNull
        public final Migration getMigration3To4() {
            return UserDb.getMigration3To4();
        }

        @NotNull
        public final Migration getMigration4To5() {
            return UserDb.getMigration4To5();
        }

        @NotNull
        public final Migration getMigration5To6() {
            return UserDb.getMigration5To6();
        }

        @NotNull
        public final Migration getMigration6To7() {
            return UserDb.getMigration6To7();
        }

        private Companion() {
        }
    }

    /**
     * These five abstract accessors have no body here, so a concrete subclass must supply each of
     * them. The four getters below build on them.
     */
    @NotNull
    public abstract AppSettingsDao getAppSettingsDao();

    @NotNull
    public abstract app.catalog.FavouriteDao getFavouriteDao();

    @NotNull
    public abstract UserRepository getUserRepository();

    @NotNull
    public abstract RecentStationStore getRecentStationStore();

    @NotNull
    public abstract TokenRepository getTokenRepository();

    // The names the repositories reach these DAOs by: favourites, the user, the tokens and the
    // recent stations.
    @NotNull
    public DiscountSource getDiscountSource() {
        // Compiles only because FavouriteDao is assignable to DiscountSource, so callers get the
        // favourites DAO seen through the narrower type.
        return getFavouriteDao();
    }

    @NotNull
    public UserRepository getDismissedBannerDao() {
        // Delegates straight to getUserRepository, so it returns whatever that accessor returns
        // and keeps no instance of its own.
        return getUserRepository();
    }

    @NotNull
    public TokenRepository getRecentStationDao() {
        // Returns the result of getTokenRepository unchanged, typed as TokenRepository.
        return getTokenRepository();
    }

    @NotNull
    public RecentStationStore getTokenDao() {
        // Returns the result of getRecentStationStore unchanged, typed as RecentStationStore.
        return getRecentStationStore();
    }

    @NotNull
    public static final Migration getMigration1To2() {
        return MIGRATION_1_2;
    }

    @NotNull
    public static final Migration getMigration2To3() {
        return MIGRATION_2_3;
    }

    @NotNull
    public static final Migration getMigration3To4() {
        return MIGRATION_3_4;
    }

    @NotNull
    public static final Migration getMigration4To5() {
        return MIGRATION_4_5;
    }

    @NotNull
    public static final Migration getMigration5To6() {
        return MIGRATION_5_6;
    }

    @NotNull
    public static final Migration getMigration6To7() {
        return MIGRATION_6_7;
    }
}
