/*
 * Room database for dictionary tables such as banners, discounts and postal codes. It holds three
 * schema migrations that step versions 1 to 4, exposed through Companion getters so the database
 * builder can register them. The abstract getters are implemented by Room, and the final methods
 * below them are aliases that return the same DAOs under other names. For example, stationDao()
 * returns whatever getPassengerDao() returns.
 */
package pl.torrevex.data.database;

import app.catalog.BannerDao;
import app.catalog.BrandDao;
import app.catalog.CarrierDaoBase;
import app.catalog.DiscountRepository;
import app.catalog.StationDaoBase;
import app.catalog.StationKeywordDao;
import app.catalog.TrainDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.migration.Migration;

import org.jetbrains.annotations.NotNull;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DictionariesDb extends RoomDatabase {
    @NotNull
    public static final Companion companion = new Companion(null);
    @NotNull
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            // After migrate returns, Room checks the table against its entity definition, so these
            // names, types and NOT NULL flags must match it exactly.
            db.execSQL("\n                    CREATE TABLE `new_discount` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `passenger_percentage` TEXT NOT NULL,\n                        `display_passenger_percentage` TEXT NOT NULL,\n                        `flyer_second_class_percentage` INTEGER NOT NULL,\n                        `flyer_first_class_percentage` INTEGER NOT NULL,\n                        `express_second_class_percentage` INTEGER NOT NULL,\n                        `express_first_class_percentage` INTEGER NOT NULL,\n                        `dependent_on_ids` TEXT NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `season_passenger_percentage` INTEGER NOT NULL,\n                        `displayable` INTEGER NOT NULL,\n                        `is_company` INTEGER NOT NULL,\n                        `rank` INTEGER NOT NULL,\n                        `short_name` TEXT NOT NULL\n                    )\n                    ");
            // The INSERT has no column list, so values map by position: 13 copied columns plus the
            // empty literal must line up with the 14 columns created above.
            db.execSQL("\n                    INSERT INTO `new_discount` SELECT\n                        `id`,\n                        `passenger_percentage`,\n                        `display_passenger_percentage`,\n                        `flyer_second_class_percentage`,\n                        `flyer_first_class_percentage`,\n                        `express_second_class_percentage`,\n                        `express_first_class_percentage`,\n                        `dependent_on_ids`,\n                        `name`,\n                        `season_passenger_percentage`,\n                        `displayable`,\n                        `is_company`,\n                        `rank`,\n                        ''\n                    FROM `discount`\n                    ");
            // Dropping only after the copy keeps the rows; renaming afterwards restores the name
            // `discount` that queries use.
            db.execSQL("DROP TABLE IF EXISTS `discount`");
            db.execSQL("ALTER TABLE `new_discount` RENAME TO `discount`");
        }
    };
    @NotNull
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            db.execSQL("\n                    CREATE TABLE `postal_codes` (\n                        `code` INTEGER PRIMARY KEY NOT NULL,\n                        `city` TEXT NOT NULL\n                    )\n                    ");
        }
    };
    @NotNull
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NotNull SupportSQLiteDatabase db) {
            Intrinsics.checkNotNullParameter(db, "db");
            db.execSQL("\n                    CREATE TABLE `new_banner` (\n                        `id` INTEGER PRIMARY KEY NOT NULL,\n                        `name` TEXT NOT NULL,\n                        `slug` TEXT NOT NULL,\n                        `message` TEXT NOT NULL,\n                        `image_url` TEXT NOT NULL,\n                        `href` TEXT NOT NULL,\n                        `position` INTEGER NOT NULL,\n                        `image_stream` BLOB\n                    )\n                    ");
            db.execSQL("\n                    INSERT INTO `new_banner` SELECT\n                        `id`,\n                        `name`,\n                        `slug`,\n                        `message`,\n                        `image_url`,\n                        `href`,\n                        `position`,\n                        NULL\n                    FROM `banner`\n                    ");
            db.execSQL("DROP TABLE IF EXISTS `banner`");
            db.execSQL("ALTER TABLE `new_banner` RENAME TO `banner`");
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same shared instance on every call. All three migrations have to be
         * registered so Room can chain them, for example 2→3 then 3→4 for a version-2 database.
         */
        @NotNull
        public final Migration getMigration1To2() {
            return DictionariesDb.MIGRATION_1_2;
        }

        @NotNull
        public final Migration getMigration2To3() {
            return DictionariesDb.MIGRATION_2_3;
        }

        @NotNull
        public final Migration getMigration3To4() {
            return DictionariesDb.MIGRATION_3_4;
        }
    }

    /**
     * Room generates the bodies of these abstract getters; the declared return types are what the
     * aliases below rely on.
     */
    @NotNull
    public abstract CarrierDaoBase getBannerDao();

    @NotNull
    public abstract BannerDao getCityDao();

    @NotNull
    public abstract BrandDao getDiscountDao();

    @NotNull
    public abstract StationDaoBase getPassengerDao();

    @NotNull
    public abstract DiscountRepository getPostalCodeDao();

    @NotNull
    public abstract StationKeywordDao getRouteDao();

    @NotNull
    public abstract TrainDao getStationDao();

    // The names the assets seed reaches the DAOs by.
    @NotNull
    public final StationKeywordDao stationKeywordDao() {
        return getRouteDao();
    }

    @NotNull
    public final CarrierDaoBase carrierDao() {
        return getBannerDao();
    }

    /**
     * This method and trainAttributeDao both return the TrainDao from getStationDao.
     */
    @NotNull
    public final TrainDao getTrainAttributeDao() {
        return getStationDao();
    }

    @NotNull
    public final TrainDao trainAttributeDao() {
        return getStationDao();
    }

    /**
     * Returns the DiscountRepository from getPostalCodeDao.
     */
    @NotNull
    public final DiscountRepository discountDao() {
        return getPostalCodeDao();
    }

    @NotNull
    public final StationDaoBase stationDao() {
        return getPassengerDao();
    }

    @NotNull
    public final BrandDao brandDao() {
        return getDiscountDao();
    }
}
