/*
 * Binds the app's eleven SQLite tables to Room: it creates, drops, clears and checks them, and
 * hands out a data-access object for most of them. Room calls createOpenHelper to wire a
 * RoomOpenHelper delegate into the SQLite helper factory. That delegate creates the tables on a
 * fresh file, drops them on destructive migration, and compares the live schema with the expected
 * one before the database is used. createInvalidationTracker names the same tables so that
 * observers hear about writes to them. Each DAO getter builds its implementation once, on first
 * use, from this database, and caches it in a volatile field that every caller then shares.
 */
package pl.garralix.data.database;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import pl.garralix.data.database.dao.BannerDao;
import pl.garralix.data.database.dao.BannerDaoImpl;
import pl.garralix.data.database.dao.BrandDao;
import pl.garralix.data.database.dao.BrandDaoImpl;
import pl.garralix.data.database.dao.CarriageTypeDao;
import pl.garralix.data.database.dao.CarriageTypeDaoImpl;
import pl.garralix.data.database.dao.CarrierDao;
import pl.garralix.data.database.dao.CarrierDaoImpl;
import pl.garralix.data.database.dao.DiscountDao;
import pl.garralix.data.database.dao.DiscountDaoImpl;
import pl.garralix.data.database.dao.FavouriteDao;
import pl.garralix.data.database.dao.FavouriteDaoImpl;
import pl.garralix.data.database.dao.SeatDao;
import pl.garralix.data.database.dao.SeatDaoImpl;
import pl.garralix.data.database.dao.SeatTypeDao;
import pl.garralix.data.database.dao.SeatTypeDaoImpl;
import pl.garralix.data.database.dao.StationDao;
import pl.garralix.data.database.dao.StationDaoImpl;
import pl.garralix.data.database.dao.StationKeywordDao;
import pl.garralix.data.database.dao.StationKeywordDaoImpl;

/**
 * Each DAO field below starts null and is filled once by its getter. The fields are volatile so
 * that a thread reading a non-null value outside the lock also sees the fully constructed DAO
 * behind it.
 */
@SuppressWarnings("all")
public final class AppDatabase_Impl extends AppDatabase {
  private volatile BannerDao _bannerDao;

  private volatile BrandDao _brandDao;

  private volatile CarrierDao _carrierDao;

  private volatile DiscountDao _discountDao;

  private volatile FavouriteDao _favouriteDao;

  private volatile SeatDao _seatDao;

  private volatile SeatTypeDao _seatTypeDao;

  private volatile StationDao _stationDao;

  private volatile StationKeywordDao _stationKeywordDao;

  private volatile CarriageTypeDao _carriageTypeDao;

  @Override
  public StationDao getStationDao() {
    // The fast path reads the volatile field without locking, so once the DAO exists no call takes
    // the monitor.
    if (_stationDao != null) {
      return _stationDao;
    } else {
      // The lock makes sure only one thread builds the DAO. Without the second null check inside
      // it, two threads that both saw null on the fast path would each build an instance, and
      // callers could end up holding different objects.
      synchronized(this) {
        if(_stationDao == null) {
          // The DAO is given this database, so all its queries run through the open helper built
          // in createOpenHelper.
          _stationDao = new StationDaoImpl(this);
        }
        return _stationDao;
      }
    }
  }

