package pl.torrevex.data.database;

import e0.f_2;

import i0.h_2;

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
import dao.FavouriteDao;
import app.catalog.FavouriteDaoImpl;
import app.catalog.RecentStationDao;
import app.catalog.RecentStationStore;
import app.catalog.TokenDao;
import app.catalog.TokenRepository;
import app.catalog.UserRepository;
import app.catalog.UserRepositoryImpl;

/**
 * Room database for UserDb with eight tables. Each of the five DAO getters builds its
 * implementation at most once per database object.
 */
public final class UserDb_Impl extends UserDb {

    /**
     * Every DAO field is volatile so that a thread taking the unlocked fast path in a getter sees
     * a fully constructed instance. The getters rely on this for double-checked locking.
     */
    private volatile AppSettingsDao appSettingsDao;

    /**
     * Holds the instance returned by getFavouriteDao.
     */
    private volatile FavouriteDao dismissedBannerDao;

    /**
     * Holds the instance returned by getRecentStationStore.
     */
    private volatile RecentStationStore companyInvoiceDataDao;

    /**
     * Holds the instance returned by getTokenRepository.
     */
    private volatile TokenRepository favouriteDao;

    /**
     * Holds the instance returned by getUserRepository.
     */
    private volatile UserRepository passengerAvatarDao;

    /**
     * Double-checked lazy creation: the first null check avoids locking once the instance exists.
     * The second check, inside the lock, stops two racing threads from each building one. All five
     * getters lock on this same object, so first-time creation of different DAOs is serialised
     * too.
     */
    @Override
    public AppSettingsDao getAppSettingsDao() {
        if (appSettingsDao != null) {
            return appSettingsDao;
        } else {
            synchronized(this) {
                if(appSettingsDao == null) {
                    appSettingsDao = new AppSettingsDaoImpl(this);
                }
                return appSettingsDao;
            }
        }
    }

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

