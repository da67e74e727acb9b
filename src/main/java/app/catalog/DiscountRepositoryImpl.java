/*
 * Room data access for the discount table: it binds EditableDiscount objects into an INSERT OR
 * REPLACE statement, clears the table with a shared DELETE, and maps cursor rows back into new
 * EditableDiscount objects. Writes run in explicit transactions. prepareDiscounts opens an outer
 * transaction around the inherited delete-then-insert, so the nested transactions of deleteAll and
 * insertDiscountsInTransaction commit or roll back as one. Reads and the asynchronous insert come
 * back as RxJava Singles that do their work only when subscribed. A by-id lookup that finds no row
 * fails with EmptyResultSetException, which the base class's fallback lookup depends on, while the
 * visible-discounts list simply comes back empty.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.converters.DiscountIdsConverter;
import app.model2.EditableDiscount;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Final subclass that supplies all five abstract members of DiscountRepository against the
 * RoomDatabase passed to its constructor.
 */
public final class DiscountRepositoryImpl extends DiscountRepository {

    /**
     * Database whose transactions every statement and query in this class runs in; supplied by the
     * caller.
     */
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused for every insert; it prepares the INSERT OR REPLACE
     * statement and calls bind for each entity.
     */
    private final EntityInsertionAdapter __insertionAdapterOfEditableDiscount;
    /**
     * Flattens the dependent-on id list into the string stored in dependent_on_ids; the insert
     * binding and both readers use this one instance.
     */
    private final DiscountIdsConverter idListConverter = new DiscountIdsConverter();
    /**
     * Shared DELETE statement; each acquire must be paired with a release so the statement can be
     * handed out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Only builds the statement holders; nothing touches the database until one of the methods
     * runs.
     */
    public DiscountRepositoryImpl(final RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfEditableDiscount = new EntityInsertionAdapter(__db) {
            @Override
            protected String createQuery() {
                // On a conflict in a unique or primary key column, the stored row is replaced
                // instead of the insert failing, so re-inserting a discount with an existing key
                // overwrites it. The 14 placeholders are filled by position in bindEntity, in the
                // same order as this column list.
                return "INSERT OR REPLACE INTO `discount` (`id`,`passenger_percentage`,`display_passenger_percentage`,`flyer_second_class_percentage`,`flyer_first_class_percentage`,`express_second_class_percentage`,`express_first_class_percentage`,`dependent_on_ids`,`name`,`season_passenger_percentage`,`displayable`,`is_company`,`rank`,`short_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object entity) {
                // Room passes entities as Object; the cast throws ClassCastException for anything
                // but an EditableDiscount.
                bindEntity(statement, (EditableDiscount) entity);
            }

            protected void bindEntity(SupportSQLiteStatement statement, EditableDiscount value) {
                // Indices are one-based and must follow the column order of the query above;
                // moving a column there means renumbering here. Strings go through bindString,
                // which the platform SQLite statement rejects for null, so the string getters must
                // return non-null values.
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getPassengerPercentage());
                statement.bindString(3, value.getDisplayPassengerPercentage());
                statement.bindLong(4, value.getFlyerSecondClassPercentage());
                statement.bindLong(5, value.getFlyerFirstClassPercentage());
                statement.bindLong(6, value.getExpressSecondClassPercentage());
                statement.bindLong(7, value.getExpressFirstClassPercentage());
                // The list is stored as a single string; the readers call stringToIds on the same
                // column to rebuild it.
                final String tmp = idListConverter.idsToString(value.getDependentOnIds());
                statement.bindString(8, tmp);
                statement.bindString(9, value.getName());
                statement.bindLong(10, value.getSeasonPassengerPercentage());
                // SQLite has no boolean type, so flags are stored as 1 or 0, and the readers treat
                // any non-zero value as true.
                final int tmp_1 = value.isDisplayable() ? 1 : 0;
                statement.bindLong(11, tmp_1);
                final int tmp_2 = value.isCompany() ? 1 : 0;
                statement.bindLong(12, tmp_2);
                statement.bindLong(13, value.getRank());
                statement.bindString(14, value.getShortName());
            }
        };
        // Room's shared-statement holder compiles this DELETE once and reuses it on each call to
        // deleteAll.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row of the discount table is removed, not
                // only the visible ones.
                final String query = "DELETE FROM discount";
                return query;
            }
        };
    }

    /**
     * Returns the shared immutable empty list as a raw List; adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    protected List<EditableDiscount> insertDiscountsInTransaction(final List<EditableDiscount> discounts) {
        // Room's guard that this blocking call is not made while a suspending transaction is in
        // progress.
        this.__db.assertNotSuspendingTransaction();
        // When called from prepareDiscounts, this nests inside the outer transaction. If an inner
        // transaction ends without being marked successful, the whole transaction fails, so the
        // outer commit is dropped.
        this.__db.beginTransaction();
        try {
            // Each entity is bound and executed in turn; an empty list executes nothing, and the
            // same empty list is returned.
            this.__insertionAdapterOfEditableDiscount.insert(discounts);
            // The caller's own list is returned, not rows read back from the table.
            List<EditableDiscount> discountsInserted = discounts;
            this.__db.setTransactionSuccessful();
            return discountsInserted;
        } finally {
            // Runs even when the insert throws; without setTransactionSuccessful the inserts roll
            // back, and the exception propagates to the caller.
            this.__db.endTransaction();
        }
    }

    /**
     * Example: with three discounts, super deletes all rows and then inserts the three, all under
     * this one transaction. With an empty list it inserts nothing and the old rows are kept.
     */
    @Override
    public List<EditableDiscount> prepareDiscounts(final List<EditableDiscount> discounts) {
        // The @Transaction wrapper: the delete and the insert commit or roll back together.
        this.__db.beginTransaction();
        try {
            // deleteAll and insertDiscountsInTransaction each begin their own transaction, nested
            // inside this one.
            List<EditableDiscount> result = super.prepareDiscounts(discounts);
            // Reached only if super returned normally; an exception skips this line, and
            // endTransaction then rolls back both the delete and the insert.
            this.__db.setTransactionSuccessful();
            return result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<List<EditableDiscount>> insertDiscounts(final List<EditableDiscount> discounts) {
        // Deferred: nothing is written until subscription, and each subscription repeats the
        // insert on whatever thread or scheduler the subscription uses.
        return Single.fromCallable(new Callable<List<EditableDiscount>>() {
            @Override
            public List<EditableDiscount> call() throws Exception {
                // The whole list commits together; one failing row rolls back the batch, and the
                // Single fails with that exception.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfEditableDiscount.insert(discounts);
                    // Emits the caller's list itself; rows it replaced through INSERT OR REPLACE
                    // are not reflected in what is emitted.
                    final List<EditableDiscount> discountsInserted = discounts;
                    __db.setTransactionSuccessful();
                    return discountsInserted;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    protected void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the holder even if the delete or the transaction calls throw.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        try {
            // Nests into any open transaction, such as the one from prepareDiscounts; there the
            // delete stays uncommitted until the outer transaction ends.
            this.__db.beginTransaction();
            try {
                // The count of deleted rows is discarded here.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    protected Single<EditableDiscount> getDiscountById(final int id) {
        // Acquires a pooled query with one argument slot; LIMIT 1 yields at most one row even if
        // several rows match.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM discount WHERE id = ? LIMIT 1", 1);
        int _argIndex = 1;
        // Bound once, when the Single is built; every subscription reruns the query with this same
        // id.
        _statement.bindLong(_argIndex, id);
        return RxRoom.createSingle(new Callable<EditableDiscount>() {

            // The pooled statement returns to Room's pool only when the garbage collector
            // finalizes this callable, so it stays usable for later subscriptions.
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public EditableDiscount call() throws Exception {
                // Runs a plain query with no cancellation signal; the cursor is closed in finally
                // whatever happens.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before any row is read; a
                    // column missing from the result makes getColumnIndexOrThrow throw at once.
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPassengerPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_percentage");
                    final int _cursorIndexOfDisplayPassengerPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_passenger_percentage");
                    final int _cursorIndexOfFlyerSecondClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flyer_second_class_percentage");
                    final int _cursorIndexOfFlyerFirstClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flyer_first_class_percentage");
                    final int _cursorIndexOfExpressSecondClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "express_second_class_percentage");
                    final int _cursorIndexOfExpressFirstClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "express_first_class_percentage");
                    final int _cursorIndexOfDependentOnIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dependent_on_ids");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeasonPassengerPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "season_passenger_percentage");
                    final int _cursorIndexOfDisplayable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayable");
                    final int _cursorIndexOfIsCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
                    final int _cursorIndexOfRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    final EditableDiscount _result;
                    // moveToFirst is false on an empty result, which leaves _result null.
                    if (_cursor.moveToFirst()) {
                        _result = new EditableDiscount();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpPassengerPercentage;
                        _tmpPassengerPercentage = _cursor.getString(_cursorIndexOfPassengerPercentage);
                        _result.setPassengerPercentage(_tmpPassengerPercentage);
                        final String _tmpDisplayPassengerPercentage;
                        _tmpDisplayPassengerPercentage = _cursor.getString(_cursorIndexOfDisplayPassengerPercentage);
                        _result.setDisplayPassengerPercentage(_tmpDisplayPassengerPercentage);
                        final int _tmpFlyerSecondClassPercentage;
                        _tmpFlyerSecondClassPercentage = _cursor.getInt(_cursorIndexOfFlyerSecondClassPercentage);
                        _result.setFlyerSecondClassPercentage(_tmpFlyerSecondClassPercentage);
                        final int _tmpFlyerFirstClassPercentage;
                        _tmpFlyerFirstClassPercentage = _cursor.getInt(_cursorIndexOfFlyerFirstClassPercentage);
                        _result.setFlyerFirstClassPercentage(_tmpFlyerFirstClassPercentage);
                        final int _tmpExpressSecondClassPercentage;
                        _tmpExpressSecondClassPercentage = _cursor.getInt(_cursorIndexOfExpressSecondClassPercentage);
                        _result.setExpressSecondClassPercentage(_tmpExpressSecondClassPercentage);
                        final int _tmpExpressFirstClassPercentage;
                        _tmpExpressFirstClassPercentage = _cursor.getInt(_cursorIndexOfExpressFirstClassPercentage);
                        _result.setExpressFirstClassPercentage(_tmpExpressFirstClassPercentage);
                        final String _tmpDependentOnIds;
                        _tmpDependentOnIds = _cursor.getString(_cursorIndexOfDependentOnIds);
                        // Rebuilds the id list from the string that idsToString produced in
                        // bindEntity.
                        List<Long> _tmpDependentOnIds_1 = idListConverter.stringToIds(_tmpDependentOnIds);
                        _result.setDependentOnIds(_tmpDependentOnIds_1);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final int _tmpSeasonPassengerPercentage;
                        _tmpSeasonPassengerPercentage = _cursor.getInt(_cursorIndexOfSeasonPassengerPercentage);
                        _result.setSeasonPassengerPercentage(_tmpSeasonPassengerPercentage);
                        final boolean _tmpDisplayable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDisplayable);
                        // Any non-zero stored value reads as true: 1 and 2 both become true, and 0
                        // becomes false.
                        _tmpDisplayable = _tmp != 0;
                        _result.setDisplayable(_tmpDisplayable);
                        final boolean _tmpCompany;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompany);
                        _tmpCompany = _tmp_1 != 0;
                        _result.setCompany(_tmpCompany);
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        _result.setRank(_tmpRank);
                        final String _tmpShortName;
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        _result.setShortName(_tmpShortName);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        // Turns an absent id into a failing Single; findDiscountWithFallback
                        // switches to its fallback id only on this exception type.
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Single<List<EditableDiscount>> getVisibleDiscounts() {
        // Selects rows with displayable = 1, plus rows with displayable = 0 and is_company = 1,
        // sorted by rank ascending. For example, a row with displayable 0 and is_company 1 is
        // returned, one with 0 and 0 is not, and a row whose displayable is 2 is left out even
        // though its flag would read as true.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM discount WHERE (displayable = 1 OR (displayable = 0 AND is_company = 1)) ORDER BY rank ASC", 0);
        return RxRoom.createSingle(new Callable<List<EditableDiscount>>() {

            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<EditableDiscount> call() throws Exception {
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPassengerPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_percentage");
                    final int _cursorIndexOfDisplayPassengerPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "display_passenger_percentage");
                    final int _cursorIndexOfFlyerSecondClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flyer_second_class_percentage");
                    final int _cursorIndexOfFlyerFirstClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "flyer_first_class_percentage");
                    final int _cursorIndexOfExpressSecondClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "express_second_class_percentage");
                    final int _cursorIndexOfExpressFirstClassPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "express_first_class_percentage");
                    final int _cursorIndexOfDependentOnIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dependent_on_ids");
                    final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeasonPassengerPercentage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "season_passenger_percentage");
                    final int _cursorIndexOfDisplayable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayable");
                    final int _cursorIndexOfIsCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_company");
                    final int _cursorIndexOfRank = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
                    final int _cursorIndexOfShortName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    // Capacity comes from the row count, so the list does not grow while it fills.
                    final List<EditableDiscount> _result = new ArrayList<EditableDiscount>(_cursor.getCount());
                    // Iteration starts before the first row; an empty table gives an empty list
                    // rather than an error, unlike getDiscountById.
                    while (_cursor.moveToNext()) {
                        final EditableDiscount _item;
                        _item = new EditableDiscount();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpPassengerPercentage;
                        _tmpPassengerPercentage = _cursor.getString(_cursorIndexOfPassengerPercentage);
                        _item.setPassengerPercentage(_tmpPassengerPercentage);
                        final String _tmpDisplayPassengerPercentage;
                        _tmpDisplayPassengerPercentage = _cursor.getString(_cursorIndexOfDisplayPassengerPercentage);
                        _item.setDisplayPassengerPercentage(_tmpDisplayPassengerPercentage);
                        final int _tmpFlyerSecondClassPercentage;
                        _tmpFlyerSecondClassPercentage = _cursor.getInt(_cursorIndexOfFlyerSecondClassPercentage);
                        _item.setFlyerSecondClassPercentage(_tmpFlyerSecondClassPercentage);
                        final int _tmpFlyerFirstClassPercentage;
                        _tmpFlyerFirstClassPercentage = _cursor.getInt(_cursorIndexOfFlyerFirstClassPercentage);
                        _item.setFlyerFirstClassPercentage(_tmpFlyerFirstClassPercentage);
                        final int _tmpExpressSecondClassPercentage;
                        _tmpExpressSecondClassPercentage = _cursor.getInt(_cursorIndexOfExpressSecondClassPercentage);
                        _item.setExpressSecondClassPercentage(_tmpExpressSecondClassPercentage);
                        final int _tmpExpressFirstClassPercentage;
                        _tmpExpressFirstClassPercentage = _cursor.getInt(_cursorIndexOfExpressFirstClassPercentage);
                        _item.setExpressFirstClassPercentage(_tmpExpressFirstClassPercentage);
                        final String _tmpDependentOnIds;
                        _tmpDependentOnIds = _cursor.getString(_cursorIndexOfDependentOnIds);
                        List<Long> _tmpDependentOnIds_1 = idListConverter.stringToIds(_tmpDependentOnIds);
                        _item.setDependentOnIds(_tmpDependentOnIds_1);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final int _tmpSeasonPassengerPercentage;
                        _tmpSeasonPassengerPercentage = _cursor.getInt(_cursorIndexOfSeasonPassengerPercentage);
                        _item.setSeasonPassengerPercentage(_tmpSeasonPassengerPercentage);
                        final boolean _tmpDisplayable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfDisplayable);
                        _tmpDisplayable = _tmp != 0;
                        _item.setDisplayable(_tmpDisplayable);
                        final boolean _tmpCompany;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCompany);
                        _tmpCompany = _tmp_1 != 0;
                        _item.setCompany(_tmpCompany);
                        final int _tmpRank;
                        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
                        _item.setRank(_tmpRank);
                        final String _tmpShortName;
                        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        _item.setShortName(_tmpShortName);
                        // Rows are appended in cursor order, which keeps the rank ordering from
                        // the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
