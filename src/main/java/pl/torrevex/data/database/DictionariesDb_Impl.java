/*
 * Backs the DictionariesDb Room database with eleven SQLite tables and serves one lazily built DAO
 * per accessor, each sharing this database instance. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates the tables; its onOpen hook publishes the opened
 * connection and starts the invalidation tracker before user callbacks run. The table list in
 * createInvalidationTracker, the CREATE statements, the DROP and DELETE lists and the expected
 * TableInfo shapes in onValidateSchema describe the same schema, so a change to one table must be
 * made in all of them. clearAllTables empties every table in one transaction, and
 * getRequiredTypeConverters supplies per-DAO class lists to the base class.
 */
package pl.torrevex.data.database;

import app.catalog.AbstractBrandStore;
import app.catalog.AbstractSettingsStore;
import app.catalog.BannerDao;
import app.catalog.BannerDaoImpl;
import app.catalog.BrandDao;
import app.catalog.BrandDaoImpl;
import app.catalog.BrandStoreContract;
import app.catalog.CarrierDao;
import app.catalog.CarrierDaoBase;
import app.catalog.DiscountRepository;
import app.catalog.DiscountRepositoryImpl;
import app.catalog.SettingsStoreContract;
import app.catalog.StationDao;
import app.catalog.StationDaoBase;
import app.catalog.StationDaoDefaults;
import app.catalog.StationDaoImpl;
import app.catalog.StationKeywordDao;
import app.catalog.StationKeywordDaoImpl;
import app.catalog.TrainAttributeDaoImpl;
import app.catalog.TrainDao;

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

import androidx.room.InvalidationTracker;

