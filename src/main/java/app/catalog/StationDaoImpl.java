/*
 * Room data access for the station table, built on StationDaoBase. The constructor prepares an
 * INSERT OR REPLACE adapter and a shared DELETE statement, and every read acquires a pooled query,
 * binds its arguments and maps each cursor row into an EditableStation. The inherited replaceAll
 * calls deleteAll and then insertAndReturn, and each of these opens its own transaction. List
 * reads are ordered by hits descending, and single-row reads fail their Single with
 * EmptyResultSetException when nothing matches.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.EditableStation;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StationDaoImpl extends StationDaoBase {
    /**
     * Shared by every method here; all transactions and queries go through it.
     */
    private final RoomDatabase database;

    /**
     * Created once per DAO and reused by insertAll and insertAndReturn. INSERT OR REPLACE
     * overwrites an existing row with the same key instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Compiled DELETE held by Room and handed out for each deleteAll call.
     */
    private final SharedSQLiteStatement deleteStatement;

    public StationDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Twelve columns. bind must fill placeholders 1 to 12 in exactly this order, so
                // adding a column means changing both this list and the indexes below.
                return "INSERT OR REPLACE INTO `station` (`id`,`hits`,`name`,`name_slug`,`latitude`,`longitude`,`city`,`region`,`country`,`localised_name`,`is_group`,`has_announcements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Room passes each list element through this untyped overload; the cast sends it to
            // the typed bind, so a non-station element throws ClassCastException.
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (EditableStation) entity);
            }

            protected void bind(SupportSQLiteStatement statement, EditableStation value) {
                statement.bindLong(1, value.getId());
                statement.bindLong(2, value.getHits());
                statement.bindString(3, value.getName());
                statement.bindString(4, value.getNameSlug());
                // Coordinates are stored through bindDouble and read back with getDouble, so the
                // double values round-trip unchanged.
                statement.bindDouble(5, value.getLatitude());
                statement.bindDouble(6, value.getLongitude());
                statement.bindString(7, value.getCity());
                statement.bindString(8, value.getRegion());
                statement.bindString(9, value.getCountry());
                // localised_name is the only column with null handling: a null is bound with
                // bindNull, and every reader checks isNull on the same column.
                if (value.getLocalisedName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getLocalisedName());
                }
                final int _tmp;
                // SQLite has no boolean type, so both flags are stored as 1 or 0 and turned back
                // into booleans by the readers with a non-zero test.
                _tmp = (value.isGroup()) ? 1 : 0;
                statement.bindLong(11, _tmp);
                final int _tmp_1;
                _tmp_1 = (value.getHasAnnouncements()) ? 1 : 0;
                statement.bindLong(12, _tmp_1);
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every station row is removed.
                return "DELETE FROM station";
            }
        };
    }

    /**
     * Runs synchronously; the inherited replaceAll calls it before insertAndReturn, and only for a
     * non-empty list.
     */
    @Override
    protected void deleteAll() {
        // Room's guard against this blocking call running inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement returns to Room even if the delete throws.
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(_stmt);
        }
    }

    /**
     * Returns every station, most hits first. The query is acquired now but runs on each
     * subscription, and an empty table gives an empty list.
     */
    @Override
    public Single getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM station ORDER BY hits DESC", 0);
        return RxRoom.createSingle(new Callable<List<EditableStation>>() {
            @Override
            public List<EditableStation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved by name once per run; a missing column throws
                    // rather than shifting fields.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = CursorUtil.getColumnIndexOrThrow(_cursor, "has_announcements");
                    // Presized to the cursor's row count so the list never grows while filling.
                    final List<EditableStation> _result = new ArrayList<EditableStation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EditableStation _item = new EditableStation();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpHits;
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                        _item.setHits(_tmpHits);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpNameSlug;
                        _tmpNameSlug = _cursor.getString(_cursorIndexOfNameSlug);
                        _item.setNameSlug(_tmpNameSlug);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _item.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _item.setLongitude(_tmpLongitude);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _item.setCity(_tmpCity);
                        final String _tmpRegion;
                        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        _item.setRegion(_tmpRegion);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _item.setCountry(_tmpCountry);
                        final String _tmpLocalisedName;
                        // Mirrors the null binding on insert: a NULL column comes back as a null
                        // localised name.
                        if (_cursor.isNull(_cursorIndexOfLocalisedName)) {
                            _tmpLocalisedName = null;
                        } else {
                            _tmpLocalisedName = _cursor.getString(_cursorIndexOfLocalisedName);
                        }
                        _item.setLocalisedName(_tmpLocalisedName);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        // Any non-zero value counts as true, so a stored 2 maps to true just as 1
                        // does.
                        _tmpIsGroup = _tmp != 0;
                        _item.setGroup(_tmpIsGroup);
                        final boolean _tmpHasAnnouncements;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAnnouncements);
                        _tmpHasAnnouncements = _tmp_1 != 0;
                        _item.setHasAnnouncements(_tmpHasAnnouncements);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even when mapping throws.
                    _cursor.close();
                }
            }

            // Released only when the callable is garbage-collected, because each new subscription
            // reruns the same bound query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The keyword is bound verbatim into LIKE, so the caller controls wildcards. The pattern lon%
     * matches keywords starting with lon, while lon alone matches only keywords equal to it,
     * ignoring ASCII case.
     */
    @Override
    public Single searchByKeyword(String keyword) {
        // A station with several matching keywords yields one join row per keyword, and DISTINCT
        // collapses them. Station 5 with keywords london and londres appears once under lon%. The
        // result is then ordered by the station's hits.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT s.* FROM station s JOIN stationKeyword k ON k.station_id = s.id AND k.keyword LIKE ? ORDER BY s.hits DESC", 1);
        _statement.bindString(1, keyword);
        return RxRoom.createSingle(new Callable<List<EditableStation>>() {
            @Override
            public List<EditableStation> call() throws Exception {
                // Runs the bound query with no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = CursorUtil.getColumnIndexOrThrow(_cursor, "has_announcements");
                    final List<EditableStation> _result = new ArrayList<EditableStation>(_cursor.getCount());
                    // Each joined row is mapped exactly like a getAll row, since s.* exposes the
                    // same station columns.
                    while (_cursor.moveToNext()) {
                        final EditableStation _item = new EditableStation();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpHits;
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                        _item.setHits(_tmpHits);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpNameSlug;
                        _tmpNameSlug = _cursor.getString(_cursorIndexOfNameSlug);
                        _item.setNameSlug(_tmpNameSlug);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _item.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _item.setLongitude(_tmpLongitude);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _item.setCity(_tmpCity);
                        final String _tmpRegion;
                        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        _item.setRegion(_tmpRegion);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _item.setCountry(_tmpCountry);
                        final String _tmpLocalisedName;
                        if (_cursor.isNull(_cursorIndexOfLocalisedName)) {
                            _tmpLocalisedName = null;
                        } else {
                            _tmpLocalisedName = _cursor.getString(_cursorIndexOfLocalisedName);
                        }
                        _item.setLocalisedName(_tmpLocalisedName);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        _tmpIsGroup = _tmp != 0;
                        _item.setGroup(_tmpIsGroup);
                        final boolean _tmpHasAnnouncements;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAnnouncements);
                        _tmpHasAnnouncements = _tmp_1 != 0;
                        _item.setHasAnnouncements(_tmpHasAnnouncements);
                        _result.add(_item);
                    }
                    // Stations matching no keyword give an empty list, not an error.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same pooled-query release as the other reads: it happens only when the callable is
            // collected, so repeated subscriptions can reuse the binding.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The same string is bound to both placeholders, so paris matches a row whose name_slug or
     * name is exactly paris. LIMIT 1 keeps at most one row, and without an ORDER BY the query does
     * not fix which row is returned when several match.
     */
    @Override
    protected Single findBySlugOrName(String nameOrSlug) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM station WHERE name_slug = ? OR name = ? LIMIT 1", 2);
        _statement.bindString(1, nameOrSlug);
        _statement.bindString(2, nameOrSlug);
        return RxRoom.createSingle(new Callable<EditableStation>() {
            @Override
            public EditableStation call() throws Exception {
                // Executes on the subscribing thread each time the Single is subscribed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = CursorUtil.getColumnIndexOrThrow(_cursor, "has_announcements");
                    final EditableStation _result;
                    // moveToFirst is false on an empty cursor, which leaves the result null and
                    // triggers the exception below.
                    if (_cursor.moveToFirst()) {
                        _result = new EditableStation();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final long _tmpHits;
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                        _result.setHits(_tmpHits);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpNameSlug;
                        _tmpNameSlug = _cursor.getString(_cursorIndexOfNameSlug);
                        _result.setNameSlug(_tmpNameSlug);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _result.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _result.setLongitude(_tmpLongitude);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _result.setCity(_tmpCity);
                        final String _tmpRegion;
                        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        _result.setRegion(_tmpRegion);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _result.setCountry(_tmpCountry);
                        final String _tmpLocalisedName;
                        if (_cursor.isNull(_cursorIndexOfLocalisedName)) {
                            _tmpLocalisedName = null;
                        } else {
                            _tmpLocalisedName = _cursor.getString(_cursorIndexOfLocalisedName);
                        }
                        _result.setLocalisedName(_tmpLocalisedName);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        _tmpIsGroup = _tmp != 0;
                        _result.setGroup(_tmpIsGroup);
                        final boolean _tmpHasAnnouncements;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAnnouncements);
                        _tmpHasAnnouncements = _tmp_1 != 0;
                        _result.setHasAnnouncements(_tmpHasAnnouncements);
                    } else {
                        _result = null;
                    }
                    // Single cannot carry null, so no match becomes an EmptyResultSetException on
                    // the Single's error path, with the SQL text in the message.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Uses the same mapping as getAll but is capped at 100 rows by hits descending. With 40
     * stations in the table all 40 come back, and with 250 stations the 100 most-hit ones come
     * back.
     */
    @Override
    public Single getTopStations() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM station ORDER BY hits DESC LIMIT 100", 0);
        return RxRoom.createSingle(new Callable<List<EditableStation>>() {
            @Override
            public List<EditableStation> call() throws Exception {
                // The query has no bind arguments, so the same pooled statement serves every
                // subscription unchanged.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = CursorUtil.getColumnIndexOrThrow(_cursor, "has_announcements");
                    // At most 100 entries because of the LIMIT, so presizing to getCount stays
                    // small.
                    final List<EditableStation> _result = new ArrayList<EditableStation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EditableStation _item = new EditableStation();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpHits;
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                        _item.setHits(_tmpHits);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpNameSlug;
                        _tmpNameSlug = _cursor.getString(_cursorIndexOfNameSlug);
                        _item.setNameSlug(_tmpNameSlug);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _item.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _item.setLongitude(_tmpLongitude);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _item.setCity(_tmpCity);
                        final String _tmpRegion;
                        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        _item.setRegion(_tmpRegion);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _item.setCountry(_tmpCountry);
                        final String _tmpLocalisedName;
                        if (_cursor.isNull(_cursorIndexOfLocalisedName)) {
                            _tmpLocalisedName = null;
                        } else {
                            _tmpLocalisedName = _cursor.getString(_cursorIndexOfLocalisedName);
                        }
                        _item.setLocalisedName(_tmpLocalisedName);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        _tmpIsGroup = _tmp != 0;
                        _item.setGroup(_tmpIsGroup);
                        final boolean _tmpHasAnnouncements;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAnnouncements);
                        _tmpHasAnnouncements = _tmp_1 != 0;
                        _item.setHasAnnouncements(_tmpHasAnnouncements);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * The id is bound as a long, so the full 64-bit id range can be matched; at most one row comes
     * back.
     */
    @Override
    public Single getById(long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM station WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable<EditableStation>() {
            @Override
            public EditableStation call() throws Exception {
                // Opened fresh on every subscription and closed in the finally below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
                    final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = CursorUtil.getColumnIndexOrThrow(_cursor, "has_announcements");
                    final EditableStation _result;
                    // An empty cursor leaves the result null here, and the check below turns that
                    // into the Single's error.
                    if (_cursor.moveToFirst()) {
                        _result = new EditableStation();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final long _tmpHits;
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                        _result.setHits(_tmpHits);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpNameSlug;
                        _tmpNameSlug = _cursor.getString(_cursorIndexOfNameSlug);
                        _result.setNameSlug(_tmpNameSlug);
                        final double _tmpLatitude;
                        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        _result.setLatitude(_tmpLatitude);
                        final double _tmpLongitude;
                        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        _result.setLongitude(_tmpLongitude);
                        final String _tmpCity;
                        _tmpCity = _cursor.getString(_cursorIndexOfCity);
                        _result.setCity(_tmpCity);
                        final String _tmpRegion;
                        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                        _result.setRegion(_tmpRegion);
                        final String _tmpCountry;
                        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                        _result.setCountry(_tmpCountry);
                        final String _tmpLocalisedName;
                        if (_cursor.isNull(_cursorIndexOfLocalisedName)) {
                            _tmpLocalisedName = null;
                        } else {
                            _tmpLocalisedName = _cursor.getString(_cursorIndexOfLocalisedName);
                        }
                        _result.setLocalisedName(_tmpLocalisedName);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        _tmpIsGroup = _tmp != 0;
                        _result.setGroup(_tmpIsGroup);
                        final boolean _tmpHasAnnouncements;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHasAnnouncements);
                        _tmpHasAnnouncements = _tmp_1 != 0;
                        _result.setHasAnnouncements(_tmpHasAnnouncements);
                    } else {
                        _result = null;
                    }
                    // An unknown id surfaces as EmptyResultSetException to the subscriber, never
                    // as a null station.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query only when the callable is collected, since later
            // subscriptions rerun it with the same bound id.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking insert used by the inherited replaceAll after deleteAll. It runs at once on the
     * calling thread and returns one row id per station in input order.
     */
    @Override
    protected List insertAndReturn(List stations) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(stations);
            // Skipped when the insert throws, so endTransaction rolls back every row of the batch.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deferred variant: the insert runs only when the Single is subscribed, and each subscription
     * inserts the list again. INSERT OR REPLACE keeps those repeats from failing on existing keys.
     */
    @Override
    public Single insertAll(final List stations) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    List<Long> _result = insertionAdapter.insertAndReturnIdsList(stations);
                    // Marks the batch for commit; if the insert throws first, endTransaction
                    // discards every row written in this run.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    public static List emptyList() {
        return Collections.emptyList();
    }
}
