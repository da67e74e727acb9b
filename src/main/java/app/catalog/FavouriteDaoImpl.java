/*
 * Stores and queries favourite routes in the Room table favourite. Each row holds optional start
 * and end station ids, a hit count, a via-station list saved as text through the converter, and a
 * persisted flag. Every operation returns a lazy RxJava Single, so nothing touches the database
 * until subscription, and each new subscription runs the work again. Writes go through one insert
 * adapter and two shared delete statements, all built once in the constructor and reused; each is
 * acquired, run inside a transaction and released in a finally block. Reads build a pooled query
 * and map cursor rows or a single column into the result.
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

import io.reactivex.Single;

import app.converters.DiscountIdsConverter;

import app.model2.EditableFavourite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class FavouriteDaoImpl implements FavouriteDao {
  /**
   * The one database that the adapter, both shared statements and every transaction below run
   * against.
   */
  private final RoomDatabase database;

  /**
   * Compiled once; bind fills the six placeholders from one entity, in the same column order as
   * the INSERT.
   */
  private final EntityInsertionAdapter<EditableFavourite> insertionAdapter;

  /**
   * Turns the via-station list into the text stored in via_station_ids and back. The lookups and
   * the route delete compare that column to the caller's text by exact string equality, so callers
   * must pass the same text form.
   */
  private final DiscountIdsConverter stationIdsConverter = new DiscountIdsConverter();

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Matches on all three route columns, so a row is deleted only when start, end and via text all
   * match. Rows with a NULL start or end never match, because NULL = ? is not true in SQL.
   */
  private final SharedSQLiteStatement deleteStatement;

  public FavouriteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<EditableFavourite>(database) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE means a row that collides on id or another unique key is removed and
        // rewritten instead of making the insert fail.
        return "INSERT OR REPLACE INTO `favourite` (`id`,`start_station_id`,`end_station_id`,`hits`,`via_station_ids`,`persisted`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, EditableFavourite value) {
        statement.bindLong(1, value.getId());
        // Nullable station ids become SQL NULL instead of being unboxed, which would throw.
        if (value.getStartStationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getStartStationId());
        }
        if (value.getEndStationId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getEndStationId());
        }
        statement.bindLong(4, value.getHits());
        final String _tmp;
        _tmp = stationIdsConverter.fromViaStationIds(value.getViaStationIds());
        statement.bindString(5, _tmp);
        final int _tmp_1;
        // Stored as 1 or 0; reading back treats any non-zero value as true.
        _tmp_1 = value.isPersisted() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM favourite";
        return query;
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "\n"
                + "        DELETE FROM favourite\n"
                + "            WHERE start_station_id = ?\n"
                + "                AND end_station_id = ?\n"
                + "                AND via_station_ids = ?\n"
                + "        ";
        return query;
      }
    };
  }

  @Override
  public Single<List<Long>> syncDiscounts(final List<EditableFavourite> discounts) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        database.beginTransaction();
        try {
          final List<Long> _result = insertionAdapter.insertAndReturnIdsList(discounts);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> fetchDiscounts() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<EditableFavourite>> fetchCurrentUser() {
    final String _sql = "SELECT * FROM favourite";
    // Acquired when the method is called and released only in finalize below, once the callable is
    // garbage-collected, so repeated subscriptions reuse the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<EditableFavourite>>() {
      @Override
      public List<EditableFavourite> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop, and a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_id");
          final int _cursorIndexOfEndStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_id");
          final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
          final int _cursorIndexOfViaStationIds = CursorUtil.getColumnIndexOrThrow(_cursor, "via_station_ids");
          final int _cursorIndexOfPersisted = CursorUtil.getColumnIndexOrThrow(_cursor, "persisted");
          final List<EditableFavourite> _result = new ArrayList<EditableFavourite>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EditableFavourite _item;
            _item = new EditableFavourite();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final Long _tmpStartStationId;
            // A NULL start or end id stays null instead of being read as 0 by getLong.
            if (_cursor.isNull(_cursorIndexOfStartStationId)) {
              _tmpStartStationId = null;
            } else {
              _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
            }
            _item.setStartStationId(_tmpStartStationId);
            final Long _tmpEndStationId;
            if (_cursor.isNull(_cursorIndexOfEndStationId)) {
              _tmpEndStationId = null;
            } else {
              _tmpEndStationId = _cursor.getLong(_cursorIndexOfEndStationId);
            }
            _item.setEndStationId(_tmpEndStationId);
            final long _tmpHits;
            _tmpHits = _cursor.getLong(_cursorIndexOfHits);
            _item.setHits(_tmpHits);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfViaStationIds);
            _item.setViaStationIds(stationIdsConverter.toViaStationIds(_tmp));
            final boolean _tmpPersisted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPersisted);
            _tmpPersisted = _tmp_1 != 0;
            _item.setPersisted(_tmpPersisted);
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

  @Override
  public Single<Boolean> findOffers(final long departureId, final long destinationId,
      final String viaIds) {
    final String _sql = "\n"
            + "        SELECT EXISTS(\n"
            + "            SELECT 1 FROM favourite\n"
            + "                WHERE start_station_id = ?\n"
            + "                    AND end_station_id = ?\n"
            + "                    AND via_station_ids = ?\n"
            + "                    AND persisted = 1\n"
            + "        )\n"
            + "        ";
    // Arguments are bound here, when the method is called, so every later subscription runs with
    // these same values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departureId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, destinationId);
    _argIndex = 3;
    _statement.bindString(_argIndex, viaIds);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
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

  @Override
  public Single<Long> findOffersByRoute(final long departureId, final long destinationId,
      final String viaIds) {
    final String _sql = "\n"
            + "        SELECT id FROM favourite\n"
            + "            WHERE start_station_id = ?\n"
            + "                AND end_station_id = ?\n"
            + "                AND via_station_ids = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, departureId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, destinationId);
    _argIndex = 3;
    _statement.bindString(_argIndex, viaIds);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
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

  @Override
  public Single<Integer> findQuotes(final long startStationId, final long endStationId,
      final String viaIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The arguments are bound again on each subscription, just before the delete runs.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        _stmt.bindLong(1, startStationId);
        _stmt.bindLong(2, endStationId);
        _stmt.bindString(3, viaIds);
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns the shared immutable empty list as a raw List, and adding to it throws
   * UnsupportedOperationException.
   */
  public static List noFavourites() {
    return Collections.emptyList();
  }
}
