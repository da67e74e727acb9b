package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.model2.EditableBanner;

import e0.t_2;
import e0.w_2;

import i0.k_2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each banner row maps field by field to EditableBanner. image_stream carries the image bytes as a
 * blob.
 */
public final class BannerDaoImpl implements BannerDao {
    private final e0.p_2 database;

    private final e0.h_2 insertionAdapter;

    private final w_2 deleteStatement;

    public BannerDaoImpl(e0.p_2 database) {
        this.database = database;
        this.insertionAdapter = new e0.h_2(database) {
            @Override
            protected String e() {
                // With OR REPLACE, a banner that conflicts with a stored row replaces it, so
                // reinserting the same id overwrites the banner.
                return "INSERT OR REPLACE INTO `banner` (`id`,`name`,`slug`,`message`,`image_url`,`href`,`position`,`image_stream`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(k_2 stmt, Object value) {
                bind(stmt, (EditableBanner)value);
            }

            protected void bind(k_2 stmt, EditableBanner value) {
                stmt.b0(1, value.getId());
                stmt.v(2, value.getName());
                stmt.v(3, value.getSlug());
                stmt.v(4, value.getMessage());
                stmt.v(5, value.getImageUrl());
                stmt.v(6, value.getHref());
                stmt.b0(7, value.getPosition());
                // Missing image bytes are stored as SQL NULL instead of being bound as a blob.
                if (value.getImageBytes() == null) {
                    stmt.D(8);
                } else {
                    stmt.m0(8, value.getImageBytes());
                } 
            }
        };
        this.deleteStatement = new w_2(database) {
            @Override
            public String e() {
                String _query = "DELETE FROM banner";
                return _query;
            }
        };
    }

    public static List<Object> emptyList() {
        return Collections.emptyList();
    }

    @Override
    public Single<List<Long>> insertAll(final List<EditableBanner> banners) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                List<Long> _tmp = null;
                database.e();
                try {
                    // The whole list is inserted by one adapter call inside a single try. The
                    // finally block runs even if a row fails.
                    _tmp = insertionAdapter.m(banners);
                    database.z();
                } finally {
                    database.i();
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
                k_2 _stmt = deleteStatement.b();
                try {
                    database.e();
                    try {
                        // The count is returned from inside the try, but both finally blocks run
                        // before the caller sees it.
                        int _result = _stmt.y();
                        database.z();
                        return _result;
                    } finally {
                        database.i();
                    }
                } finally {
                    deleteStatement.h(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<EditableBanner>> getAll() {
        // With no rows, this yields an empty list, unlike getById, which throws.
        final e0.s_2 _statement = e0.s_2.c("SELECT * FROM banner", 0);
        return t_2.a(new Callable<List<EditableBanner>>() {
            @Override
            public List<EditableBanner> call() {
                byte[] _tmpImageBytes;
                Cursor _cursor = g0.b_2.b(BannerDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = g0.a_2.e(_cursor, "id");
                    int _cursorIndexOfName = g0.a_2.e(_cursor, "name");
                    int _cursorIndexOfSlug = g0.a_2.e(_cursor, "slug");
                    int _cursorIndexOfMessage = g0.a_2.e(_cursor, "message");
                    int _cursorIndexOfImageUrl = g0.a_2.e(_cursor, "image_url");
                    int _cursorIndexOfHref = g0.a_2.e(_cursor, "href");
                    int _cursorIndexOfPosition = g0.a_2.e(_cursor, "position");
                    int _cursorIndexOfImageStream = g0.a_2.e(_cursor, "image_stream");
                    List<EditableBanner> _result = new ArrayList<>(_cursor.getCount());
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
                        // A NULL image_stream is mapped to null image bytes on the item.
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

            @Override
            protected void finalize() {
                _statement.l();
            }
        });
    }

    @Override
    public Single<EditableBanner> getById(final long id) {
        // The id is bound when getById is called, not on subscription, so each returned Single
        // always reads that id.
        final e0.s_2 _statement = e0.s_2.c("SELECT * FROM banner WHERE id = ? LIMIT 1", 1);
        _statement.b0(1, id);
        return t_2.a(new Callable<EditableBanner>() {
            @Override
            public EditableBanner call() {
                byte[] _tmpImageBytes;
                EditableBanner _result = null;
                Cursor _cursor = g0.b_2.b(BannerDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = g0.a_2.e(_cursor, "id");
                    int _cursorIndexOfName = g0.a_2.e(_cursor, "name");
                    int _cursorIndexOfSlug = g0.a_2.e(_cursor, "slug");
                    int _cursorIndexOfMessage = g0.a_2.e(_cursor, "message");
                    int _cursorIndexOfImageUrl = g0.a_2.e(_cursor, "image_url");
                    int _cursorIndexOfHref = g0.a_2.e(_cursor, "href");
                    int _cursorIndexOfPosition = g0.a_2.e(_cursor, "position");
                    int _cursorIndexOfImageStream = g0.a_2.e(_cursor, "image_stream");
                    // Only the first row is read; the query's LIMIT 1 already allows at most one.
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
                    // An unknown id throws EmptyResultSetException instead of emitting null, which
                    // an RxJava Single cannot carry.
                    if (_result == null)
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.b());
                } finally {
                    _cursor.close();
                }
                return _result;
            }

            @Override
            protected void finalize() {
                _statement.l();
            }
        });
    }
}
