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
import g0.d_2;

import i0.k_2;

import app.model2.EditableBrand;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Access to the brand table. Each public write runs its work after database.e(), and database.i()
 * always runs last in a finally block.
 */
public final class BrandDaoImpl implements BrandDao {
    private final p_2 database;

    private final h_2 insertionAdapter;

    private final w_2 deleteStatement;

    public BrandDaoImpl(p_2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new h_2(database) {
            @Override
            protected String e() {
                // INSERT OR REPLACE means a brand whose id already exists has its whole row
                // overwritten. All six columns must therefore be bound on every insert, not only
                // the changed ones.
                return "INSERT OR REPLACE INTO `brand` (`id`,`name`,`display_name`,`logo_text`,`color`,`carrier_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 statement, Object entity) {
                bind(statement, (EditableBrand) entity);
            }

            // Positions are 1-based and follow the column list in the SQL above, from id at 1 to
            // carrier_id at 6. Adding a column means changing both places.
            protected void bind(k_2 statement, EditableBrand value) {
                statement.b0(1, value.getId());
                statement.v(2, value.getName());
                statement.v(3, value.getDisplayName());
                statement.v(4, value.getLogoText());
                statement.v(5, value.getColor());
                statement.b0(6, value.getCarrierId());
            }
        };
        this.deleteStatement = new w_2(database) {
            @Override
            public String e() {
                // There is no WHERE clause, so every brand row goes.
                return "DELETE FROM brand";
            }
        };
    }

    @Override
    public Single upsertAll(final List brands) {
        // Nothing is written until the Single is subscribed, and each subscription runs the insert
        // again.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.e();
                try {
                    List<Long> _result = insertionAdapter.m(brands);
                    // z() is reached only when m returned for the whole list. i() in the finally
                    // runs either way.
                    database.z();
                    return _result;
                } finally {
                    database.i();
                }
            }
        });
    }

    @Override
    public void deleteAll() {
        // The statement from b() is handed back through h() in the outer finally, even when e() or
        // the delete throws.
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
        // There is no ORDER BY, so the order of the returned list is not fixed.
        final s_2 _statement = s_2.c("SELECT * FROM brand", 0);
        return t_2.a(new Callable<List<EditableBrand>>() {
            @Override
            public List<EditableBrand> call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfDisplayName = a_2.e(_cursor, "display_name");
                    final int _cursorIndexOfLogoText = a_2.e(_cursor, "logo_text");
                    final int _cursorIndexOfColor = a_2.e(_cursor, "color");
                    final int _cursorIndexOfCarrierId = a_2.e(_cursor, "carrier_id");
                    // Column indices are looked up once, before the loop, and the list is sized to
                    // the row count up front.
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
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // l() runs on the statement only when this callable is finalized, not after each
                // query.
                _statement.l();
            }
        });
    }

    @Override
    public List insertAll(List brands) {
        // Unlike upsertAll, this runs at once on the calling thread, and d() is called before e().
        database.d();
        database.e();
        try {
            List<Long> _result = insertionAdapter.m(brands);
            database.z();
            return _result;
        } finally {
            database.i();
        }
    }

    @Override
    public List replaceAll(List brands) {
        // The delete and inserts done by DefaultImpls.replaceAll run between this e() and i(). z()
        // is skipped if either of them throws.
        database.e();
        try {
            List<Long> _result = BrandDao.DefaultImpls.replaceAll(this, brands);
            database.z();
            return _result;
        } finally {
            database.i();
        }
    }

    @Override
    public Single deleteByIds(List ids) {
        final StringBuilder _stringBuilder = d_2.b();
        _stringBuilder.append("SELECT * FROM brand WHERE name IN (");
        // The count passed to s_2.c equals ids.size(), and the loop binds exactly that many values
        // from index 1. Three ids give indices 1, 2 and 3.
        final int _inputSize = ids.size();
        d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final s_2 _statement = s_2.c(_sql, _inputSize);
        int _argIndex = 1;
        // Each element is cast to String, so a non-String element throws ClassCastException here,
        // before any Single exists. Values are bound now, so later edits to ids do not change the
        // query.
        for (String _item : (List<String>) ids) {
            _statement.v(_argIndex, _item);
            _argIndex++;
        }
        return t_2.a(new Callable<List<EditableBrand>>() {
            @Override
            public List<EditableBrand> call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfDisplayName = a_2.e(_cursor, "display_name");
                    final int _cursorIndexOfLogoText = a_2.e(_cursor, "logo_text");
                    final int _cursorIndexOfColor = a_2.e(_cursor, "color");
                    final int _cursorIndexOfCarrierId = a_2.e(_cursor, "carrier_id");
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
                _statement.l();
            }
        });
    }

    @Override
    public Single getTop(int id) {
        final s_2 _statement = s_2.c("SELECT * FROM brand WHERE id = ? LIMIT 1", 1);
        // The id is bound when getTop is called, not when the Single is subscribed.
        _statement.b0(1, id);
        return t_2.a(new Callable<EditableBrand>() {
            @Override
            public EditableBrand call() throws Exception {
                final Cursor _cursor = b_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfDisplayName = a_2.e(_cursor, "display_name");
                    final int _cursorIndexOfLogoText = a_2.e(_cursor, "logo_text");
                    final int _cursorIndexOfColor = a_2.e(_cursor, "color");
                    final int _cursorIndexOfCarrierId = a_2.e(_cursor, "carrier_id");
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
                    // A missing row fails the Single with EmptyResultSetException. RxJava does not
                    // let a Single emit null.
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

    /**
     * This returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
