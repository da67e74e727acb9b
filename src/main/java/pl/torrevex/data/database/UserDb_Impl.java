/*
 * Room database implementation for UserDb that hands out one lazily created instance of each of
 * its five data-access objects, builds the SQLite open helper, and checks the stored schema
 * against the eight expected tables. When the database is opened, RoomOpenHelper drives the
 * delegate: a new file gets createAllTables then onCreate, an existing one is checked with
 * onValidateSchema, and an open ends in onOpen, which records the connection and starts the
 * invalidation tracker. The DAO getters share this instance as their lock. The same eight table
 * names appear in the tracker, the create, drop and delete statements and the validation, so
 * adding a table means changing all five places.
 */
package pl.torrevex.data.database;

import androidx.room.DatabaseConfiguration;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.catalog.AbstractStore;
import app.catalog.AppSettingsDao;
import app.catalog.AppSettingsDaoImpl;
import app.catalog.BaseStore;
import app.catalog.FavouriteDao;
import app.catalog.FavouriteDaoImpl;
import app.catalog.RecentStationDao;
import app.catalog.RecentStationStore;
import app.catalog.TokenDao;
import app.catalog.TokenRepository;
import app.catalog.UserRepository;
import app.catalog.UserRepositoryImpl;

public final class UserDb_Impl extends UserDb {

    /**
     * Cached DAO built on the first call to getAppSettingsDao. It is volatile so that a thread
     * seeing it non-null outside the lock also sees a fully constructed object.
     */
    private volatile AppSettingsDao appSettingsDao;

    /**
     * Holds the FavouriteDao returned by getFavouriteDao; it stays null until that getter is first
     * called.
     */
    private volatile FavouriteDao dismissedBannerDao;

    /**
     * Holds the RecentStationStore, created as a RecentStationDao on first request.
     */
    private volatile RecentStationStore companyInvoiceDataDao;

    /**
     * Holds the TokenRepository, created as a TokenDao on first request.
     */
    private volatile TokenRepository favouriteDao;

    /**
     * Holds the UserRepository, created as a UserRepositoryImpl on first request.
     */
    private volatile UserRepository passengerAvatarDao;

    /**
     * Uses double-checked locking. The unlocked read serves every call after the first without
     * synchronizing. The second null test inside the lock stops two threads that both saw null
     * from each building an AppSettingsDaoImpl. All five getters lock on this database, so first
     * calls to different getters wait on the same lock.
     */
    @Override
    public AppSettingsDao getAppSettingsDao() {
        if (appSettingsDao != null) {
            return appSettingsDao;
        } else {
            // Threads that raced past the first check queue here; whichever enters later finds the
            // field already set and returns the same object.
            synchronized(this) {
                if(appSettingsDao == null) {
                    appSettingsDao = new AppSettingsDaoImpl(this);
                }
                return appSettingsDao;
            }
        }
    }

    /**
     * Same lazy pattern as getAppSettingsDao; the single FavouriteDaoImpl is cached in
     * dismissedBannerDao.
     */
    @Override
    public FavouriteDao getFavouriteDao() {
        if (dismissedBannerDao != null) {
            return dismissedBannerDao;
        } else {
            synchronized(this) {
                if(dismissedBannerDao == null) {
                    dismissedBannerDao = new FavouriteDaoImpl(this);
                }
                return dismissedBannerDao;
            }
        }
    }

    /**
     * Same lazy pattern; the single RecentStationDao is cached in companyInvoiceDataDao and
     * returned as a RecentStationStore.
     */
    @Override
    public RecentStationStore getRecentStationStore() {
        if (companyInvoiceDataDao != null) {
            return companyInvoiceDataDao;
        } else {
            synchronized(this) {
                if(companyInvoiceDataDao == null) {
                    companyInvoiceDataDao = new RecentStationDao(this);
                }
                return companyInvoiceDataDao;
            }
        }
    }

    /**
     * Same lazy pattern; the single TokenDao is cached in favouriteDao and returned as a
     * TokenRepository.
     */
    @Override
    public TokenRepository getTokenRepository() {
        if (favouriteDao != null) {
            return favouriteDao;
        } else {
            synchronized(this) {
                if(favouriteDao == null) {
                    favouriteDao = new TokenDao(this);
                }
                return favouriteDao;
            }
        }
    }

