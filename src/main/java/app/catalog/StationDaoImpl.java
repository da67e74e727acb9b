package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import e0.h_2;
import e0.p_2;
import e0.s_2;
import e0.t_2;
import e0.w_2;

import g0.a_2;
import g0.b_2;

import i0.k_2;

import app.model2.EditableStation;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to the station table. Reads map all twelve columns into EditableStation, and writes go
 * through the insertion adapter.
 */
public final class StationDaoImpl extends StationDaoBase {
    private final p_2 database;

    private final h_2 insertionAdapter;

    private final w_2 deleteStatement;

    public StationDaoImpl(p_2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new h_2(database) {
            @Override
            protected String e() {
                // INSERT OR REPLACE overwrites a station with an existing id in full, hits
                // included. Sending a lower hit count lowers the stored one.
                return "INSERT OR REPLACE INTO `station` (`id`,`hits`,`name`,`name_slug`,`latitude`,`longitude`,`city`,`region`,`country`,`localised_name`,`is_group`,`has_announcements`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (EditableStation) entity);
            }

            // Twelve values are bound by 1-based position in the column order of the SQL above.
            // The bind and the column list must change together.
            protected void bind(k_2 statement, EditableStation value) {
                statement.b0(1, value.getId());
                statement.b0(2, value.getHits());
                statement.v(3, value.getName());
                statement.v(4, value.getNameSlug());
                statement.G(5, value.getLatitude());
                statement.G(6, value.getLongitude());
                statement.v(7, value.getCity());
                statement.v(8, value.getRegion());
                statement.v(9, value.getCountry());
                // localised_name is the only value checked for null before binding. D(10) is
                // called in its place when the value is missing.
                if (value.getLocalisedName() == null) {
                    statement.D(10);
                } else {
                    statement.v(10, value.getLocalisedName());
                }
                final int _tmp;
                // Booleans are stored as 1 for true and 0 for false.
                _tmp = (value.isGroup()) ? 1 : 0;
                statement.b0(11, _tmp);
                final int _tmp_1;
                _tmp_1 = (value.getHasAnnouncements()) ? 1 : 0;
                statement.b0(12, _tmp_1);
            }
        };
        this.deleteStatement = new w_2(database) {
            @Override
            public String e() {
                // There is no WHERE clause, so every station row is removed.
                return "DELETE FROM station";
            }
        };
    }

    @Override
    protected void deleteAll() {
        database.d();
        k_2 _stmt = deleteStatement.b();
        try {
            database.e();
            try {
                _stmt.y();
                database.z();
            } finally {
                database.i();
            }
        } finally {
            deleteStatement.h(_stmt);
        }
    }

