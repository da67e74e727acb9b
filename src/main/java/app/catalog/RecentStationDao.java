/*
 * Implements RecentStationStore over the recent_station table using Room, storing each
 * PagingParams as a two-column row: its offset in id and its limit in order. insertAll writes a
 * list with INSERT OR REPLACE in one transaction and emits the row ids. deleteAll empties the
 * table and emits the deleted count, and getAll maps every row back into a new PagingParams. The
 * store's replaceStations chains deleteAll and then insertAll, and each runs in its own
 * transaction here. All operations wait until the returned Single is subscribed, and the types are
 * raw, so callers cast results.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.model2.PagingParams;

public final class RecentStationDao extends RecentStationStore {
    private final androidx.room.RoomDatabase database;

    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public RecentStationDao(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // order is back-quoted because ORDER is an SQL keyword; REPLACE overwrites any row
                // whose id already exists.
                return "INSERT OR REPLACE INTO `recent_station` (`id`,`order`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Casts each entity to PagingParams; any other type fails with ClassCastException.
                this.bind(statement, (PagingParams)entity);
            }

            protected void bind(SupportSQLiteStatement statement, PagingParams entity) {
                // Offset goes to id and limit goes to order; for example, offset 40 and limit 20
                // store the row (40, 20).
                statement.bindLong(1, entity.getOffset());
                statement.bindLong(2, entity.getLimit());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM recent_station";
                return _query;
            }
        };
    }

    @Override
    public Single getAll() {
        // Acquired per getAll call, reused by each subscription and released in finalize below.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM recent_station", 0);
        return RxRoom.createSingle((Callable)(new Callable() {
            @Override
            public final List call() {
                Cursor _cursor = androidx.room.util.DBUtil.query(RecentStationDao.this.database, _statement, false, null);

                List items;
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    // Sized to the row count; no rows gives an empty list, not an error.
                    List result = (List)(new ArrayList(_cursor.getCount()));

                    while(_cursor.moveToNext()) {
                        PagingParams item = new PagingParams();
                        long tmpId = _cursor.getLong(_cursorIndexOfId);
                        // Reverses the insert mapping: id goes back into offset and order back
                        // into limit.
                        item.setOffset(tmpId);
                        int tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        item.setLimit(tmpOrder);
                        result.add(item);
                    }

                    items = result;
                } finally {
                    _cursor.close();
                }

                return items;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }));
    }

    @Override
    protected Single insertAll(final List stations) {
        return Single.fromCallable((Callable)(new Callable() {
            @Override
            public final List call() {
                RecentStationDao.this.database.beginTransaction();

                List ids;
                try {
                    // Row ids come back in the same order as the input list.
                    List inserted = RecentStationDao.this.insertionAdapter.insertAndReturnIdsList(stations);
                    RecentStationDao.this.database.setTransactionSuccessful();
                    ids = inserted;
                } finally {
                    RecentStationDao.this.database.endTransaction();
                }

                return ids;
            }
        }));
    }

    @Override
    protected Single deleteAll() {
        // Emits the number of deleted rows; replaceStations only waits for this value before
        // inserting.
        return Single.fromCallable((Callable)(new Callable() {
            @Override
            public final Integer call() {
                SupportSQLiteStatement _stmt = RecentStationDao.this.deleteStatement.acquire();

                Integer deleted;
                try {
                    RecentStationDao.this.database.beginTransaction();

                    try {
                        int count = _stmt.executeUpdateDelete();
                        RecentStationDao.this.database.setTransactionSuccessful();
                        deleted = count;
                    } finally {
                        RecentStationDao.this.database.endTransaction();
                    }
                } finally {
                    // Released even if the delete throws, so the shared statement can be acquired
                    // again.
                    RecentStationDao.this.deleteStatement.release(_stmt);
                }

                return deleted;
            }
        }));
    }

    /**
     * Static helper returning an immutable empty list; adding to it throws
     * UnsupportedOperationException.
     */
    public static final List emptyList() {
        return Collections.emptyList();
    }
}
