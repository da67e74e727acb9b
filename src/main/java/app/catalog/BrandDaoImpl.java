/*
 * Room data access for the brand table. The constructor builds an insertion adapter and a shared
 * delete statement that the write methods use. Each read acquires a pooled query and maps cursor
 * rows into EditableBrand objects. Every write runs inside a begin, setTransactionSuccessful,
 * endTransaction bracket, so an exception skips the success mark and endTransaction rolls the
 * batch back. Methods that return Single do no database work until subscription, while insertAll,
 * deleteAll and replaceAll act at once on the calling thread.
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
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.EditableBrand;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BrandDaoImpl implements BrandDao {
    /**
     * Shared by every method here; each transaction bracket and each query goes through it.
     */
    private final RoomDatabase database;

    /**
     * Built once in the constructor and reused by upsertAll and insertAll. Its SQL writes all six
     * brand columns with INSERT OR REPLACE, so a row whose key already exists is overwritten
     * rather than raising a conflict error.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * One compiled DELETE held by Room and reused across deleteAll calls; acquire hands it out and
     * release gives it back.
     */
    private final SharedSQLiteStatement deleteStatement;

    public BrandDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Column order here fixes the placeholder indexes used in bind: 1 id, 2 name, 3
                // display_name, 4 logo_text, 5 color, 6 carrier_id.
                return "INSERT OR REPLACE INTO `brand` (`id`,`name`,`display_name`,`logo_text`,`color`,`carrier_id`) VALUES (?,?,?,?,?,?)";
            }

            // Room calls this untyped overload once per list element; the cast routes it to the
            // typed overload, so a list holding anything but EditableBrand fails with
            // ClassCastException.
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (EditableBrand) entity);
            }

            // Indexes are 1-based and must follow the column list in createQuery exactly; adding a
            // column means changing both.
            protected void bind(SupportSQLiteStatement statement, EditableBrand value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getName());
                statement.bindString(3, value.getDisplayName());
                statement.bindString(4, value.getLogoText());
                statement.bindString(5, value.getColor());
                statement.bindLong(6, value.getCarrierId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every brand row is removed.
                return "DELETE FROM brand";
            }
        };
    }

    /**
     * Nothing touches the database until the returned Single is subscribed. Each subscription
     * reruns the callable and inserts the list again, and the result holds one row id per element
     * in input order.
     */
    @Override
    public Single upsertAll(final List brands) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    List<Long> _result = insertionAdapter.insertAndReturnIdsList(brands);
                    // Marking success before the finally is what lets endTransaction commit; if
                    // the insert throws, this line is skipped and the whole batch rolls back.
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Removes every brand row synchronously on the calling thread.
     */
    @Override
    public void deleteAll() {
        // Room's guard against running this blocking call while a suspending transaction is
        // active.
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction opens and released in the outer finally, so the shared
        // statement goes back to Room even when the delete or the transaction fails.
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(_stmt);
        }
    }

    /**
     * The query is taken from Room's pool with zero bind arguments when getAll is called, but it
     * runs only on subscription; an empty table gives an empty list, not an error.
     */
    @Override
    public Single getAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM brand", 0);
        return RxRoom.createSingle(new Callable<List<EditableBrand>>() {
            @Override
            public List<EditableBrand> call() throws Exception {
                // The trailing arguments ask for no cursor copy and no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the loop; a
                    // missing column throws instead of reading a wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfLogoText = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_text");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_id");
                    // Presized to the row count so the list does not grow while filling.
                    final List<EditableBrand> _result = new ArrayList<EditableBrand>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EditableBrand _item = new EditableBrand();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item.setDisplayName(_tmpDisplayName);
                        final String _tmpLogoText;
                        _tmpLogoText = _cursor.getString(_cursorIndexOfLogoText);
                        _item.setLogoText(_tmpLogoText);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _item.setColor(_tmpColor);
                        final int _tmpCarrierId;
                        _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
                        _item.setCarrierId(_tmpCarrierId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even if a column lookup or a setter
                    // throws.
                    _cursor.close();
                }
            }

            // The Single may be subscribed many times, and each run reuses the same bound query,
            // so the query goes back to Room's pool only when this callable is garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking counterpart of upsertAll. It runs at once on the calling thread and returns the
     * generated row ids in input order; an empty list commits an empty transaction and returns no
     * ids.
     */
    @Override
    public List insertAll(List brands) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(brands);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * This outer transaction encloses the whole BrandReplacer call. Transactions begun inside it
     * nest, and a failure anywhere leaves the outer one unmarked, so endTransaction rolls
     * everything back.
     */
    @Override
    public List replaceAll(List brands) {
        database.beginTransaction();
        try {
            List<Long> _result = BrandDao.BrandReplacer.replaceAll(this, brands);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The SQL is assembled on each call because the IN list needs one placeholder per element.
     * Three strings give SELECT * FROM brand WHERE name IN (?,?,?), bound at indexes 1 to 3 in
     * list order. The Single emits the brand rows whose name equals one of the strings.
     */
    @Override
    public Single deleteByIds(List ids) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM brand WHERE name IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        // The unchecked cast means a non-String element fails here with ClassCastException, before
        // the Single is even created.
        for (String _item : (List<String>) ids) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        return RxRoom.createSingle(new Callable<List<EditableBrand>>() {
            @Override
            public List<EditableBrand> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfLogoText = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_text");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_id");
                    final List<EditableBrand> _result = new ArrayList<EditableBrand>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EditableBrand _item_1 = new EditableBrand();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item_1.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item_1.setName(_tmpName);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _item_1.setDisplayName(_tmpDisplayName);
                        final String _tmpLogoText;
                        _tmpLogoText = _cursor.getString(_cursorIndexOfLogoText);
                        _item_1.setLogoText(_tmpLogoText);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _item_1.setColor(_tmpColor);
                        final int _tmpCarrierId;
                        _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
                        _item_1.setCarrierId(_tmpCarrierId);
                        _result.add(_item_1);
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
     * Looks up one brand by id, binding it as a long. Because of LIMIT 1 the cursor holds zero or
     * one row.
     */
    @Override
    public Single getTop(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM brand WHERE id = ? LIMIT 1", 1);
        _statement.bindLong(1, id);
        return RxRoom.createSingle(new Callable<EditableBrand>() {
            @Override
            public EditableBrand call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
                    final int _cursorIndexOfLogoText = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_text");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_id");
                    final EditableBrand _result;
                    if (_cursor.moveToFirst()) {
                        _result = new EditableBrand();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                        _result.setDisplayName(_tmpDisplayName);
                        final String _tmpLogoText;
                        _tmpLogoText = _cursor.getString(_cursorIndexOfLogoText);
                        _result.setLogoText(_tmpLogoText);
                        final String _tmpColor;
                        _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        _result.setColor(_tmpColor);
                        final int _tmpCarrierId;
                        _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
                        _result.setCarrierId(_tmpCarrierId);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row becomes an
                    // EmptyResultSetException delivered as the Single's error, with the SQL text
                    // in the message.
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

    public static List emptyList() {
        return Collections.emptyList();
    }
}