    @Override
    public Single getAll() {
        // Stations come back highest hits first. Stations with equal hits have no defined order.
        final s_2 _statement = s_2.c("SELECT * FROM station ORDER BY hits DESC", 0);
        return t_2.a(new Callable<List<EditableStation>>() {
            @Override
            public List<EditableStation> call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHits = a_2.e(_cursor, "hits");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfNameSlug = a_2.e(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfRegion = a_2.e(_cursor, "region");
                    final int _cursorIndexOfCountry = a_2.e(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = a_2.e(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = a_2.e(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = a_2.e(_cursor, "has_announcements");
                    // Column indices are resolved once per query, before the loop.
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
                        // A stored NULL comes back as null here. The other string columns are read
                        // with getString without this check.
                        if (_cursor.isNull(_cursorIndexOfLocalisedName)) {
                            _tmpLocalisedName = null;
                        } else {
                            _tmpLocalisedName = _cursor.getString(_cursorIndexOfLocalisedName);
                        }
                        _item.setLocalisedName(_tmpLocalisedName);
                        final boolean _tmpIsGroup;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsGroup);
                        // Any nonzero stored value reads as true, not only 1.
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
                // l() runs on the statement only when this callable is finalized, not after each
                // run.
                _statement.l();
            }
        });
    }

    @Override
    public Single searchByKeyword(String keyword) {
        // DISTINCT keeps a station from appearing once per matching keyword row. A station with
        // keywords "north" and "northern" matched by "north%" appears once.
        final s_2 _statement = s_2.c("SELECT DISTINCT s.* FROM station s JOIN stationKeyword k ON k.station_id = s.id AND k.keyword LIKE ? ORDER BY s.hits DESC", 1);
        // The keyword reaches LIKE unchanged, so callers supply any % or _ wildcards. SQLite LIKE
        // ignores case only for ASCII letters by default.
        _statement.v(1, keyword);
        return t_2.a(new Callable<List<EditableStation>>() {
            @Override
            public List<EditableStation> call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHits = a_2.e(_cursor, "hits");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfNameSlug = a_2.e(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfRegion = a_2.e(_cursor, "region");
                    final int _cursorIndexOfCountry = a_2.e(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = a_2.e(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = a_2.e(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = a_2.e(_cursor, "has_announcements");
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
                _statement.l();
            }
        });
    }

    @Override
    protected Single findBySlugOrName(String nameOrSlug) {
        // The same value fills both placeholders, so it matches either name_slug or name. With no
        // ORDER BY, if one station matches by slug and another by name, which one is returned is
        // not fixed.
        final s_2 _statement = s_2.c("SELECT * FROM station WHERE name_slug = ? OR name = ? LIMIT 1", 2);
        _statement.v(1, nameOrSlug);
        _statement.v(2, nameOrSlug);
        return t_2.a(new Callable<EditableStation>() {
            @Override
            public EditableStation call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHits = a_2.e(_cursor, "hits");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfNameSlug = a_2.e(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfRegion = a_2.e(_cursor, "region");
                    final int _cursorIndexOfCountry = a_2.e(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = a_2.e(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = a_2.e(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = a_2.e(_cursor, "has_announcements");
                    final EditableStation _result;
                    // At most one row is read, because of LIMIT 1.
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
                    // When no station matches, the Single fails with EmptyResultSetException.
                    // RxJava does not let a Single emit null.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.b());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.l();
            }
        });
    }

    @Override
    public Single getTopStations() {
        // This returns at most 100 stations, highest hits first.
        final s_2 _statement = s_2.c("SELECT * FROM station ORDER BY hits DESC LIMIT 100", 0);
        return t_2.a(new Callable<List<EditableStation>>() {
            @Override
            public List<EditableStation> call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHits = a_2.e(_cursor, "hits");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfNameSlug = a_2.e(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfRegion = a_2.e(_cursor, "region");
                    final int _cursorIndexOfCountry = a_2.e(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = a_2.e(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = a_2.e(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = a_2.e(_cursor, "has_announcements");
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
                _statement.l();
            }
        });
    }

    @Override
    public Single getById(long id) {
        final s_2 _statement = s_2.c("SELECT * FROM station WHERE id = ? LIMIT 1", 1);
        // The id is bound when getById is called, so every subscription queries this same id.
        _statement.b0(1, id);
        return t_2.a(new Callable<EditableStation>() {
            @Override
            public EditableStation call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfHits = a_2.e(_cursor, "hits");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfNameSlug = a_2.e(_cursor, "name_slug");
                    final int _cursorIndexOfLatitude = a_2.e(_cursor, "latitude");
                    final int _cursorIndexOfLongitude = a_2.e(_cursor, "longitude");
                    final int _cursorIndexOfCity = a_2.e(_cursor, "city");
                    final int _cursorIndexOfRegion = a_2.e(_cursor, "region");
                    final int _cursorIndexOfCountry = a_2.e(_cursor, "country");
                    final int _cursorIndexOfLocalisedName = a_2.e(_cursor, "localised_name");
                    final int _cursorIndexOfIsGroup = a_2.e(_cursor, "is_group");
                    final int _cursorIndexOfHasAnnouncements = a_2.e(_cursor, "has_announcements");
                    final EditableStation _result;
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
                    // A missing id fails the Single with EmptyResultSetException instead of giving
                    // a null value.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.b());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.l();
            }
        });
    }

    @Override
    protected List insertAndReturn(List stations) {
        // This runs at once on the calling thread, with d() before e(). z() follows only a
        // completed m, and i() runs in the finally either way.
        database.d();
        database.e();
        try {
            List<Long> _result = insertionAdapter.m(stations);
            database.z();
            return _result;
        } finally {
            database.i();
        }
    }

    @Override
    public Single insertAll(final List stations) {
        // Nothing is written until the Single is subscribed, and each subscription inserts again.
        // Unlike insertAndReturn, d() is not called first.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.e();
                try {
                    List<Long> _result = insertionAdapter.m(stations);
                    database.z();
                    return _result;
                } finally {
                    database.i();
                }
            }
        });
    }

    /**
     * This returns the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
