/*
 * Room-backed data access for the carrier table that upserts carrier rows and clears the table.
 * The constructor builds one insertion adapter and one shared delete statement over the given
 * database. Every write wraps its statement in a database transaction that commits only once
 * setTransactionSuccessful is reached, so an exception rolls the work back. insertAndReturn runs
 * at once on the calling thread, while insertAll defers the same insert until its Single is
 * subscribed.
 */
package app.catalog;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.model2.EditableCarrier;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CarrierDao extends CarrierDaoBase {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<EditableCarrier> __insertionAdapterOfEditableCarrier;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CarrierDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEditableCarrier = new EntityInsertionAdapter<EditableCarrier>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE means a carrier whose row conflicts with an existing one
                // overwrites it instead of failing the insert.
                return "INSERT OR REPLACE INTO `carrier` (`id`,`name`,`short_name`,`slug`,`legal_name`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EditableCarrier editableCarrier) {
                // Binding positions 1 to 5 must match the column order in the query above;
                // reordering either side writes values into the wrong columns without any error.
                statement.bindLong(1, editableCarrier.getId());
                statement.bindString(2, editableCarrier.getName());
                statement.bindString(3, editableCarrier.getShortName());
                statement.bindString(4, editableCarrier.getSlug());
                statement.bindString(5, editableCarrier.getLegalName());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM carrier";
            }
        };
    }

    /**
     * Returns the shared immutable empty list, so callers cannot add to the result.
     */
    public static List<EditableCarrier> emptyCarriers() {
        return Collections.emptyList();
    }

    @Override
    public void deleteAll() {
        // Room throws here if the caller is inside a suspending (coroutine) transaction, because
        // this call blocks.
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally even when the transaction fails,
        // so the next deleteAll can reuse it.
        SupportSQLiteStatement statementIssuper_DeleteAll = this.__preparedStmtOfDeleteAll.acquire();
        try {
            this.__db.beginTransaction();
            try {
                statementIssuper_DeleteAll.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(statementIssuper_DeleteAll);
        }
    }

    @Override
    public List<Long> insertAndReturn(final List<EditableCarrier> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Yields one row id per carrier, in input order; an empty input list gives an empty id
            // list.
            List<Long> ids = this.__insertionAdapterOfEditableCarrier.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<List<Long>> insertAll(final List<EditableCarrier> list) {
        // Nothing touches the database until subscription, and the work runs on whatever scheduler
        // the subscriber uses; unlike insertAndReturn, no suspending-transaction check is made.
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                CarrierDao.this.__db.beginTransaction();
                try {
                    List<Long> ids = CarrierDao.this.__insertionAdapterOfEditableCarrier.insertAndReturnIdsList(list);
                    CarrierDao.this.__db.setTransactionSuccessful();
                    return ids;
                } finally {
                    CarrierDao.this.__db.endTransaction();
                }
            }
        });
    }
}
