/*
 * Room data access for stationKeyword rows, which tie a keyword string to a station id and are
 * joined by the station keyword search. An INSERT OR REPLACE adapter and a shared DELETE statement
 * serve all writes. insertAndReturnChecked opens an outer transaction around the DefaultImpls
 * helper. The deleteAll and insertAndReturn calls that helper makes open their own transactions,
 * which nest inside it and commit or roll back together.
 */
package app.catalog;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.EditableStationKeyword;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StationKeywordDaoImpl implements StationKeywordDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter insertionAdapter;

    private final SharedSQLiteStatement deleteStatement;

    public StationKeywordDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Placeholders 1 to 3 map to id, keyword and station_id, matching the typed bind
                // below.
                return "INSERT OR REPLACE INTO `stationKeyword` (`id`,`keyword`,`station_id`) VALUES (?,?,?)";
            }

            // The cast sends each element to the typed bind; a non-keyword element throws
            // ClassCastException.
            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                bind(statement, (EditableStationKeyword) entity);
            }

            protected void bind(SupportSQLiteStatement statement, EditableStationKeyword value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getKeyword());
                statement.bindLong(3, value.getStationId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM stationKeyword";
            }
        };
    }

    /**
     * Deferred until subscription; each subscription reruns the insert and returns one row id per
     * keyword in input order.
     */
    @Override
    public Single insertAll(final List keywords) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                database.beginTransaction();
                try {
                    List<Long> _result = insertionAdapter.insertAndReturnIdsList(keywords);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is returned even when the delete fails.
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
     * Blocking insert that first asserts no suspending transaction is active; the DefaultImpls
     * helper calls it after the optional delete.
     */
    @Override
    public List insertAndReturn(List keywords) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> _result = insertionAdapter.insertAndReturnIdsList(keywords);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List insertAndReturnChecked(List stationKeywords) {
        // If the delete succeeds but the insert throws, the outer transaction is never marked
        // successful. The delete then rolls back too, and the old keywords survive.
        database.beginTransaction();
        try {
            List<Long> _result = StationKeywordDao.DefaultImpls.insertAndReturnChecked(this, stationKeywords);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    public static List emptyList() {
        return Collections.emptyList();
    }
}
