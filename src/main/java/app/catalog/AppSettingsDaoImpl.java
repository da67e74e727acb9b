/*
 * Reads and writes the app_settings table through Room and returns each operation as an RxJava
 * Completable or Single that does nothing until subscribed. Writes acquire one of four shared
 * update statements, bind their value, run it inside a transaction and release it in a finally
 * block so the compiled statement can be reused. Reads acquire a pooled RoomSQLiteQuery, run it
 * through RxRoom.createSingle and take only the first row. A missing row or a null value becomes
 * EmptyResultSetException. The updates have no WHERE clause and the reads use LIMIT 1, so the code
 * treats the table as one settings row.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.converters.Converters;
import app.model2.SearchQuery;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AppSettingsDaoImpl implements AppSettingsDao {
    /**
     * Converts between Calendar and the string stored in last_sync_date; the insert adapter,
     * setLastSyncDate and getLastSyncDate all go through this one instance.
     */
    private final Converters converter = new Converters();

    private final androidx.room.RoomDatabase database;

    /**
     * Writes a SearchQuery as an app_settings row with INSERT OR IGNORE, so a row whose id already
     * exists is left as it is.
     */
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    /**
     * Each shared statement holds one SQL text and hands out a compiled statement through acquire;
     * every acquire in this class is paired with a release in a finally block.
     */
    private final SharedSQLiteStatement incrementLaunchCounterStatement;

    private final SharedSQLiteStatement updateLastSyncDateStatement;

    private final SharedSQLiteStatement updateDictionariesLanguageStatement;

    private final SharedSQLiteStatement updateLoginMethodStatement;

    /**
     * Builds the insert adapter and the four update statements once, all tied to the given
     * database; no SQL runs here.
     */
    public AppSettingsDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `app_settings` (`id`,`app_launch_counter`,`last_sync_date`,`dictionaries_language`,`login_method`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                // Bridges the adapter's untyped bind by casting to SearchQuery, so any other
                // entity type fails with ClassCastException.
                bind(stmt, (SearchQuery)value);
            }

            // Maps fields to the column list in order: page to id, passenger count to
            // app_launch_counter, the converted date to last_sync_date, query to
            // dictionaries_language and brand name to login_method.
            protected void bind(SupportSQLiteStatement stmt, SearchQuery value) {
                stmt.bindLong(1, value.getPage());
                stmt.bindLong(2, value.getPassengerCount());
                String _tmp_1 = AppSettingsDaoImpl.this.converter.dateToString(value.getDate());
                // A null date string is bound as SQL NULL, because bindString does not take null.
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                // Query and brand name are bound with no null check, so both must be non-null.
                stmt.bindString(4, value.getQuery());
                stmt.bindString(5, value.getBrandName());
            }
        };
        this.incrementLaunchCounterStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row's counter goes up by one; for example, 0 becomes
                // 1.
                String _query = "UPDATE app_settings SET app_launch_counter = app_launch_counter + 1";
                return _query;
            }
        };
        this.updateLastSyncDateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // This statement and the two below are also unfiltered, so each setter overwrites
                // its column in every row.
                String _query = "UPDATE app_settings SET last_sync_date = ?";
                return _query;
            }
        };
        this.updateDictionariesLanguageStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "UPDATE app_settings SET dictionaries_language = ?";
                return _query;
            }
        };
        this.updateLoginMethodStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "UPDATE app_settings SET login_method = ?";
                return _query;
            }
        };
    }

    /**
     * Static helper returning an immutable empty list; adding to it throws
     * UnsupportedOperationException.
     */
    public static List<Object> emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Completable setDictionariesLanguage(final String language) {
        // Runs on subscription, not when called; subscribing twice runs the update twice.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // The language is bound before the transaction starts; the outer finally returns
                // the statement whether the update succeeds or throws.
                SupportSQLiteStatement _stmt = updateDictionariesLanguageStatement.acquire();
                _stmt.bindString(1, language);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Marking success before endTransaction commits the change. If
                        // executeUpdateDelete throws, this step is skipped and endTransaction
                        // rolls the update back.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateDictionariesLanguageStatement.release(_stmt);
                }
                // A Callable<Void> must return a value, and Completable ignores this null.
                return null;
            }
        });
    }

    @Override
    public Single<Boolean> isFirstLaunch() {
        // SQLite evaluates the comparison to 1 or 0, or NULL when the counter is NULL. The query
        // is acquired once per isFirstLaunch call and reused by every subscription to the returned
        // Single.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT app_launch_counter == 0 FROM app_settings LIMIT 1", 0);
        // RxRoom.createSingle runs call on each subscription and passes the
        // EmptyResultSetException below to the subscriber as an error.
        return RxRoom.createSingle(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Boolean _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(AppSettingsDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = Integer.valueOf(_cursor.getInt(0));
                        }
                        if (_tmp != null) {
                            // Any non-zero value counts as true: counter 0 yields 1 and true,
                            // counter 3 yields 0 and false.
                            _result = _tmp.intValue() != 0;
                        }
                    }
                    // Both an empty table and a NULL comparison leave the result null, and both
                    // end here as an error rather than a default value.
                    if (_result == null)
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    // Closing in finally frees the cursor even when the exception above is thrown.
                    _cursor.close();
                }
                return _result;
            }

            // The pooled query is released only when this callable is garbage-collected, because
            // the Single may be subscribed again and needs the query each time.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<String> getDictionariesLanguage() {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT dictionaries_language FROM app_settings LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<String>() {
            @Override
            public String call() {
                String _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(AppSettingsDaoImpl.this.database, _statement, false, null);
                try {
                    // A missing row and a stored NULL both leave the result null, so the
                    // subscriber cannot tell them apart.
                    if (_cursor.moveToFirst() && 
                            !_cursor.isNull(0))
                        _result = _cursor.getString(0);
                    if (_result == null)
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable incrementLaunchCounter() {
        // Same acquire, transaction and release order as setDictionariesLanguage, with nothing to
        // bind.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement _stmt = incrementLaunchCounterStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    incrementLaunchCounterStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Single<String> getLoginMethod() {
        // Same first-row read as getDictionariesLanguage, on login_method; a NULL value or an
        // empty table becomes EmptyResultSetException.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT login_method FROM app_settings LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<String>() {
            @Override
            public String call() {
                String _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(AppSettingsDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && 
                            !_cursor.isNull(0))
                        _result = _cursor.getString(0);
                    if (_result == null)
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable setLoginMethod(final String method) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                // Same acquire, bind, transaction and release order as setDictionariesLanguage,
                // applied to login_method.
                SupportSQLiteStatement _stmt = updateLoginMethodStatement.acquire();
                _stmt.bindString(1, method);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateLoginMethodStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Single<Long> insert(final SearchQuery query) {
        // Uses Single.fromCallable, so the insert runs on each subscription. The adapter manages
        // its own statement, so only the transaction needs closing here.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                Long _result;
                try {
                    // Emits the id the adapter returns. The transaction commits only if the insert
                    // did not throw.
                    _result = insertionAdapter.insertAndReturnId(query);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _result;
            }
        });
    }

    @Override
    public Completable setLastSyncDate(final Calendar date) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                SupportSQLiteStatement _stmt = updateLastSyncDateStatement.acquire();
                // When the converter yields null, the column is set to SQL NULL, which
                // getLastSyncDate later passes to stringToDate as null.
                String _tmp = AppSettingsDaoImpl.this.converter.dateToString(date);
                if (_tmp == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, _tmp);
                }
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateLastSyncDateStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    @Override
    public Single<Calendar> getLastSyncDate() {
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT last_sync_date FROM app_settings LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<Calendar>() {
            @Override
            public Calendar call() {
                Calendar _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(AppSettingsDaoImpl.this.database, _statement, false, null);
                try {
                    // The stored string, or null for a NULL column, goes through stringToDate. A
                    // null Calendar, whether from no row or from the converter, ends as
                    // EmptyResultSetException.
                    if (_cursor.moveToFirst()) {
                        String _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(0);
                        } 
                        _result = AppSettingsDaoImpl.this.converter.stringToDate(_tmp);
                    } 
                    if (_result == null)
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<Integer> getLaunchCounter() {
        // Emits the raw counter; for example, 3 after three increments starting from 0. No row or
        // a NULL counter gives EmptyResultSetException.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT app_launch_counter FROM app_settings LIMIT 1", 0);
        return RxRoom.createSingle(new Callable<Integer>() {
            @Override
            public Integer call() {
                Integer _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(AppSettingsDaoImpl.this.database, _statement, false, null);
                try {
                    if (_cursor.moveToFirst() && 
                            !_cursor.isNull(0))
                        _result = Integer.valueOf(_cursor.getInt(0));
                    if (_result == null)
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
