/*
 * Stores rows of the train_attribute table in a Room database and reads them back by id. Inserts
 * share one INSERT OR REPLACE adapter, used either on the calling thread or deferred in a Single
 * until subscription. deleteAll empties the table through a reusable compiled statement. findByIds
 * runs TrainDao's default replaceAll with this object inside one transaction. The select named
 * insertAsync returns matching rows sorted by rank.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import app.model2.EditableTrainAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrainAttributeDaoImpl implements TrainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EditableTrainAttribute> __insertionAdapterOfEditableTrainAttribute;

  /**
   * The DELETE is compiled once and shared. acquire hands it out, and release must follow so the
   * next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TrainAttributeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEditableTrainAttribute = new EntityInsertionAdapter<EditableTrainAttribute>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes on a key is deleted and rewritten. Saving the same attribute twice
        // leaves one row holding the latest values.
        return "INSERT OR REPLACE INTO `train_attribute` (`id`,`name`,`short_name`,`rank`,`warning`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditableTrainAttribute value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getShortName());
        stmt.bindLong(4, value.getRank());
        final int _tmp;
        _tmp = value.isWarning() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM train_attribute";
        return _query;
      }
    };
  }

  @Override
  public Single<List<Long>> saveAllAsync(final List<? extends EditableTrainAttribute> trainAttributes) {
    // The inserts run at subscription time, again on each subscription, in one transaction. The
    // Single emits the row ids in input order.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        List<Long> _tmp;
        __db.beginTransaction();
        try {
          _tmp = __insertionAdapterOfEditableTrainAttribute.insertAndReturnIdsList(trainAttributes);
          __db.setTransactionSuccessful();
          return _tmp;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The outer finally returns the statement to its shared slot even when the delete or the
    // transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Single<List<EditableTrainAttribute>> insertAsync(final List<Long> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM train_attribute WHERE id IN(");
    final int _inputSize = ids.size();
    // For ids [7, 3] the SQL is SELECT * FROM train_attribute WHERE id IN(?,?) ORDER BY rank ASC,
    // so results come sorted by rank, not in the order of ids. Unknown ids are skipped, a repeated
    // id yields its row once, and an empty list yields an empty result.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY rank ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return RxRoom.createSingle(new Callable<List<EditableTrainAttribute>>() {
      @Override
      public List<EditableTrainAttribute> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfIsWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final List<EditableTrainAttribute> _result = new ArrayList<EditableTrainAttribute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EditableTrainAttribute _item;
            _item = new EditableTrainAttribute();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpShortName;
            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            _item.setShortName(_tmpShortName);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            _item.setRank(_tmpRank);
            final boolean _tmpIsWarning;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWarning);
            _tmpIsWarning = _tmp != 0;
            _item.setWarning(_tmpIsWarning);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only once the callable is collected, because every subscription
      // runs the same bound query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Long> insertAndReturnIds(final List<? extends EditableTrainAttribute> trainAttributes) {
    // The synchronous form of saveAllAsync. It inserts on the calling thread in one transaction
    // and returns one row id per attribute.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfEditableTrainAttribute.insertAndReturnIdsList(trainAttributes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> findByIds(final List<? extends EditableTrainAttribute> trainAttributes) {
    // Runs the interface's default implementation inside one transaction.
    __db.beginTransaction();
    try {
      List<Long> _result = TrainDao.DefaultImpls.replaceAll(this, trainAttributes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the JDK's shared immutable empty list; adding to it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