    /**
     * Same lazy pattern; the single UserRepositoryImpl is cached in passengerAvatarDao.
     */
    @Override
    public UserRepository getUserRepository() {
        if (passengerAvatarDao != null) {
            return passengerAvatarDao;
        } else {
            synchronized(this) {
                if(passengerAvatarDao == null) {
                    passengerAvatarDao = new UserRepositoryImpl(this);
                }
                return passengerAvatarDao;
            }
        }
    }

    /**
     * Tells Room which tables to watch so it can notify observers when they change. The names must
     * match the CREATE TABLE statements exactly.
     */
    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        // Empty because none of the watched tables is mapped to another table's name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the database declares no views; each view would otherwise map to the
        // tables it reads.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // All eight tables are watched, including company_invoice_data, which has no DAO getter in
        // this class.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_settings","dismissed_banner","company_invoice_data","favourite","passenger_avatar","recent_station","tokens","user");
    }

    /**
     * Builds the SQLite helper that opens the file named in config. It wires in a RoomOpenHelper
     * that creates, validates and migrates the schema.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // 7 is the schema version that RoomOpenHelper compares with the file's stored version to
        // choose between creating, migrating or opening as is. The first hash passed after the
        // delegate equals the one written into room_master_table below; the second is accepted as
        // a legacy match.
        final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(7) {
            // Called for a new database. IF NOT EXISTS keeps a table that is already present
            // instead of raising an error.
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // app_settings keeps one row per id with a non-null counter, language and login
                // method; only last_sync_date may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER NOT NULL, `app_launch_counter` INTEGER NOT NULL, `last_sync_date` TEXT, `dictionaries_language` TEXT NOT NULL, `login_method` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // AUTOINCREMENT makes SQLite give each inserted row a new id that is never reused,
                // even after earlier rows are deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dismissed_banner` (`user_id` INTEGER NOT NULL, `banner_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The company name is itself the primary key, so inserting a second row with the
                // same name conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `company_invoice_data` (`company_name` TEXT NOT NULL, `company_number` TEXT NOT NULL, `companyAddress` TEXT NOT NULL, `postal_code` TEXT NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`company_name`))");
                // Start and end station ids are nullable, while via_station_ids is a single
                // non-null TEXT value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite` (`id` INTEGER NOT NULL, `start_station_id` INTEGER, `end_station_id` INTEGER, `hits` INTEGER NOT NULL, `via_station_ids` TEXT NOT NULL, `persisted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The image is held as a BLOB, one row per passenger_id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `passenger_avatar` (`passenger_id` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `image_stream` BLOB NOT NULL, PRIMARY KEY(`passenger_id`))");
                // order is an SQL keyword, so it must stay backquoted in every statement that
                // names it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_station` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Both token strings and expires_ts are NOT NULL, so a row cannot be written with
                // any of them missing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tokens` (`access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `expires_ts` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // user has 19 columns; affiliate_code and avatar_url are the only nullable ones,
                // and onValidateSchema checks nullability column by column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `agreed_to_terms` INTEGER NOT NULL, `privacy_accepted` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `document_number` TEXT NOT NULL, `document_type` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `discount_id` INTEGER NOT NULL, `discount_card_ids` TEXT NOT NULL, `affiliate_code` TEXT, `garralix_wallet_balance` TEXT NOT NULL, `masscollect_account_number` TEXT NOT NULL, `passenger_id` INTEGER NOT NULL, `money_back` INTEGER NOT NULL, `locale` TEXT NOT NULL, `company_code` INTEGER NOT NULL, `avatar_url` TEXT, PRIMARY KEY(`id`))");
                // Room's bookkeeping table, which holds a single row with id 42 storing the schema
                // identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites any existing row 42, so the stored hash is the one
                // later opens compare against the hash given to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2083a0133b426206dcbd97ae05cd550')");
            }

            // Runs on destructive migration. Every table is dropped, then each registered callback
            // is told through onDestructiveMigration, after which Room recreates the schema.
            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `app_settings`");
                _db.execSQL("DROP TABLE IF EXISTS `dismissed_banner`");
                _db.execSQL("DROP TABLE IF EXISTS `company_invoice_data`");
                _db.execSQL("DROP TABLE IF EXISTS `favourite`");
                _db.execSQL("DROP TABLE IF EXISTS `passenger_avatar`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_station`");
                _db.execSQL("DROP TABLE IF EXISTS `tokens`");
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                // mCallbacks holds the callbacks registered on the builder and can be null when
                // none were added, hence the check.
                final List _callbacks = UserDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((androidx.room.RoomDatabase.Callback) _iterator.next()).onDestructiveMigration(_db);
                    }
                }
            }

            // Called after createAllTables on a new database. It forwards the event to each
            // registered callback in list order.
            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                final List _callbacks = UserDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((androidx.room.RoomDatabase.Callback) _iterator.next()).onCreate(_db);
                    }
                }
            }

            // Runs on each open after any creation, migration or validation has finished.
            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and before the callbacks run,
                // so both work against this connection.
                UserDb_Impl.this.mDatabase = _db;
                // Prepares the invalidation tracker on this connection so that writes to the
                // watched tables get recorded.
                UserDb_Impl.this.internalInitInvalidationTracker(_db);
                final List _callbacks = UserDb_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    while (_iterator.hasNext()) {
                        ((androidx.room.RoomDatabase.Callback) _iterator.next()).onOpen(_db);
                    }
                }
            }

            // Nothing needs to happen before migrations run.
            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            // After migrations finish, removes any FTS sync triggers left in the database.
            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            // Checks each of the eight tables in a fixed order and returns on the first mismatch,
            // so tables after a failing one are not compared. A true result with a null message
            // comes back only when all eight descriptions are equal. The failure text names the
            // table and entity, then both descriptions. For example, it starts
            // "tokens(pl.torrevex.data.database.entities.TokensEntity)." and is followed by "
            // Expected:" and " Found:" blocks.
            @Override
            public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Expected columns for app_settings. Column arguments are name, type, not-null
                // flag, primary-key position (1 for the key column, 0 otherwise), default value,
                // and a final 1 marking the column as declared by an entity. The map is keyed by
                // name, so declaration order does not matter; 5 is only the initial capacity.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAppSettingsEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
                _columnsAppSettingsEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAppSettingsEntity.put("app_launch_counter", new androidx.room.util.TableInfo.Column("app_launch_counter", "INTEGER", true, 0, null, 1));
                // The false flag matches last_sync_date having no NOT NULL in createAllTables; a
                // mismatch here would fail validation.
                _columnsAppSettingsEntity.put("last_sync_date", new androidx.room.util.TableInfo.Column("last_sync_date", "TEXT", false, 0, null, 1));
                _columnsAppSettingsEntity.put("dictionaries_language", new androidx.room.util.TableInfo.Column("dictionaries_language", "TEXT", true, 0, null, 1));
                _columnsAppSettingsEntity.put("login_method", new androidx.room.util.TableInfo.Column("login_method", "TEXT", true, 0, null, 1));
                // These empty sets mean the expected table has no foreign keys and no indices.
                final HashSet _foreignKeysAppSettingsEntity = new HashSet<>(0);
                final HashSet _indicesAppSettingsEntity = new HashSet<>(0);
                // Builds the expected description that is compared with the table actually on
                // disk.
                final androidx.room.util.TableInfo _infoAppSettingsEntity = new androidx.room.util.TableInfo("app_settings", _columnsAppSettingsEntity, _foreignKeysAppSettingsEntity, _indicesAppSettingsEntity);
                // Reads the live table's columns, keys and indices from the opened database.
                final androidx.room.util.TableInfo _existingAppSettingsEntity = androidx.room.util.TableInfo.read(_db, "app_settings");
                // Any difference, such as a changed type, nullability or key position, makes the
                // schema invalid.
                if (!_infoAppSettingsEntity.equals(_existingAppSettingsEntity)) {
                    // The failure text carries both descriptions so the differing column can be
                    // found by comparing them.
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "app_settings(pl.torrevex.data.database.entities.AppSettingsEntity).\n"
                            + " Expected:\n" + _infoAppSettingsEntity + "\n"
                            + " Found:\n" + _existingAppSettingsEntity);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsDismissedBannerEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsDismissedBannerEntity.put("user_id", new androidx.room.util.TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                _columnsDismissedBannerEntity.put("banner_id", new androidx.room.util.TableInfo.Column("banner_id", "INTEGER", true, 0, null, 1));
                // The AUTOINCREMENT id is the primary key at position 1 even though it is declared
                // last; the key position is compared, not the map order.
                _columnsDismissedBannerEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysDismissedBannerEntity = new HashSet<>(0);
                final HashSet _indicesDismissedBannerEntity = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoDismissedBannerEntity = new androidx.room.util.TableInfo("dismissed_banner", _columnsDismissedBannerEntity, _foreignKeysDismissedBannerEntity, _indicesDismissedBannerEntity);
                final androidx.room.util.TableInfo _existingDismissedBannerEntity = androidx.room.util.TableInfo.read(_db, "dismissed_banner");
                if (!_infoDismissedBannerEntity.equals(_existingDismissedBannerEntity)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "dismissed_banner(pl.torrevex.data.database.entities.DismissedBannerEntity).\n"
                            + " Expected:\n" + _infoDismissedBannerEntity + "\n"
                            + " Found:\n" + _existingDismissedBannerEntity);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCompanyInvoiceDataEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
                _columnsCompanyInvoiceDataEntity.put("company_name", new androidx.room.util.TableInfo.Column("company_name", "TEXT", true, 1, null, 1));
                _columnsCompanyInvoiceDataEntity.put("company_number", new androidx.room.util.TableInfo.Column("company_number", "TEXT", true, 0, null, 1));
                // Column names are compared as written, so companyAddress must stay in camelCase
                // to match the table.
                _columnsCompanyInvoiceDataEntity.put("companyAddress", new androidx.room.util.TableInfo.Column("companyAddress", "TEXT", true, 0, null, 1));
                _columnsCompanyInvoiceDataEntity.put("postal_code", new androidx.room.util.TableInfo.Column("postal_code", "TEXT", true, 0, null, 1));
                _columnsCompanyInvoiceDataEntity.put("city", new androidx.room.util.TableInfo.Column("city", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysCompanyInvoiceDataEntity = new HashSet<>(0);
                final HashSet _indicesCompanyInvoiceDataEntity = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoCompanyInvoiceDataEntity = new androidx.room.util.TableInfo("company_invoice_data", _columnsCompanyInvoiceDataEntity, _foreignKeysCompanyInvoiceDataEntity, _indicesCompanyInvoiceDataEntity);
                final androidx.room.util.TableInfo _existingCompanyInvoiceDataEntity = androidx.room.util.TableInfo.read(_db, "company_invoice_data");
                if (!_infoCompanyInvoiceDataEntity.equals(_existingCompanyInvoiceDataEntity)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "company_invoice_data(pl.torrevex.data.database.entities.CompanyDataInvoiceEntity).\n"
                            + " Expected:\n" + _infoCompanyInvoiceDataEntity + "\n"
                            + " Found:\n" + _existingCompanyInvoiceDataEntity);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsFavouriteEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
                _columnsFavouriteEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // false matches start_station_id being nullable; end_station_id below is nullable
                // in the same way.
                _columnsFavouriteEntity.put("start_station_id", new androidx.room.util.TableInfo.Column("start_station_id", "INTEGER", false, 0, null, 1));
                _columnsFavouriteEntity.put("end_station_id", new androidx.room.util.TableInfo.Column("end_station_id", "INTEGER", false, 0, null, 1));
                _columnsFavouriteEntity.put("hits", new androidx.room.util.TableInfo.Column("hits", "INTEGER", true, 0, null, 1));
                _columnsFavouriteEntity.put("via_station_ids", new androidx.room.util.TableInfo.Column("via_station_ids", "TEXT", true, 0, null, 1));
                _columnsFavouriteEntity.put("persisted", new androidx.room.util.TableInfo.Column("persisted", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFavouriteEntity = new HashSet<>(0);
                final HashSet _indicesFavouriteEntity = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoFavouriteEntity = new androidx.room.util.TableInfo("favourite", _columnsFavouriteEntity, _foreignKeysFavouriteEntity, _indicesFavouriteEntity);
                final androidx.room.util.TableInfo _existingFavouriteEntity = androidx.room.util.TableInfo.read(_db, "favourite");
                if (!_infoFavouriteEntity.equals(_existingFavouriteEntity)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "favourite(pl.torrevex.data.database.entities.FavouriteEntity).\n"
                            + " Expected:\n" + _infoFavouriteEntity + "\n"
                            + " Found:\n" + _existingFavouriteEntity);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsPassengerAvatarEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
                _columnsPassengerAvatarEntity.put("passenger_id", new androidx.room.util.TableInfo.Column("passenger_id", "INTEGER", true, 1, null, 1));
                _columnsPassengerAvatarEntity.put("avatar_url", new androidx.room.util.TableInfo.Column("avatar_url", "TEXT", true, 0, null, 1));
                // image_stream must have BLOB affinity and be non-null to pass.
                _columnsPassengerAvatarEntity.put("image_stream", new androidx.room.util.TableInfo.Column("image_stream", "BLOB", true, 0, null, 1));
                final HashSet _foreignKeysPassengerAvatarEntity = new HashSet<>(0);
                final HashSet _indicesPassengerAvatarEntity = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoPassengerAvatarEntity = new androidx.room.util.TableInfo("passenger_avatar", _columnsPassengerAvatarEntity, _foreignKeysPassengerAvatarEntity, _indicesPassengerAvatarEntity);
                final androidx.room.util.TableInfo _existingPassengerAvatarEntity = androidx.room.util.TableInfo.read(_db, "passenger_avatar");
                if (!_infoPassengerAvatarEntity.equals(_existingPassengerAvatarEntity)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "passenger_avatar(pl.torrevex.data.database.entities.PassengerAvatarEntity).\n"
                            + " Expected:\n" + _infoPassengerAvatarEntity + "\n"
                            + " Found:\n" + _existingPassengerAvatarEntity);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsRecentStationEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(2);
                _columnsRecentStationEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // In this map the keyword order is a plain string; quoting is only needed in SQL
                // text.
                _columnsRecentStationEntity.put("order", new androidx.room.util.TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRecentStationEntity = new HashSet<>(0);
                final HashSet _indicesRecentStationEntity = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoRecentStationEntity = new androidx.room.util.TableInfo("recent_station", _columnsRecentStationEntity, _foreignKeysRecentStationEntity, _indicesRecentStationEntity);
                final androidx.room.util.TableInfo _existingRecentStationEntity = androidx.room.util.TableInfo.read(_db, "recent_station");
                if (!_infoRecentStationEntity.equals(_existingRecentStationEntity)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "recent_station(pl.torrevex.data.database.entities.RecentStationEntity).\n"
                            + " Expected:\n" + _infoRecentStationEntity + "\n"
                            + " Found:\n" + _existingRecentStationEntity);
                }
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsTokensEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
                _columnsTokensEntity.put("access_token", new androidx.room.util.TableInfo.Column("access_token", "TEXT", true, 0, null, 1));
                _columnsTokensEntity.put("refresh_token", new androidx.room.util.TableInfo.Column("refresh_token", "TEXT", true, 0, null, 1));
                _columnsTokensEntity.put("expires_ts", new androidx.room.util.TableInfo.Column("expires_ts", "INTEGER", true, 0, null, 1));
                // id is the primary key at position 1 even though it is listed last in the table.
                _columnsTokensEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysTokensEntity = new HashSet<>(0);
                final HashSet _indicesTokensEntity = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoTokensEntity = new androidx.room.util.TableInfo("tokens", _columnsTokensEntity, _foreignKeysTokensEntity, _indicesTokensEntity);
                final androidx.room.util.TableInfo _existingTokensEntity = androidx.room.util.TableInfo.read(_db, "tokens");
                if (!_infoTokensEntity.equals(_existingTokensEntity)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "tokens(pl.torrevex.data.database.entities.TokensEntity).\n"
                            + " Expected:\n" + _infoTokensEntity + "\n"
                            + " Found:\n" + _existingTokensEntity);
                }
                // The user table has 19 columns, and 19 is again only an initial capacity.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUserEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(19);
                _columnsUserEntity.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUserEntity.put("agreed_to_terms", new androidx.room.util.TableInfo.Column("agreed_to_terms", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("privacy_accepted", new androidx.room.util.TableInfo.Column("privacy_accepted", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("email", new androidx.room.util.TableInfo.Column("email", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("surname", new androidx.room.util.TableInfo.Column("surname", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("document_number", new androidx.room.util.TableInfo.Column("document_number", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("document_type", new androidx.room.util.TableInfo.Column("document_type", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("birthday", new androidx.room.util.TableInfo.Column("birthday", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("discount_id", new androidx.room.util.TableInfo.Column("discount_id", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("discount_card_ids", new androidx.room.util.TableInfo.Column("discount_card_ids", "TEXT", true, 0, null, 1));
                // affiliate_code is one of the two nullable user columns, along with avatar_url.
                _columnsUserEntity.put("affiliate_code", new androidx.room.util.TableInfo.Column("affiliate_code", "TEXT", false, 0, null, 1));
                _columnsUserEntity.put("garralix_wallet_balance", new androidx.room.util.TableInfo.Column("garralix_wallet_balance", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("masscollect_account_number", new androidx.room.util.TableInfo.Column("masscollect_account_number", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("passenger_id", new androidx.room.util.TableInfo.Column("passenger_id", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("money_back", new androidx.room.util.TableInfo.Column("money_back", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("locale", new androidx.room.util.TableInfo.Column("locale", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("company_code", new androidx.room.util.TableInfo.Column("company_code", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("avatar_url", new androidx.room.util.TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUserEntity = new HashSet<>(0);
                final HashSet _indicesUserEntity = new HashSet<>(0);
                final androidx.room.util.TableInfo _infoUserEntity = new androidx.room.util.TableInfo("user", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
                final androidx.room.util.TableInfo _existingUserEntity = androidx.room.util.TableInfo.read(_db, "user");
                if (!_infoUserEntity.equals(_existingUserEntity)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "user(pl.torrevex.data.database.entities.UserEntity).\n"
                            + " Expected:\n" + _infoUserEntity + "\n"
                            + " Found:\n" + _existingUserEntity);
                }
                // All eight tables matched, so the result is valid and carries no message.
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f2083a0133b426206dcbd97ae05cd550", "f461a5e1eb6c120d4acbb977d92fab1d");
        // The helper configuration takes the database name from config and the RoomOpenHelper as
        // callback, so create, upgrade and open events reach the delegate above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory taken from config builds the concrete helper, so this class does not choose
        // the SQLite backend.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns an empty list because there are no auto-migrations, so version changes depend on
     * migrations given to the builder or a destructive fallback.
     */
    @Override
    public List getAutoMigrations(final Map _autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * No auto-migration needs a spec class, so this set is empty.
     */
    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares. BaseStore is
     * paired with AbstractStore's list. A new map is built on each call.
     */
    // Room's clearAllTables: empties every table in one transaction, then checkpoints the WAL and
    // vacuums when no transaction is open.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the database allows main-thread queries,
        // since eight deletes and a VACUUM can block.
        super.assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // The deletes run in one transaction, so a failure partway leaves every table as it was.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `app_settings`");
            _db.execSQL("DELETE FROM `dismissed_banner`");
            _db.execSQL("DELETE FROM `company_invoice_data`");
            _db.execSQL("DELETE FROM `favourite`");
            _db.execSQL("DELETE FROM `passenger_avatar`");
            _db.execSQL("DELETE FROM `recent_station`");
            _db.execSQL("DELETE FROM `tokens`");
            _db.execSQL("DELETE FROM `user`");
            // Without this mark, endTransaction rolls back and all eight deletes are undone.
            super.setTransactionSuccessful();
        } finally {
            // In the finally block so the transaction ends even when a DELETE throws.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open, for example when this call was nested in another.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }


    /**
     * Built as a raw HashMap and returned as the generic map type. Its values are whatever the
     * static methods on each implementation class, and on AbstractStore, return.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap();
        _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDaoImpl.emptyList());
        _typeConvertersMap.put(FavouriteDao.class, FavouriteDaoImpl.noFavourites());
        _typeConvertersMap.put(RecentStationStore.class, RecentStationDao.emptyList());
        _typeConvertersMap.put(TokenRepository.class, TokenDao.emptyTokens());
        _typeConvertersMap.put(UserRepository.class, UserRepositoryImpl.emptyList());
        _typeConvertersMap.put(BaseStore.class, AbstractStore.emptyList());
        return _typeConvertersMap;
    }
}
