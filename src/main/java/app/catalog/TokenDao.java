/*
 * Room-backed storage for API tokens in the tokens table. Writes go through an INSERT OR REPLACE
 * adapter whose id column is filled from the token's revision, and deleteAll clears the table
 * inside a transaction; both run only when their Rx result is subscribed. The three reads run
 * synchronously on the caller's thread, each looks only at the first row returned, and each yields
 * null when the table is empty.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.EditableApiTokens;

import io.reactivex.Completable;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TokenDao extends TokenRepository {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EditableApiTokens> __insertionAdapterOfEditableApiTokens;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TokenDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEditableApiTokens = new EntityInsertionAdapter<EditableApiTokens>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `tokens` (`access_token`,`refresh_token`,`expires_ts`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EditableApiTokens editableApiTokens) {
                // Positions follow the column list above. The revision is written into the id
                // column, and getTokens reads it back from there into the revision.
                statement.bindString(1, editableApiTokens.getAccessToken());
                statement.bindString(2, editableApiTokens.getRefreshToken());
                statement.bindLong(3, editableApiTokens.getExpiresAt());
                statement.bindLong(4, editableApiTokens.getRevision());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tokens";
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add to the result.
     */
    public static List<EditableApiTokens> emptyTokens() {
        return Collections.emptyList();
    }

    @Override
    public Single<Integer> deleteAll() {
        // Deferred until subscription; the emitted Integer is the number of rows removed, which is
        // 0 for an already empty table.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // The shared statement is released in the outer finally even when the delete
                // throws, so it stays reusable.
                SupportSQLiteStatement statement = TokenDao.this.__preparedStmtOfDeleteAll.acquire();
                try {
                    TokenDao.this.__db.beginTransaction();
                    try {
                        Integer deletedRows = Integer.valueOf(statement.executeUpdateDelete());
                        TokenDao.this.__db.setTransactionSuccessful();
                        return deletedRows;
                    } finally {
                        TokenDao.this.__db.endTransaction();
                    }
                } finally {
                    TokenDao.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        });
    }

    @Override
    public String getAccessToken() {
        String str;
        // With LIMIT 1 and no ORDER BY, SQLite decides which row is read if several exist.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT access_token FROM tokens LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // A missing row and a stored NULL both give null, so callers cannot tell them
                // apart.
                str = (cursor.isNull(0) ? null : cursor.getString(0));
            } else {
                str = null;
            }
            return str;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public String getRefreshToken() {
        String str;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT refresh_token FROM tokens LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                // As in getAccessToken, an empty table and a NULL column both return null.
                str = (cursor.isNull(0) ? null : cursor.getString(0));
            } else {
                str = null;
            }
            return str;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public EditableApiTokens getTokens() {
        EditableApiTokens editableApiTokens;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tokens LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are resolved by name before the cursor moves, so a table missing any
            // of these columns throws even when it holds no rows.
            int accessTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "access_token");
            int refreshTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "refresh_token");
            int expiresColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expires_ts");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                // The constructor takes only the access token, refresh token and expiry; the id
                // column is set afterwards as the revision.
                editableApiTokens = new EditableApiTokens(cursor.getString(accessTokenColumn), cursor.getString(refreshTokenColumn), cursor.getLong(expiresColumn));
                editableApiTokens.setRevision(cursor.getLong(idColumn));
            } else {
                // Null when the table has no rows, so callers must handle a missing token set.
                editableApiTokens = null;
            }
            return editableApiTokens;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    protected Completable insertToken(final EditableApiTokens editableApiTokens) {
        // Nothing is written until subscription. The Completable completes after the commit, or
        // signals the exception with the transaction rolled back.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                TokenDao.this.__db.beginTransaction();
                try {
                    TokenDao.this.__insertionAdapterOfEditableApiTokens.insert(editableApiTokens);
                    TokenDao.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    TokenDao.this.__db.endTransaction();
                }
            }
        });
    }
}