  @Override
  public StationKeywordDao getStationKeywordDao() {
    // This getter uses the same double-checked pattern as getStationDao. Only the first caller, or
    // callers racing with it, enter the synchronized block.
    if (_stationKeywordDao != null) {
      return _stationKeywordDao;
    } else {
      synchronized(this) {
        if(_stationKeywordDao == null) {
          _stationKeywordDao = new StationKeywordDaoImpl(this);
        }
        return _stationKeywordDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema declares no FTS shadow tables and no views. The
    // tracker therefore maps each observed name straight to its own table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eleven names are the tables whose writes are tracked. They must match the tables
    // created in createAllTables; a table left out here would change without observers being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "banner","brand","carriage_type","carrier","discount","favourite","seat","seatType","station","stationKeyword","train_attribute");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 14 passed to the delegate is the schema version. When a file on disk has a different
    // version, RoomOpenHelper migrates it, and after that the onValidateSchema check below decides
    // whether the result is accepted.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(14) {
      // Runs only when the database file has no schema yet. Every statement uses IF NOT EXISTS, so
      // a table that is already there is left alone rather than causing a failure.
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `message` TEXT NOT NULL, `image_url` TEXT NOT NULL, `href` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `logo_text` TEXT NOT NULL, `color` TEXT NOT NULL, `carrier_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carriage_type` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carrier` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `slug` TEXT NOT NULL, `legal_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discount` (`id` INTEGER NOT NULL, `passenger_percentage` TEXT NOT NULL, `display_passenger_percentage` TEXT NOT NULL, `flyer_second_class_percentage` INTEGER NOT NULL, `flyer_first_class_percentage` INTEGER NOT NULL, `express_second_class_percentage` INTEGER NOT NULL, `express_first_class_percentage` INTEGER NOT NULL, `dependent_on_ids` TEXT NOT NULL, `name` TEXT NOT NULL, `season_passenger_percentage` INTEGER NOT NULL, `displayable` INTEGER NOT NULL, `is_company` INTEGER NOT NULL, `rank` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite` (`id` INTEGER NOT NULL, `start_station_id` INTEGER, `end_station_id` INTEGER, `hits` INTEGER NOT NULL, `via_station_ids` TEXT NOT NULL, `persisted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // seat is the only table whose id is AUTOINCREMENT, so SQLite assigns the key on insert.
        // Every other table expects the caller to supply its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nr` INTEGER NOT NULL, `seat_type` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `color` TEXT NOT NULL, `compartment_type_id` INTEGER NOT NULL, `payment_id` INTEGER NOT NULL, `carriage_type_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seatType` (`id` INTEGER NOT NULL, `key` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`id` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_slug` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT NOT NULL, `region` TEXT NOT NULL, `country` TEXT NOT NULL, `localised_name` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationKeyword` (`id` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `station_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `train_attribute` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `warning` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row with id 42. Its identity_hash is the value
        // RoomOpenHelper compares with the first hash string passed to its constructor below. That
        // check lets Room detect a file whose schema does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table at exactly one row: running this again overwrites the
        // row with id 42 instead of failing on the duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16dfabb62c58a90d78513d3ef3cea619')");
      }

      // Called for destructive migration. It removes every app table but not room_master_table,
      // which is rewritten when createAllTables runs afterwards.
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `banner`");
        _db.execSQL("DROP TABLE IF EXISTS `brand`");
        _db.execSQL("DROP TABLE IF EXISTS `carriage_type`");
        _db.execSQL("DROP TABLE IF EXISTS `carrier`");
        _db.execSQL("DROP TABLE IF EXISTS `discount`");
        _db.execSQL("DROP TABLE IF EXISTS `favourite`");
        _db.execSQL("DROP TABLE IF EXISTS `seat`");
        _db.execSQL("DROP TABLE IF EXISTS `seatType`");
        _db.execSQL("DROP TABLE IF EXISTS `station`");
        _db.execSQL("DROP TABLE IF EXISTS `stationKeyword`");
        _db.execSQL("DROP TABLE IF EXISTS `train_attribute`");
        // The callbacks are told only after all eleven DROP statements have run, so each one sees
        // an empty schema. A null callback list is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a fresh database. It only forwards the event to the
      // registered callbacks, in list order.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase has to be set before the tracker is initialised and before the callbacks run,
        // because both act on this open connection.
        mDatabase = _db;
        // The tracker is set up before the user callbacks, so any write a callback makes in onOpen
        // is already observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // This runs before any migration step, so a migration never fires FTS sync triggers left
        // over from an earlier schema.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migration, because onValidateSchema runs next and performs the
      // actual checking.
      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in turn, reads the live one from the
      // database, and returns a failure for the first table that differs. A success comes back
      // only after all eleven tables match, so the order of the blocks decides which mismatch is
      // reported first.
      @Override
      protected androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // The fourth Column argument is the column's place in the primary key: 1 for id, 0 for the
        // others. The third argument says whether the column is NOT NULL, and null means there is
        // no default value.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBanner = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsBanner.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBanner.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBanner.put("slug", new androidx.room.util.TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsBanner.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsBanner.put("image_url", new androidx.room.util.TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsBanner.put("href", new androidx.room.util.TableInfo.Column("href", "TEXT", true, 0, null, 1));
        _columnsBanner.put("position", new androidx.room.util.TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        // Both sets are empty because no table declares foreign keys or indices. A real index
        // added to the file would make the tables unequal and fail validation.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBanner = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBanner = new androidx.room.util.TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        // TableInfo.read reads the columns, foreign keys and indices of "banner" as they exist in
        // the open database. The expected TableInfo is compared with that.
        final androidx.room.util.TableInfo _existingBanner = androidx.room.util.TableInfo.read(_db, "banner");
        // A difference in any column type, nullability or primary-key position fails the check.
        // For example, a banner.position stored as TEXT instead of INTEGER would stop validation
        // here.
        if (! _infoBanner.equals(_existingBanner)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions so the mismatch can be read off directly.
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "banner(pl.garralix.data.database.entities.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsBrand = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsBrand.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBrand.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBrand.put("display_name", new androidx.room.util.TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsBrand.put("logo_text", new androidx.room.util.TableInfo.Column("logo_text", "TEXT", true, 0, null, 1));
        _columnsBrand.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsBrand.put("carrier_id", new androidx.room.util.TableInfo.Column("carrier_id", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesBrand = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoBrand = new androidx.room.util.TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        // Compared against the live brand table. Its carrier_id is a plain NOT NULL INTEGER, with
        // no foreign key declared in _foreignKeysBrand.
        final androidx.room.util.TableInfo _existingBrand = androidx.room.util.TableInfo.read(_db, "brand");
        if (! _infoBrand.equals(_existingBrand)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "brand(pl.garralix.data.database.entities.Brand).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        // carriage_type has two columns, and key is NOT NULL here. That differs from seatType
        // below, even though both tables have the same column names.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCarriageType = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsCarriageType.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCarriageType.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCarriageType = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCarriageType = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCarriageType = new androidx.room.util.TableInfo("carriage_type", _columnsCarriageType, _foreignKeysCarriageType, _indicesCarriageType);
        final androidx.room.util.TableInfo _existingCarriageType = androidx.room.util.TableInfo.read(_db, "carriage_type");
        if (! _infoCarriageType.equals(_existingCarriageType)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "carriage_type(pl.garralix.data.database.entities.CarriageType).\n"
                  + " Expected:\n" + _infoCarriageType + "\n"
                  + " Found:\n" + _existingCarriageType);
        }
        // The carrier table is checked against five NOT NULL columns, matching its CREATE
        // statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCarrier = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsCarrier.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCarrier.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCarrier.put("short_name", new androidx.room.util.TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
        _columnsCarrier.put("slug", new androidx.room.util.TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsCarrier.put("legal_name", new androidx.room.util.TableInfo.Column("legal_name", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCarrier = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCarrier = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCarrier = new androidx.room.util.TableInfo("carrier", _columnsCarrier, _foreignKeysCarrier, _indicesCarrier);
        final androidx.room.util.TableInfo _existingCarrier = androidx.room.util.TableInfo.read(_db, "carrier");
        if (! _infoCarrier.equals(_existingCarrier)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "carrier(pl.garralix.data.database.entities.Carrier).\n"
                  + " Expected:\n" + _infoCarrier + "\n"
                  + " Found:\n" + _existingCarrier);
        }
        // discount has thirteen columns. passenger_percentage and display_passenger_percentage are
        // stored as TEXT while the other percentages are INTEGER, and validation holds each column
        // to its declared type.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDiscount = new HashMap<String, androidx.room.util.TableInfo.Column>(13);
        _columnsDiscount.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDiscount.put("passenger_percentage", new androidx.room.util.TableInfo.Column("passenger_percentage", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("display_passenger_percentage", new androidx.room.util.TableInfo.Column("display_passenger_percentage", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("flyer_second_class_percentage", new androidx.room.util.TableInfo.Column("flyer_second_class_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("flyer_first_class_percentage", new androidx.room.util.TableInfo.Column("flyer_first_class_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("express_second_class_percentage", new androidx.room.util.TableInfo.Column("express_second_class_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("express_first_class_percentage", new androidx.room.util.TableInfo.Column("express_first_class_percentage", "INTEGER", true, 0, null, 1));
        // dependent_on_ids is a single NOT NULL TEXT column. Any list of ids it holds has to be
        // encoded into one string outside this class.
        _columnsDiscount.put("dependent_on_ids", new androidx.room.util.TableInfo.Column("dependent_on_ids", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("season_passenger_percentage", new androidx.room.util.TableInfo.Column("season_passenger_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("displayable", new androidx.room.util.TableInfo.Column("displayable", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("is_company", new androidx.room.util.TableInfo.Column("is_company", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("rank", new androidx.room.util.TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysDiscount = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesDiscount = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoDiscount = new androidx.room.util.TableInfo("discount", _columnsDiscount, _foreignKeysDiscount, _indicesDiscount);
        final androidx.room.util.TableInfo _existingDiscount = androidx.room.util.TableInfo.read(_db, "discount");
        if (! _infoDiscount.equals(_existingDiscount)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "discount(pl.garralix.data.database.entities.Discount).\n"
                  + " Expected:\n" + _infoDiscount + "\n"
                  + " Found:\n" + _existingDiscount);
        }
        // In favourite, start_station_id and end_station_id are the nullable columns, so their
        // notNull flag is false. If a migration left either one NOT NULL, the comparison would
        // fail at this table.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFavourite = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsFavourite.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavourite.put("start_station_id", new androidx.room.util.TableInfo.Column("start_station_id", "INTEGER", false, 0, null, 1));
        _columnsFavourite.put("end_station_id", new androidx.room.util.TableInfo.Column("end_station_id", "INTEGER", false, 0, null, 1));
        _columnsFavourite.put("hits", new androidx.room.util.TableInfo.Column("hits", "INTEGER", true, 0, null, 1));
        // via_station_ids is NOT NULL TEXT, so a route with no via stations still has to be stored
        // as a non-null string.
        _columnsFavourite.put("via_station_ids", new androidx.room.util.TableInfo.Column("via_station_ids", "TEXT", true, 0, null, 1));
        _columnsFavourite.put("persisted", new androidx.room.util.TableInfo.Column("persisted", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysFavourite = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesFavourite = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoFavourite = new androidx.room.util.TableInfo("favourite", _columnsFavourite, _foreignKeysFavourite, _indicesFavourite);
        final androidx.room.util.TableInfo _existingFavourite = androidx.room.util.TableInfo.read(_db, "favourite");
        if (! _infoFavourite.equals(_existingFavourite)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "favourite(pl.garralix.data.database.entities.Favourite).\n"
                  + " Expected:\n" + _infoFavourite + "\n"
                  + " Found:\n" + _existingFavourite);
        }
        // The seat id is expected as an INTEGER primary key at position 1. AUTOINCREMENT does not
        // appear in the column description, so it plays no part in this comparison.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSeat = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsSeat.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeat.put("nr", new androidx.room.util.TableInfo.Column("nr", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("seat_type", new androidx.room.util.TableInfo.Column("seat_type", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("x", new androidx.room.util.TableInfo.Column("x", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("y", new androidx.room.util.TableInfo.Column("y", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("color", new androidx.room.util.TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsSeat.put("compartment_type_id", new androidx.room.util.TableInfo.Column("compartment_type_id", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("payment_id", new androidx.room.util.TableInfo.Column("payment_id", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("carriage_type_id", new androidx.room.util.TableInfo.Column("carriage_type_id", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSeat = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSeat = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSeat = new androidx.room.util.TableInfo("seat", _columnsSeat, _foreignKeysSeat, _indicesSeat);
        final androidx.room.util.TableInfo _existingSeat = androidx.room.util.TableInfo.read(_db, "seat");
        if (! _infoSeat.equals(_existingSeat)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "seat(pl.garralix.data.database.entities.Seat).\n"
                  + " Expected:\n" + _infoSeat + "\n"
                  + " Found:\n" + _existingSeat);
        }
        // The seatType key is nullable (false). In carriage_type the column of the same name is
        // NOT NULL, so the two tables cannot be swapped around in a migration.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSeatType = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
        _columnsSeatType.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeatType.put("key", new androidx.room.util.TableInfo.Column("key", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSeatType = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSeatType = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSeatType = new androidx.room.util.TableInfo("seatType", _columnsSeatType, _foreignKeysSeatType, _indicesSeatType);
        final androidx.room.util.TableInfo _existingSeatType = androidx.room.util.TableInfo.read(_db, "seatType");
        if (! _infoSeatType.equals(_existingSeatType)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "seatType(pl.garralix.data.database.entities.SeatType).\n"
                  + " Expected:\n" + _infoSeatType + "\n"
                  + " Found:\n" + _existingSeatType);
        }
        // station holds coordinates as REAL. localised_name is the only nullable column among its
        // ten, which matches the CREATE statement.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStation = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsStation.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStation.put("hits", new androidx.room.util.TableInfo.Column("hits", "INTEGER", true, 0, null, 1));
        _columnsStation.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsStation.put("name_slug", new androidx.room.util.TableInfo.Column("name_slug", "TEXT", true, 0, null, 1));
        _columnsStation.put("latitude", new androidx.room.util.TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsStation.put("longitude", new androidx.room.util.TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsStation.put("city", new androidx.room.util.TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsStation.put("region", new androidx.room.util.TableInfo.Column("region", "TEXT", true, 0, null, 1));
        _columnsStation.put("country", new androidx.room.util.TableInfo.Column("country", "TEXT", true, 0, null, 1));
        _columnsStation.put("localised_name", new androidx.room.util.TableInfo.Column("localised_name", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStation = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStation = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStation = new androidx.room.util.TableInfo("station", _columnsStation, _foreignKeysStation, _indicesStation);
        final androidx.room.util.TableInfo _existingStation = androidx.room.util.TableInfo.read(_db, "station");
        if (! _infoStation.equals(_existingStation)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "station(pl.garralix.data.database.entities.Station).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        // stationKeyword links each keyword to a station through station_id. That link is not
        // declared as a foreign key, so SQLite does not enforce it.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsStationKeyword = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsStationKeyword.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStationKeyword.put("keyword", new androidx.room.util.TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        _columnsStationKeyword.put("station_id", new androidx.room.util.TableInfo.Column("station_id", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysStationKeyword = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesStationKeyword = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoStationKeyword = new androidx.room.util.TableInfo("stationKeyword", _columnsStationKeyword, _foreignKeysStationKeyword, _indicesStationKeyword);
        final androidx.room.util.TableInfo _existingStationKeyword = androidx.room.util.TableInfo.read(_db, "stationKeyword");
        if (! _infoStationKeyword.equals(_existingStationKeyword)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "stationKeyword(pl.garralix.data.database.entities.StationKeyword).\n"
                  + " Expected:\n" + _infoStationKeyword + "\n"
                  + " Found:\n" + _existingStationKeyword);
        }
        // train_attribute is checked and tracked like the other tables, but this class has no DAO
        // getter for it.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTrainAttribute = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        _columnsTrainAttribute.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrainAttribute.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTrainAttribute.put("short_name", new androidx.room.util.TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
        _columnsTrainAttribute.put("rank", new androidx.room.util.TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsTrainAttribute.put("warning", new androidx.room.util.TableInfo.Column("warning", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysTrainAttribute = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesTrainAttribute = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoTrainAttribute = new androidx.room.util.TableInfo("train_attribute", _columnsTrainAttribute, _foreignKeysTrainAttribute, _indicesTrainAttribute);
        final androidx.room.util.TableInfo _existingTrainAttribute = androidx.room.util.TableInfo.read(_db, "train_attribute");
        if (! _infoTrainAttribute.equals(_existingTrainAttribute)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "train_attribute(pl.garralix.data.database.entities.TrainAttribute).\n"
                  + " Expected:\n" + _infoTrainAttribute + "\n"
                  + " Found:\n" + _existingTrainAttribute);
        }
        // This is reached only when all eleven tables matched. No message is needed in that case.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16dfabb62c58a90d78513d3ef3cea619", "93e58889a1932e759b9bedeeefde98c3");
    // The SQLite configuration takes the context and file name from Room's configuration, plus the
    // callback above. Only through this callback do the create, migrate, validate and open steps
    // ever run.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig1 = _sqliteConfig.build();
        // The factory chosen in Room's configuration builds the helper. Opening the database later
        // through this helper is what triggers the delegate's callbacks.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig1);
  }

  /**
   * Same lazy, locked construction as the other DAO getters. The BannerDaoImpl is created on first
   * call and shared after that.
   */
  @Override
  public BannerDao getBannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDaoImpl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * Returns the single shared BrandDao, built under the database lock the first time it is
   * requested.
   */
  @Override
  public BrandDao getBrandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      synchronized(this) {
        if(_brandDao == null) {
          _brandDao = new BrandDaoImpl(this);
        }
        return _brandDao;
      }
    }
  }

  /**
   * Returns the single shared CarriageTypeDao. Concurrent first calls are serialised by the
   * synchronized block, so only one instance is ever stored.
   */
  @Override
  public CarriageTypeDao getCarriageTypeDao() {
    if (_carriageTypeDao != null) {
      return _carriageTypeDao;
    } else {
      synchronized(this) {
        if(_carriageTypeDao == null) {
          _carriageTypeDao = new CarriageTypeDaoImpl(this);
        }
        return _carriageTypeDao;
      }
    }
  }

  /**
   * Returns the single shared CarrierDao, built lazily from this database.
   */
  @Override
  public CarrierDao getCarrierDao() {
    if (_carrierDao != null) {
      return _carrierDao;
    } else {
      synchronized(this) {
        if(_carrierDao == null) {
          _carrierDao = new CarrierDaoImpl(this);
        }
        return _carrierDao;
      }
    }
  }

  /**
   * Returns the single shared DiscountDao, built lazily from this database.
   */
  @Override
  public DiscountDao getDiscountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          _discountDao = new DiscountDaoImpl(this);
        }
        return _discountDao;
      }
    }
  }

  /**
   * Returns the single shared FavouriteDao, built lazily from this database.
   */
  @Override
  public FavouriteDao getFavouriteDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDaoImpl(this);
        }
        return _favouriteDao;
      }
    }
  }

  /**
   * Returns the single shared SeatDao, built lazily from this database.
   */
  @Override
  public SeatDao getSeatDao() {
    if (_seatDao != null) {
      return _seatDao;
    } else {
      synchronized(this) {
        if(_seatDao == null) {
          _seatDao = new SeatDaoImpl(this);
        }
        return _seatDao;
      }
    }
  }

  /**
   * Returns the single shared SeatTypeDao, built lazily from this database.
   */
  @Override
  public SeatTypeDao getSeatTypeDao() {
    if (_seatTypeDao != null) {
      return _seatTypeDao;
    } else {
      synchronized(this) {
        if(_seatTypeDao == null) {
          _seatTypeDao = new SeatTypeDaoImpl(this);
        }
        return _seatTypeDao;
      }
    }
  }

  /**
   * Deletes every row from all eleven tables but keeps the schema and room_master_table, so no
   * migration or re-creation follows.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread. The deletes, checkpoint and VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes run in one transaction, so a failure partway through rolls back and leaves
      // every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `banner`");
      _db.execSQL("DELETE FROM `brand`");
      _db.execSQL("DELETE FROM `carriage_type`");
      _db.execSQL("DELETE FROM `carrier`");
      _db.execSQL("DELETE FROM `discount`");
      _db.execSQL("DELETE FROM `favourite`");
      _db.execSQL("DELETE FROM `seat`");
      _db.execSQL("DELETE FROM `seatType`");
      _db.execSQL("DELETE FROM `station`");
      _db.execSQL("DELETE FROM `stationKeyword`");
      _db.execSQL("DELETE FROM `train_attribute`");
      // Marks the transaction successful only after all eleven deletes. An exception thrown before
      // this line makes endTransaction roll back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, committing or rolling
      // back depending on whether setTransactionSuccessful was reached.
      super.endTransaction();
      // The FULL checkpoint copies the write-ahead log back into the main file, so the space freed
      // by the deletes can be reclaimed. The cursor the query returns is closed right away because
      // only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller was already in an outer
      // transaction, that transaction is still open after endTransaction, so the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