/**
 * Raw HashSet, List and Iterator types appear in the open helper and converter map, hence the
 * unchecked suppression; deprecation covers the older RoomOpenHelper callback API used here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DictionariesDb_Impl extends DictionariesDb {
  // Cached DAO built on first call to getCityDao; volatile so the unlocked first read in the
  // getter sees a fully constructed BannerDaoImpl published by another thread.
  private volatile BannerDao bannerDao;

  // Cached BrandDaoImpl handed out by getDiscountDao, published through the same volatile
  // double-checked pattern.
  private volatile BrandDao brandDao;

  // Holds the CarrierDao instance that getBannerDao returns, typed as CarrierDaoBase.
  private volatile CarrierDaoBase carriageTypeDao;

  // Holds the DiscountRepositoryImpl returned by getPostalCodeDao; null until that getter first
  // runs.
  private volatile DiscountRepository carrierDao;

  // Holds the StationDaoImpl returned by getPassengerDao, typed as StationDaoBase.
  private volatile StationDaoBase discountDao;

  // Holds the StationKeywordDaoImpl returned by getRouteDao.
  private volatile StationKeywordDao postalCodeDao;

  // Holds the TrainAttributeDaoImpl returned by getStationDao, typed as TrainDao.
  private volatile TrainDao seatDao;

  // Returns the single BannerDaoImpl for this database; every later call gets the same object. The
  // other six getters below follow this exact pattern with their own field and implementation.
  @Override
  public BannerDao getCityDao() {
    // Fast path without locking: once the field is set it is never reset, so a non-null read can
    // be returned directly.
    if (bannerDao != null) {
      return bannerDao;
    } else {
      // Locks on the database object itself, so the seven getters serialize against each other
      // only while a DAO is first being built.
      synchronized(this) {
        // Re-check under the lock: two threads may both have seen null above, and only the first
        // may construct, so the second returns the same instance.
        if(bannerDao == null) {
          bannerDao = new BannerDaoImpl(this);
        }
        return bannerDao;
      }
    }
  }

  @Override
  public BrandDao getDiscountDao() {
    if (brandDao != null) {
      return brandDao;
    } else {
      synchronized(this) {
        if(brandDao == null) {
          brandDao = new BrandDaoImpl(this);
        }
        return brandDao;
      }
    }
  }

  @Override
  public CarrierDaoBase getBannerDao() {
    if (carriageTypeDao != null) {
      return carriageTypeDao;
    } else {
      synchronized(this) {
        if(carriageTypeDao == null) {
          carriageTypeDao = new CarrierDao(this);
        }
        return carriageTypeDao;
      }
    }
  }

  @Override
  public DiscountRepository getPostalCodeDao() {
    if (carrierDao != null) {
      return carrierDao;
    } else {
      synchronized(this) {
        if(carrierDao == null) {
          carrierDao = new DiscountRepositoryImpl(this);
        }
        return carrierDao;
      }
    }
  }

  @Override
  public StationDaoBase getPassengerDao() {
    if (discountDao != null) {
      return discountDao;
    } else {
      synchronized(this) {
        if(discountDao == null) {
          discountDao = new StationDaoImpl(this);
        }
        return discountDao;
      }
    }
  }

  @Override
  public StationKeywordDao getRouteDao() {
    if (postalCodeDao != null) {
      return postalCodeDao;
    } else {
      synchronized(this) {
        if(postalCodeDao == null) {
          postalCodeDao = new StationKeywordDaoImpl(this);
        }
        return postalCodeDao;
      }
    }
  }

  @Override
  public TrainDao getStationDao() {
    if (seatDao != null) {
      return seatDao;
    } else {
      synchronized(this) {
        if(seatDao == null) {
          seatDao = new TrainAttributeDaoImpl(this);
        }
        return seatDao;
      }
    }
  }

  // Lists the table names whose writes notify observers. A table absent from this list would still
  // be written but never trigger refreshes for queries reading it, so new tables must be added
  // here too.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views; capacity
    // 0 reflects that.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These eleven names match, one for one, the tables created in createAllTables below,
    // including the camel-case seatType and stationKeyword.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "banner","brand","carriage_type","carrier","discount","postal_codes","seat","seatType","station","stationKeyword","train_attribute");
  }

  // Builds the SupportSQLiteOpenHelper for the configured file name, installing a delegate that
  // carries schema version 4 and the create, drop, open and validation steps for this schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // RoomOpenHelper decides which delegate hooks run: createAllTables and onCreate for a new
    // file, migrations or dropAllTables for an older version, then onValidateSchema and onOpen.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      // Runs only against an empty database; IF NOT EXISTS keeps a repeated call from failing on
      // tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table except seat uses an explicit INTEGER NOT NULL id primary key, so rows
        // inserted there must carry their own id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `message` TEXT NOT NULL, `image_url` TEXT NOT NULL, `href` TEXT NOT NULL, `position` INTEGER NOT NULL, `image_stream` BLOB, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `brand` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `logo_text` TEXT NOT NULL, `color` TEXT NOT NULL, `carrier_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carriage_type` (`id` INTEGER NOT NULL, `key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carrier` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `slug` TEXT NOT NULL, `legal_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discount` (`id` INTEGER NOT NULL, `passenger_percentage` TEXT NOT NULL, `display_passenger_percentage` TEXT NOT NULL, `flyer_second_class_percentage` INTEGER NOT NULL, `flyer_first_class_percentage` INTEGER NOT NULL, `express_second_class_percentage` INTEGER NOT NULL, `express_first_class_percentage` INTEGER NOT NULL, `dependent_on_ids` TEXT NOT NULL, `name` TEXT NOT NULL, `season_passenger_percentage` INTEGER NOT NULL, `displayable` INTEGER NOT NULL, `is_company` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `short_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `postal_codes` (`code` INTEGER NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`code`))");
        // seat is the only table whose id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns
        // ids and never reuses one from a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nr` INTEGER NOT NULL, `seat_type` INTEGER NOT NULL, `x` INTEGER NOT NULL, `y` INTEGER NOT NULL, `color` TEXT NOT NULL, `compartment_type_id` INTEGER NOT NULL, `payment_id` INTEGER NOT NULL, `carriage_type_id` INTEGER NOT NULL)");
        // seatType.key is the one key column without NOT NULL, matching the notNull=false
        // expectation in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seatType` (`id` INTEGER NOT NULL, `key` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `station` (`id` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `name` TEXT NOT NULL, `name_slug` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT NOT NULL, `region` TEXT NOT NULL, `country` TEXT NOT NULL, `localised_name` TEXT, `is_group` INTEGER NOT NULL, `has_announcements` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationKeyword` (`id` INTEGER NOT NULL, `keyword` TEXT NOT NULL, `station_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `train_attribute` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `rank` INTEGER NOT NULL, `warning` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table that stores the schema identity string for checking on later
        // opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored string is the same one passed as the first hash to RoomOpenHelper below; if
        // the two differ on a later open, the identity check fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'efe57b73d3a3cf8f947707292c7a541c')");
      }

      // Used when a version change is handled destructively: all eleven tables are dropped, then
      // callbacks are told so they can react before the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `banner`");
        _db.execSQL("DROP TABLE IF EXISTS `brand`");
        _db.execSQL("DROP TABLE IF EXISTS `carriage_type`");
        _db.execSQL("DROP TABLE IF EXISTS `carrier`");
        _db.execSQL("DROP TABLE IF EXISTS `discount`");
        _db.execSQL("DROP TABLE IF EXISTS `postal_codes`");
        _db.execSQL("DROP TABLE IF EXISTS `seat`");
        _db.execSQL("DROP TABLE IF EXISTS `seatType`");
        _db.execSQL("DROP TABLE IF EXISTS `station`");
        _db.execSQL("DROP TABLE IF EXISTS `stationKeyword`");
        _db.execSQL("DROP TABLE IF EXISTS `train_attribute`");
        // mCallbacks may be null when no RoomDatabase.Callback was registered, so each callback
        // loop in this delegate is guarded.
        final List _callbacks = DictionariesDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          while (_iterator.hasNext()) {
            ((androidx.room.RoomDatabase.Callback) _iterator.next()).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards creation to registered callbacks; the tables themselves are made in
      // createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List _callbacks = DictionariesDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          while (_iterator.hasNext()) {
            ((androidx.room.RoomDatabase.Callback) _iterator.next()).onCreate(_db);
          }
        }
      }

      // Called after creation, migration and validation have completed on each open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection must be stored before the tracker is initialized, because
        // internalInitInvalidationTracker and later DAO calls rely on the base class holding this
        // database.
        DictionariesDb_Impl.this.mDatabase = _db;
        // Sets up change tracking for the tables named in createInvalidationTracker; callbacks
        // then run with tracking already active.
        DictionariesDb_Impl.this.internalInitInvalidationTracker(_db);
        final List _callbacks = DictionariesDb_Impl.this.mCallbacks;
        if (_callbacks != null) {
          final Iterator _iterator = _callbacks.iterator();
          while (_iterator.hasNext()) {
            ((androidx.room.RoomDatabase.Callback) _iterator.next()).onOpen(_db);
          }
        }
      }

      // No preparation is needed before migrations for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes FTS sync triggers after a migration; with no FTS tables declared here, there are
      // none of this schema's own to remove.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table shape with what SQLite reports and returns on the first
      // mismatch, so a failing database reports only the first bad table in the order banner,
      // brand, carriage_type and so on.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, 8 here; each later table's capacity likewise
        // equals its column count, e.g. 14 for discount and 12 for station.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(8);
        // TableInfo.Column arguments are name, SQL type, notNull, primary-key position and default
        // value; id is position 1 of a single-column key, every other column is 0.
        _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBanner.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBanner.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsBanner.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
        _columnsBanner.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
        _columnsBanner.put("href", new TableInfo.Column("href", "TEXT", true, 0, null, 1));
        _columnsBanner.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        // image_stream is the only nullable banner column, matching the CREATE statement that
        // omits NOT NULL for this BLOB.
        _columnsBanner.put("image_stream", new TableInfo.Column("image_stream", "BLOB", false, 0, null, 1));
        // No foreign keys or indices are declared for any table, so every table's sets are empty
        // and an index added to the real database would cause a mismatch.
        final HashSet _foreignKeysBanner = new HashSet(0);
        final HashSet _indicesBanner = new HashSet(0);
        final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        // Reads the live column, key and index description of banner from the open database for
        // comparison.
        final TableInfo _existingBanner = TableInfo.read(_db, "banner");
        // Equality compares names, types, nullability and key positions; a CREATE statement
        // changed without changing these expectations fails here.
        if (! _infoBanner.equals(_existingBanner)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found descriptions for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "banner(pl.torrevex.data.database.entities.BannerEntity).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(6);
        _columnsBrand.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBrand.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsBrand.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, 1));
        _columnsBrand.put("logo_text", new TableInfo.Column("logo_text", "TEXT", true, 0, null, 1));
        _columnsBrand.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsBrand.put("carrier_id", new TableInfo.Column("carrier_id", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysBrand = new HashSet(0);
        final HashSet _indicesBrand = new HashSet(0);
        final TableInfo _infoBrand = new TableInfo("brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        final TableInfo _existingBrand = TableInfo.read(_db, "brand");
        if (! _infoBrand.equals(_existingBrand)) {
          return new RoomOpenHelper.ValidationResult(false, "brand(pl.torrevex.data.database.entities.BrandEntity).\n"
                  + " Expected:\n" + _infoBrand + "\n"
                  + " Found:\n" + _existingBrand);
        }
        final HashMap<String, TableInfo.Column> _columnsCarriageType = new HashMap<String, TableInfo.Column>(2);
        _columnsCarriageType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCarriageType.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCarriageType = new HashSet(0);
        final HashSet _indicesCarriageType = new HashSet(0);
        final TableInfo _infoCarriageType = new TableInfo("carriage_type", _columnsCarriageType, _foreignKeysCarriageType, _indicesCarriageType);
        final TableInfo _existingCarriageType = TableInfo.read(_db, "carriage_type");
        if (! _infoCarriageType.equals(_existingCarriageType)) {
          return new RoomOpenHelper.ValidationResult(false, "carriage_type(pl.torrevex.data.database.entities.CarriageTypeEntity).\n"
                  + " Expected:\n" + _infoCarriageType + "\n"
                  + " Found:\n" + _existingCarriageType);
        }
        final HashMap<String, TableInfo.Column> _columnsCarrier = new HashMap<String, TableInfo.Column>(5);
        _columnsCarrier.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCarrier.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCarrier.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
        _columnsCarrier.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsCarrier.put("legal_name", new TableInfo.Column("legal_name", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysCarrier = new HashSet(0);
        final HashSet _indicesCarrier = new HashSet(0);
        final TableInfo _infoCarrier = new TableInfo("carrier", _columnsCarrier, _foreignKeysCarrier, _indicesCarrier);
        final TableInfo _existingCarrier = TableInfo.read(_db, "carrier");
        if (! _infoCarrier.equals(_existingCarrier)) {
          return new RoomOpenHelper.ValidationResult(false, "carrier(pl.torrevex.data.database.entities.CarrierEntity).\n"
                  + " Expected:\n" + _infoCarrier + "\n"
                  + " Found:\n" + _existingCarrier);
        }
        // discount stores passenger_percentage, display_passenger_percentage and dependent_on_ids
        // as TEXT, while the class-specific percentages are INTEGER, so values read from them need
        // different handling.
        final HashMap<String, TableInfo.Column> _columnsDiscount = new HashMap<String, TableInfo.Column>(14);
        _columnsDiscount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsDiscount.put("passenger_percentage", new TableInfo.Column("passenger_percentage", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("display_passenger_percentage", new TableInfo.Column("display_passenger_percentage", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("flyer_second_class_percentage", new TableInfo.Column("flyer_second_class_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("flyer_first_class_percentage", new TableInfo.Column("flyer_first_class_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("express_second_class_percentage", new TableInfo.Column("express_second_class_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("express_first_class_percentage", new TableInfo.Column("express_first_class_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("dependent_on_ids", new TableInfo.Column("dependent_on_ids", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDiscount.put("season_passenger_percentage", new TableInfo.Column("season_passenger_percentage", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("displayable", new TableInfo.Column("displayable", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("is_company", new TableInfo.Column("is_company", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsDiscount.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDiscount = new HashSet(0);
        final HashSet _indicesDiscount = new HashSet(0);
        final TableInfo _infoDiscount = new TableInfo("discount", _columnsDiscount, _foreignKeysDiscount, _indicesDiscount);
        final TableInfo _existingDiscount = TableInfo.read(_db, "discount");
        if (! _infoDiscount.equals(_existingDiscount)) {
          return new RoomOpenHelper.ValidationResult(false, "discount(pl.torrevex.data.database.entities.DiscountEntity).\n"
                  + " Expected:\n" + _infoDiscount + "\n"
                  + " Found:\n" + _existingDiscount);
        }
        final HashMap<String, TableInfo.Column> _columnsPostalCodes = new HashMap<String, TableInfo.Column>(2);
        _columnsPostalCodes.put("code", new TableInfo.Column("code", "INTEGER", true, 1, null, 1));
        _columnsPostalCodes.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysPostalCodes = new HashSet(0);
        final HashSet _indicesPostalCodes = new HashSet(0);
        final TableInfo _infoPostalCodes = new TableInfo("postal_codes", _columnsPostalCodes, _foreignKeysPostalCodes, _indicesPostalCodes);
        final TableInfo _existingPostalCodes = TableInfo.read(_db, "postal_codes");
        if (! _infoPostalCodes.equals(_existingPostalCodes)) {
          return new RoomOpenHelper.ValidationResult(false, "postal_codes(pl.torrevex.data.database.entities.PostalCodeEntity).\n"
                  + " Expected:\n" + _infoPostalCodes + "\n"
                  + " Found:\n" + _existingPostalCodes);
        }
        // The seat id is still recorded as primary-key position 1; AUTOINCREMENT itself is not
        // part of this comparison.
        final HashMap<String, TableInfo.Column> _columnsSeat = new HashMap<String, TableInfo.Column>(9);
        _columnsSeat.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeat.put("nr", new TableInfo.Column("nr", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("seat_type", new TableInfo.Column("seat_type", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("x", new TableInfo.Column("x", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("y", new TableInfo.Column("y", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsSeat.put("compartment_type_id", new TableInfo.Column("compartment_type_id", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("payment_id", new TableInfo.Column("payment_id", "INTEGER", true, 0, null, 1));
        _columnsSeat.put("carriage_type_id", new TableInfo.Column("carriage_type_id", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSeat = new HashSet(0);
        final HashSet _indicesSeat = new HashSet(0);
        final TableInfo _infoSeat = new TableInfo("seat", _columnsSeat, _foreignKeysSeat, _indicesSeat);
        final TableInfo _existingSeat = TableInfo.read(_db, "seat");
        if (! _infoSeat.equals(_existingSeat)) {
          return new RoomOpenHelper.ValidationResult(false, "seat(pl.torrevex.data.database.entities.SeatEntity).\n"
                  + " Expected:\n" + _infoSeat + "\n"
                  + " Found:\n" + _existingSeat);
        }
        final HashMap<String, TableInfo.Column> _columnsSeatType = new HashMap<String, TableInfo.Column>(2);
        _columnsSeatType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // notNull is false here, unlike every other key column, mirroring the seatType CREATE
        // statement.
        _columnsSeatType.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSeatType = new HashSet(0);
        final HashSet _indicesSeatType = new HashSet(0);
        final TableInfo _infoSeatType = new TableInfo("seatType", _columnsSeatType, _foreignKeysSeatType, _indicesSeatType);
        final TableInfo _existingSeatType = TableInfo.read(_db, "seatType");
        if (! _infoSeatType.equals(_existingSeatType)) {
          return new RoomOpenHelper.ValidationResult(false, "seatType(pl.torrevex.data.database.entities.SeatTypeEntity).\n"
                  + " Expected:\n" + _infoSeatType + "\n"
                  + " Found:\n" + _existingSeatType);
        }
        final HashMap<String, TableInfo.Column> _columnsStation = new HashMap<String, TableInfo.Column>(12);
        _columnsStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStation.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, 1));
        _columnsStation.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsStation.put("name_slug", new TableInfo.Column("name_slug", "TEXT", true, 0, null, 1));
        _columnsStation.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsStation.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsStation.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsStation.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        _columnsStation.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
        // localised_name is the only nullable station column; latitude and longitude are the only
        // REAL columns in the schema.
        _columnsStation.put("localised_name", new TableInfo.Column("localised_name", "TEXT", false, 0, null, 1));
        _columnsStation.put("is_group", new TableInfo.Column("is_group", "INTEGER", true, 0, null, 1));
        _columnsStation.put("has_announcements", new TableInfo.Column("has_announcements", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStation = new HashSet(0);
        final HashSet _indicesStation = new HashSet(0);
        final TableInfo _infoStation = new TableInfo("station", _columnsStation, _foreignKeysStation, _indicesStation);
        final TableInfo _existingStation = TableInfo.read(_db, "station");
        if (! _infoStation.equals(_existingStation)) {
          return new RoomOpenHelper.ValidationResult(false, "station(pl.torrevex.data.database.entities.StationEntity).\n"
                  + " Expected:\n" + _infoStation + "\n"
                  + " Found:\n" + _existingStation);
        }
        final HashMap<String, TableInfo.Column> _columnsStationKeyword = new HashMap<String, TableInfo.Column>(3);
        _columnsStationKeyword.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStationKeyword.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
        _columnsStationKeyword.put("station_id", new TableInfo.Column("station_id", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStationKeyword = new HashSet(0);
        final HashSet _indicesStationKeyword = new HashSet(0);
        final TableInfo _infoStationKeyword = new TableInfo("stationKeyword", _columnsStationKeyword, _foreignKeysStationKeyword, _indicesStationKeyword);
        final TableInfo _existingStationKeyword = TableInfo.read(_db, "stationKeyword");
        if (! _infoStationKeyword.equals(_existingStationKeyword)) {
          return new RoomOpenHelper.ValidationResult(false, "stationKeyword(pl.torrevex.data.database.entities.StationKeywordEntity).\n"
                  + " Expected:\n" + _infoStationKeyword + "\n"
                  + " Found:\n" + _existingStationKeyword);
        }
        final HashMap<String, TableInfo.Column> _columnsTrainAttribute = new HashMap<String, TableInfo.Column>(5);
        _columnsTrainAttribute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrainAttribute.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTrainAttribute.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, 1));
        _columnsTrainAttribute.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsTrainAttribute.put("warning", new TableInfo.Column("warning", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTrainAttribute = new HashSet(0);
        final HashSet _indicesTrainAttribute = new HashSet(0);
        final TableInfo _infoTrainAttribute = new TableInfo("train_attribute", _columnsTrainAttribute, _foreignKeysTrainAttribute, _indicesTrainAttribute);
        final TableInfo _existingTrainAttribute = TableInfo.read(_db, "train_attribute");
        if (! _infoTrainAttribute.equals(_existingTrainAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "train_attribute(pl.torrevex.data.database.entities.TrainAttributeEntity).\n"
                  + " Expected:\n" + _infoTrainAttribute + "\n"
                  + " Found:\n" + _existingTrainAttribute);
        }
        // Reached only when all eleven tables match their expectations.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "efe57b73d3a3cf8f947707292c7a541c", "fad9c654e74b6263bb874c106205779e");
    // The built configuration uses the application context and database name from the Room config,
    // with RoomOpenHelper as the SQLite callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory creates the actual helper, so the storage backend is chosen by the
    // caller's configuration rather than here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No auto-migrations are declared, so a fresh empty list is returned for any specs map.
  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    return new ArrayList();
  }

  // No auto-migration spec classes are required; a new empty set is returned on each call.
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet();
  }

  // Room's clearAllTables: empties every table in one transaction, then checkpoints the WAL and
  // vacuums when no transaction is open.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    // Opens the writable connection first so the deletes and the later checkpoint use the same
    // database.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Starting the transaction through the base class keeps its bookkeeping consistent with
      // other Room operations on this database.
      super.beginTransaction();
      // DELETE removes rows but keeps tables and the AUTOINCREMENT bookkeeping, so new seat ids
      // continue past earlier ones.
      _db.execSQL("DELETE FROM `banner`");
      _db.execSQL("DELETE FROM `brand`");
      _db.execSQL("DELETE FROM `carriage_type`");
      _db.execSQL("DELETE FROM `carrier`");
      _db.execSQL("DELETE FROM `discount`");
      _db.execSQL("DELETE FROM `postal_codes`");
      _db.execSQL("DELETE FROM `seat`");
      _db.execSQL("DELETE FROM `seatType`");
      _db.execSQL("DELETE FROM `station`");
      _db.execSQL("DELETE FROM `stationKeyword`");
      _db.execSQL("DELETE FROM `train_attribute`");
      // If any DELETE throws, this line is skipped and endTransaction rolls back, leaving every
      // table as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction is always closed.
      super.endTransaction();
      // A FULL checkpoint copies WAL content into the main file; the query's cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open; within an enclosing transaction the file is left unvacuumed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }


  // Maps each DAO or store interface to the class list returned by a static method on its
  // implementation; the base class consults this map for those interfaces' type converters.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap _typeConvertersMap = new HashMap();
    // The map has ten entries, covering all seven DAO types served by the getters plus StationDao,
    // BrandStoreContract and SettingsStoreContract, which have no getter in this class.
    _typeConvertersMap.put(BannerDao.class, BannerDaoImpl.emptyList());
    _typeConvertersMap.put(BrandDao.class, BrandDaoImpl.emptyList());
    _typeConvertersMap.put(StationDao.class, StationDaoDefaults.emptyList());
    // CarrierDaoBase is the one entry whose list comes from a method other than emptyList, namely
    // CarrierDao.emptyCarriers.
    _typeConvertersMap.put(CarrierDaoBase.class, CarrierDao.emptyCarriers());
    _typeConvertersMap.put(DiscountRepository.class, DiscountRepositoryImpl.emptyList());
    _typeConvertersMap.put(BrandStoreContract.class, AbstractBrandStore.emptyList());
    _typeConvertersMap.put(StationDaoBase.class, StationDaoImpl.emptyList());
    _typeConvertersMap.put(StationKeywordDao.class, StationKeywordDaoImpl.emptyList());
    _typeConvertersMap.put(TrainDao.class, TrainAttributeDaoImpl.emptyList());
    _typeConvertersMap.put(SettingsStoreContract.class, AbstractSettingsStore.emptyList());
    return _typeConvertersMap;
  }
}
