/*
 * Stores EditableBanner objects in the banner table through Room, one column per field, with the
 * image kept as an optional blob. insertAll and deleteAll each run in their own transaction and
 * emit the new row ids or the deleted row count. getAll and getById map cursor rows back into new
 * EditableBanner objects using the same column-to-setter mapping. getAll emits an empty list when
 * the table is empty, while getById emits EmptyResultSetException when the id has no row. Every
 * operation waits until the returned Single is subscribed.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.model2.EditableBanner;

import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BannerDaoImpl implements BannerDao {
    private final androidx.room.RoomDatabase database;

    /**
     * INSERT OR REPLACE, so a banner whose id is already stored replaces the whole existing row.
     */
    private final androidx.room.EntityInsertionAdapter insertionAdapter;

    /**
     * Shared DELETE statement with no WHERE clause, used by deleteAll to empty the table.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Builds the insert adapter and the delete statement once; no SQL runs until a returned Single
     * is subscribed.
     */
    public BannerDaoImpl(androidx.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `banner` (`id`,`name`,`slug`,`message`,`image_url`,`href`,`position`,`image_stream`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Object value) {
                // Bridges the untyped adapter call; entities that are not EditableBanner fail with
                // ClassCastException.
                bind(stmt, (EditableBanner)value);
            }

            // Binds fields in the column order of the INSERT: 1 id, 2 name, 3 slug, 4 message, 5
            // image_url, 6 href, 7 position, 8 image_stream.
            protected void bind(SupportSQLiteStatement stmt, EditableBanner value) {
                stmt.bindLong(1, value.getId());
                // The five text fields go through bindString with no null check, so they must be
                // non-null.
                stmt.bindString(2, value.getName());
                stmt.bindString(3, value.getSlug());
                stmt.bindString(4, value.getMessage());
                stmt.bindString(5, value.getImageUrl());
                stmt.bindString(6, value.getHref());
                stmt.bindLong(7, value.getPosition());
                // Image bytes are optional: null becomes SQL NULL, which getAll and getById read
                // back as null.
                if (value.getImageBytes() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindBlob(8, value.getImageBytes());
                } 
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM banner";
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
    public Single<List<Long>> insertAll(final List<EditableBanner> banners) {
        // Runs the whole batch on subscription inside one transaction, so a failure part-way
        // through commits none of the list.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                List<Long> _tmp = null;
                database.beginTransaction();
                try {
                    // Returns the row ids in the same order as the input banners.
                    _tmp = insertionAdapter.insertAndReturnIdsList(banners);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return _tmp;
            }
        });
    }

    @Override
    public Single<Integer> deleteAll() {
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                SupportSQLiteStatement _stmt = deleteStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // The count is captured before the commit and returned after both finally
                        // blocks run; for example, 3 when three banners were stored.
                        int _result = _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally keeps the shared statement reusable even if
                    // the delete or the transaction throws.
                    deleteStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<EditableBanner>> getAll() {
        // Acquired once per getAll call and reused by each subscription; it is released only in
        // finalize below.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM banner", 0);
        return RxRoom.createSingle(new Callable<List<EditableBanner>>() {
            @Override
            public List<EditableBanner> call() {
                // Declared outside the loop but reassigned on every row, so each banner gets its
                // own blob or null.
                byte[] _tmpImageBytes;
                Cursor _cursor = androidx.room.util.DBUtil.query(BannerDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop; a missing
                    // column throws IllegalArgumentException.
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    int _cursorIndexOfHref = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "href");
                    int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfImageStream = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_stream");
                    // Sized to the row count; an empty table yields an empty list rather than an
                    // error.
                    List<EditableBanner> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row,
                    // including the first.
                    while (_cursor.moveToNext()) {
                        EditableBanner _item = new EditableBanner();
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        _item.setSlug(_tmpSlug);
                        String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _item.setMessage(_tmpMessage);
                        String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        _item.setImageUrl(_tmpImageUrl);
                        String _tmpHref = _cursor.getString(_cursorIndexOfHref);
                        _item.setHref(_tmpHref);
                        int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        if (_cursor.isNull(_cursorIndexOfImageStream)) {
                            _tmpImageBytes = null;
                        } else {
                            _tmpImageBytes = _cursor.getBlob(_cursorIndexOfImageStream);
                        }
                        _item.setImageBytes(_tmpImageBytes);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query when this callable is garbage-collected, not after each
            // subscription.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<EditableBanner> getById(final long id) {
        // The id is bound once, when getById is called, so every subscription looks up that same
        // id.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM banner WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable<EditableBanner>() {
            @Override
            public EditableBanner call() {
                byte[] _tmpImageBytes;
                EditableBanner _result = null;
                Cursor _cursor = androidx.room.util.DBUtil.query(BannerDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    int _cursorIndexOfMessage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    int _cursorIndexOfImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    int _cursorIndexOfHref = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "href");
                    int _cursorIndexOfPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    int _cursorIndexOfImageStream = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_stream");
                    // At most one row is read; LIMIT 1 restricts the query to the first match.
                    if (_cursor.moveToFirst()) {
                        long _tmpId;
                        _result = new EditableBanner();
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        String _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        _result.setSlug(_tmpSlug);
                        String _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        _result.setMessage(_tmpMessage);
                        String _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        _result.setImageUrl(_tmpImageUrl);
                        String _tmpHref = _cursor.getString(_cursorIndexOfHref);
                        _result.setHref(_tmpHref);
                        int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _result.setPosition(_tmpPosition);
                        if (_cursor.isNull(_cursorIndexOfImageStream)) {
                            _tmpImageBytes = null;
                        } else {
                            _tmpImageBytes = _cursor.getBlob(_cursorIndexOfImageStream);
                        }
                        _result.setImageBytes(_tmpImageBytes);
                    }
                    // An id with no row ends as EmptyResultSetException sent to the subscriber,
                    // not as a null banner.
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