    @Override
    protected androidx.room.InvalidationTracker g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The eight names must be exactly the tables created in a(); a table missing here is not
        // observed by the tracker. Both maps are empty, so no shadow tables or views are
        // registered.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_settings","dismissed_banner","company_invoice_data","favourite","passenger_avatar","recent_station","tokens","user");
    }

    /**
     * A new callback and helper are built on every call; nothing here caches them. The callback is
     * added to the helper configuration before the helper is obtained from config.c.
     */
    @Override
    protected h_2 h(f_2 config) {
        final e0.r_2 _openCallback = new e0.r_2(config, new e0.r_2.b_2(7) {
            @Override
            public void a(i0.g_2 _db) {
                // Every statement uses IF NOT EXISTS, so running it against a file that already
                // has a table skips that table instead of failing. Keep this list, the drops in
                // b(), the tracker names in g() and the checks in the callback's g() in step.
                _db.u("CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER NOT NULL, `app_launch_counter` INTEGER NOT NULL, `last_sync_date` TEXT, `dictionaries_language` TEXT NOT NULL, `login_method` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.u("CREATE TABLE IF NOT EXISTS `dismissed_banner` (`user_id` INTEGER NOT NULL, `banner_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.u("CREATE TABLE IF NOT EXISTS `company_invoice_data` (`company_name` TEXT NOT NULL, `company_number` TEXT NOT NULL, `companyAddress` TEXT NOT NULL, `postal_code` TEXT NOT NULL, `city` TEXT NOT NULL, PRIMARY KEY(`company_name`))");
                // start_station_id and end_station_id are the only nullable columns here. The
                // check in g() marks exactly these two as false.
                _db.u("CREATE TABLE IF NOT EXISTS `favourite` (`id` INTEGER NOT NULL, `start_station_id` INTEGER, `end_station_id` INTEGER, `hits` INTEGER NOT NULL, `via_station_ids` TEXT NOT NULL, `persisted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.u("CREATE TABLE IF NOT EXISTS `passenger_avatar` (`passenger_id` INTEGER NOT NULL, `avatar_url` TEXT NOT NULL, `image_stream` BLOB NOT NULL, PRIMARY KEY(`passenger_id`))");
                _db.u("CREATE TABLE IF NOT EXISTS `recent_station` (`id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.u("CREATE TABLE IF NOT EXISTS `tokens` (`access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `expires_ts` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.u("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `agreed_to_terms` INTEGER NOT NULL, `privacy_accepted` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `surname` TEXT NOT NULL, `document_number` TEXT NOT NULL, `document_type` INTEGER NOT NULL, `birthday` TEXT NOT NULL, `discount_id` INTEGER NOT NULL, `discount_card_ids` TEXT NOT NULL, `affiliate_code` TEXT, `garralix_wallet_balance` TEXT NOT NULL, `masscollect_account_number` TEXT NOT NULL, `passenger_id` INTEGER NOT NULL, `money_back` INTEGER NOT NULL, `locale` TEXT NOT NULL, `company_code` INTEGER NOT NULL, `avatar_url` TEXT, PRIMARY KEY(`id`))");
                _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This value is the same literal passed as the first hash argument to the callback
                // constructor below. Change both together whenever any CREATE statement in this
                // method changes. INSERT OR REPLACE on the fixed id 42 keeps this table at one
                // row, however often the statement runs.
                _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f2083a0133b426206dcbd97ae05cd550')");
            }

            // Drops all eight tables. IF EXISTS lets this run on a file where some of them were
            // never created.
            @Override
            public void b(i0.g_2 _db) {
                _db.u("DROP TABLE IF EXISTS `app_settings`");
                _db.u("DROP TABLE IF EXISTS `dismissed_banner`");
                _db.u("DROP TABLE IF EXISTS `company_invoice_data`");
                _db.u("DROP TABLE IF EXISTS `favourite`");
                _db.u("DROP TABLE IF EXISTS `passenger_avatar`");
                _db.u("DROP TABLE IF EXISTS `recent_station`");
                _db.u("DROP TABLE IF EXISTS `tokens`");
                _db.u("DROP TABLE IF EXISTS `user`");
                final List _callbacks = UserDb_Impl.this.h;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void c(i0.g_2 _db) {
                final List _callbacks = UserDb_Impl.this.h;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void d(i0.g_2 _db) {
                // The connection is stored in a before u is called with it, so it is already
                // recorded on this database when u runs.
                UserDb_Impl.this.a = _db;
                UserDb_Impl.this.u(_db);
                final List _callbacks = UserDb_Impl.this.h;
                if (_callbacks != null) {
                    final Iterator _iterator = _callbacks.iterator();
                    if (_iterator.hasNext()) {
                        android.support.v4.media.session.b_2.a(_iterator.next());
                        throw null;
                    }
                }
            }

            @Override
            public void e(i0.g_2 _db) {
            }

            @Override
            public void f(i0.g_2 _db) {
                g0.b_2.a(_db);
            }

            // Checks each of the eight tables in a fixed order and returns on the first mismatch,
            // so tables after a failing one are not compared. A true result with a null message
            // comes back only when all eight descriptions are equal. The failure text names the
            // table and entity, then both descriptions. For example, it starts
            // "tokens(pl.torrevex.data.database.entities.TokensEntity)." and is followed by "
            // Expected:" and " Found:" blocks.
            @Override
            public e0.r_2.c_2 g(final i0.g_2 _db) {
                // Every expected column here must mirror the CREATE statement in a(). The boolean
                // is true exactly where the column is NOT NULL, so the nullable last_sync_date
                // gets false. The 1 after it is set only on the primary-key column id. Adding,
                // renaming or retyping a column in one place without the other makes this check
                // fail.
                final HashMap<String, g0.e_2.a_2> _columnsAppSettingsEntity = new HashMap<String, g0.e_2.a_2>(5);
                _columnsAppSettingsEntity.put("id", new g0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsAppSettingsEntity.put("app_launch_counter", new g0.e_2.a_2("app_launch_counter", "INTEGER", true, 0, null, 1));
                _columnsAppSettingsEntity.put("last_sync_date", new g0.e_2.a_2("last_sync_date", "TEXT", false, 0, null, 1));
                _columnsAppSettingsEntity.put("dictionaries_language", new g0.e_2.a_2("dictionaries_language", "TEXT", true, 0, null, 1));
                _columnsAppSettingsEntity.put("login_method", new g0.e_2.a_2("login_method", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysAppSettingsEntity = new HashSet<>(0);
                final HashSet _indicesAppSettingsEntity = new HashSet<>(0);
                final g0.e_2 _infoAppSettingsEntity = new g0.e_2("app_settings", _columnsAppSettingsEntity, _foreignKeysAppSettingsEntity, _indicesAppSettingsEntity);
                final g0.e_2 _existingAppSettingsEntity = g0.e_2.a(_db, "app_settings");
                if (!_infoAppSettingsEntity.equals(_existingAppSettingsEntity)) {
                    return new e0.r_2.c_2(false, "app_settings(pl.torrevex.data.database.entities.AppSettingsEntity).\n"
                            + " Expected:\n" + _infoAppSettingsEntity + "\n"
                            + " Found:\n" + _existingAppSettingsEntity);
                }
                // In the CREATE statement, id is declared last and with AUTOINCREMENT. Here it is
                // still the single primary-key column, marked 1.
                final HashMap<String, g0.e_2.a_2> _columnsDismissedBannerEntity = new HashMap<String, g0.e_2.a_2>(3);
                _columnsDismissedBannerEntity.put("user_id", new g0.e_2.a_2("user_id", "INTEGER", true, 0, null, 1));
                _columnsDismissedBannerEntity.put("banner_id", new g0.e_2.a_2("banner_id", "INTEGER", true, 0, null, 1));
                _columnsDismissedBannerEntity.put("id", new g0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysDismissedBannerEntity = new HashSet<>(0);
                final HashSet _indicesDismissedBannerEntity = new HashSet<>(0);
                final g0.e_2 _infoDismissedBannerEntity = new g0.e_2("dismissed_banner", _columnsDismissedBannerEntity, _foreignKeysDismissedBannerEntity, _indicesDismissedBannerEntity);
                final g0.e_2 _existingDismissedBannerEntity = g0.e_2.a(_db, "dismissed_banner");
                if (!_infoDismissedBannerEntity.equals(_existingDismissedBannerEntity)) {
                    return new e0.r_2.c_2(false, "dismissed_banner(pl.torrevex.data.database.entities.DismissedBannerEntity).\n"
                            + " Expected:\n" + _infoDismissedBannerEntity + "\n"
                            + " Found:\n" + _existingDismissedBannerEntity);
                }
                final HashMap<String, g0.e_2.a_2> _columnsCompanyInvoiceDataEntity = new HashMap<String, g0.e_2.a_2>(5);
                _columnsCompanyInvoiceDataEntity.put("company_name", new g0.e_2.a_2("company_name", "TEXT", true, 1, null, 1));
                _columnsCompanyInvoiceDataEntity.put("company_number", new g0.e_2.a_2("company_number", "TEXT", true, 0, null, 1));
                _columnsCompanyInvoiceDataEntity.put("companyAddress", new g0.e_2.a_2("companyAddress", "TEXT", true, 0, null, 1));
                _columnsCompanyInvoiceDataEntity.put("postal_code", new g0.e_2.a_2("postal_code", "TEXT", true, 0, null, 1));
                _columnsCompanyInvoiceDataEntity.put("city", new g0.e_2.a_2("city", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysCompanyInvoiceDataEntity = new HashSet<>(0);
                final HashSet _indicesCompanyInvoiceDataEntity = new HashSet<>(0);
                final g0.e_2 _infoCompanyInvoiceDataEntity = new g0.e_2("company_invoice_data", _columnsCompanyInvoiceDataEntity, _foreignKeysCompanyInvoiceDataEntity, _indicesCompanyInvoiceDataEntity);
                final g0.e_2 _existingCompanyInvoiceDataEntity = g0.e_2.a(_db, "company_invoice_data");
                if (!_infoCompanyInvoiceDataEntity.equals(_existingCompanyInvoiceDataEntity)) {
                    return new e0.r_2.c_2(false, "company_invoice_data(pl.torrevex.data.database.entities.CompanyDataInvoiceEntity).\n"
                            + " Expected:\n" + _infoCompanyInvoiceDataEntity + "\n"
                            + " Found:\n" + _existingCompanyInvoiceDataEntity);
                }
                final HashMap<String, g0.e_2.a_2> _columnsFavouriteEntity = new HashMap<String, g0.e_2.a_2>(6);
                _columnsFavouriteEntity.put("id", new g0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsFavouriteEntity.put("start_station_id", new g0.e_2.a_2("start_station_id", "INTEGER", false, 0, null, 1));
                _columnsFavouriteEntity.put("end_station_id", new g0.e_2.a_2("end_station_id", "INTEGER", false, 0, null, 1));
                _columnsFavouriteEntity.put("hits", new g0.e_2.a_2("hits", "INTEGER", true, 0, null, 1));
                _columnsFavouriteEntity.put("via_station_ids", new g0.e_2.a_2("via_station_ids", "TEXT", true, 0, null, 1));
                _columnsFavouriteEntity.put("persisted", new g0.e_2.a_2("persisted", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysFavouriteEntity = new HashSet<>(0);
                final HashSet _indicesFavouriteEntity = new HashSet<>(0);
                final g0.e_2 _infoFavouriteEntity = new g0.e_2("favourite", _columnsFavouriteEntity, _foreignKeysFavouriteEntity, _indicesFavouriteEntity);
                final g0.e_2 _existingFavouriteEntity = g0.e_2.a(_db, "favourite");
                if (!_infoFavouriteEntity.equals(_existingFavouriteEntity)) {
                    return new e0.r_2.c_2(false, "favourite(pl.torrevex.data.database.entities.FavouriteEntity).\n"
                            + " Expected:\n" + _infoFavouriteEntity + "\n"
                            + " Found:\n" + _existingFavouriteEntity);
                }
                final HashMap<String, g0.e_2.a_2> _columnsPassengerAvatarEntity = new HashMap<String, g0.e_2.a_2>(3);
                _columnsPassengerAvatarEntity.put("passenger_id", new g0.e_2.a_2("passenger_id", "INTEGER", true, 1, null, 1));
                _columnsPassengerAvatarEntity.put("avatar_url", new g0.e_2.a_2("avatar_url", "TEXT", true, 0, null, 1));
                _columnsPassengerAvatarEntity.put("image_stream", new g0.e_2.a_2("image_stream", "BLOB", true, 0, null, 1));
                final HashSet _foreignKeysPassengerAvatarEntity = new HashSet<>(0);
                final HashSet _indicesPassengerAvatarEntity = new HashSet<>(0);
                final g0.e_2 _infoPassengerAvatarEntity = new g0.e_2("passenger_avatar", _columnsPassengerAvatarEntity, _foreignKeysPassengerAvatarEntity, _indicesPassengerAvatarEntity);
                final g0.e_2 _existingPassengerAvatarEntity = g0.e_2.a(_db, "passenger_avatar");
                if (!_infoPassengerAvatarEntity.equals(_existingPassengerAvatarEntity)) {
                    return new e0.r_2.c_2(false, "passenger_avatar(pl.torrevex.data.database.entities.PassengerAvatarEntity).\n"
                            + " Expected:\n" + _infoPassengerAvatarEntity + "\n"
                            + " Found:\n" + _existingPassengerAvatarEntity);
                }
                // The order column is quoted in the CREATE statement because ORDER is an SQL
                // keyword. Any hand-written query on this table needs the same quoting.
                final HashMap<String, g0.e_2.a_2> _columnsRecentStationEntity = new HashMap<String, g0.e_2.a_2>(2);
                _columnsRecentStationEntity.put("id", new g0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRecentStationEntity.put("order", new g0.e_2.a_2("order", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysRecentStationEntity = new HashSet<>(0);
                final HashSet _indicesRecentStationEntity = new HashSet<>(0);
                final g0.e_2 _infoRecentStationEntity = new g0.e_2("recent_station", _columnsRecentStationEntity, _foreignKeysRecentStationEntity, _indicesRecentStationEntity);
                final g0.e_2 _existingRecentStationEntity = g0.e_2.a(_db, "recent_station");
                if (!_infoRecentStationEntity.equals(_existingRecentStationEntity)) {
                    return new e0.r_2.c_2(false, "recent_station(pl.torrevex.data.database.entities.RecentStationEntity).\n"
                            + " Expected:\n" + _infoRecentStationEntity + "\n"
                            + " Found:\n" + _existingRecentStationEntity);
                }
                final HashMap<String, g0.e_2.a_2> _columnsTokensEntity = new HashMap<String, g0.e_2.a_2>(4);
                _columnsTokensEntity.put("access_token", new g0.e_2.a_2("access_token", "TEXT", true, 0, null, 1));
                _columnsTokensEntity.put("refresh_token", new g0.e_2.a_2("refresh_token", "TEXT", true, 0, null, 1));
                _columnsTokensEntity.put("expires_ts", new g0.e_2.a_2("expires_ts", "INTEGER", true, 0, null, 1));
                _columnsTokensEntity.put("id", new g0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysTokensEntity = new HashSet<>(0);
                final HashSet _indicesTokensEntity = new HashSet<>(0);
                final g0.e_2 _infoTokensEntity = new g0.e_2("tokens", _columnsTokensEntity, _foreignKeysTokensEntity, _indicesTokensEntity);
                final g0.e_2 _existingTokensEntity = g0.e_2.a(_db, "tokens");
                if (!_infoTokensEntity.equals(_existingTokensEntity)) {
                    return new e0.r_2.c_2(false, "tokens(pl.torrevex.data.database.entities.TokensEntity).\n"
                            + " Expected:\n" + _infoTokensEntity + "\n"
                            + " Found:\n" + _existingTokensEntity);
                }
                // The map is sized for the 19 columns of the user CREATE statement. Only
                // affiliate_code and avatar_url are nullable, so they alone are marked false.
                final HashMap<String, g0.e_2.a_2> _columnsUserEntity = new HashMap<String, g0.e_2.a_2>(19);
                _columnsUserEntity.put("id", new g0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUserEntity.put("agreed_to_terms", new g0.e_2.a_2("agreed_to_terms", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("privacy_accepted", new g0.e_2.a_2("privacy_accepted", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("email", new g0.e_2.a_2("email", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("name", new g0.e_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("surname", new g0.e_2.a_2("surname", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("document_number", new g0.e_2.a_2("document_number", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("document_type", new g0.e_2.a_2("document_type", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("birthday", new g0.e_2.a_2("birthday", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("discount_id", new g0.e_2.a_2("discount_id", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("discount_card_ids", new g0.e_2.a_2("discount_card_ids", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("affiliate_code", new g0.e_2.a_2("affiliate_code", "TEXT", false, 0, null, 1));
                _columnsUserEntity.put("garralix_wallet_balance", new g0.e_2.a_2("garralix_wallet_balance", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("masscollect_account_number", new g0.e_2.a_2("masscollect_account_number", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("passenger_id", new g0.e_2.a_2("passenger_id", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("money_back", new g0.e_2.a_2("money_back", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("locale", new g0.e_2.a_2("locale", "TEXT", true, 0, null, 1));
                _columnsUserEntity.put("company_code", new g0.e_2.a_2("company_code", "INTEGER", true, 0, null, 1));
                _columnsUserEntity.put("avatar_url", new g0.e_2.a_2("avatar_url", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysUserEntity = new HashSet<>(0);
                final HashSet _indicesUserEntity = new HashSet<>(0);
                final g0.e_2 _infoUserEntity = new g0.e_2("user", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
                final g0.e_2 _existingUserEntity = g0.e_2.a(_db, "user");
                if (!_infoUserEntity.equals(_existingUserEntity)) {
                    return new e0.r_2.c_2(false, "user(pl.torrevex.data.database.entities.UserEntity).\n"
                            + " Expected:\n" + _infoUserEntity + "\n"
                            + " Found:\n" + _existingUserEntity);
                }
                return new e0.r_2.c_2(true, null);
            }
        }, "f2083a0133b426206dcbd97ae05cd550", "f461a5e1eb6c120d4acbb977d92fab1d");
        final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a)
                .c(config.b)
                .b(_openCallback)
                .a();
        final h_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    /**
     * No auto-migrations are supplied. The spec map is not read, and each call returns a new empty
     * list.
     */
    @Override
    public List j(final Map _autoMigrationSpecs) {
        return new ArrayList<>();
    }

    /**
     * Returns a new empty set on each call.
     */
    @Override
    public Set o() {
        return new HashSet<>();
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares. BaseStore is
     * paired with AbstractStore's list. A new map is built on each call.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FavouriteDao.class, FavouriteDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RecentStationStore.class, RecentStationDao.getRequiredConverters());
        _typeConvertersMap.put(TokenRepository.class, TokenDao.getRequiredConverters());
        _typeConvertersMap.put(UserRepository.class, UserRepositoryImpl.getRequiredConverters());
        _typeConvertersMap.put(BaseStore.class, AbstractStore.getRequiredConverters());
        return _typeConvertersMap;
    }
}
