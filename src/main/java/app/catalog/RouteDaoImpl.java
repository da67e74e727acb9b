/*
 * Saves and reloads a connection search result held in Room tables: connection, train and
 * train_stop rows. It also deletes carriage and stop rows by lists of train ids. Inserts run
 * through EntityInsertionAdapters whose INSERT OR REPLACE statements are filled by a bind method.
 * Loads map cursor columns back onto new MutableConnection, MutableTrain or MutableTrainStop
 * objects, so column names in the inserts and the loads must stay in step. The converter fields
 * serve both directions. insertConnection and loadConnection return Singles that touch the
 * database only when subscribed; the other methods work on the calling thread.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.connections.model.Carriage;
import app.connections.model.MutableConnection;
import app.connections.model.MutableTrain;
import app.connections.model.MutableTrainStop;

import app.converters.BrandIdsConverter;
import app.converters.ConstrictionInfoConverter;
import app.converters.Converters;
import app.converters.DiscountIdsConverter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set at construction, and the adapters are tied to the __db passed in.
 * One instance therefore serves exactly one database.
 */
public final class RouteDaoImpl extends ConnectionRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MutableConnection> __insertionAdapterOfMutableConnection;

  private final EntityInsertionAdapter<MutableTrain> __insertionAdapterOfMutableTrain;

  private final EntityInsertionAdapter<MutableTrainStop> __insertionAdapterOfMutableTrainStop;

  /**
   * Handles every Calendar column in the three tables. On write, fromCalendar's result is stored,
   * and a null result becomes SQL NULL. On read, toCalendar rebuilds the value, and a null result
   * there aborts the load.
   */
  private final Converters __dateConverter = new Converters();

  /**
   * Turns MutableTrain's attribute id list into the text stored in train_attribute_ids. loadTrains
   * turns that text back into a list.
   */
  private final DiscountIdsConverter __trainAttributeIdsConverter = new DiscountIdsConverter();

  private final EntityInsertionAdapter<Carriage> __insertionAdapterOfCarriage;

  /**
   * Turns the connection's brand id list into the brand_ids text and back. The insert binds its
   * output with bindString, so fromList has to return a non-null string.
   */
  private final BrandIdsConverter __brandIdsConverter = new BrandIdsConverter();

  /**
   * Writes constriction info as text with bindString and no null check. fromConstrictionInfo must
   * therefore return a non-null string.
   */
  private final ConstrictionInfoConverter __constrictionInfoConverter = new ConstrictionInfoConverter();

  public RouteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any existing row that clashes on a key and writes the new one
    // instead of failing. Saving the same connection again overwrites it.
    this.__insertionAdapterOfMutableConnection = new EntityInsertionAdapter<MutableConnection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `connection` (`id`,`order_id`,`distance`,`purchasable`,`travel_time`,`changes`,`needs_document`,`brand_ids`,`start_station_id`,`end_station_id`,`departure`,`arrival`,`bookable`,`special_event_slug`,`is_advanced_travel_option`,`is_child_birthday_required`,`constriction_info`,`price_not_available`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter indexes follow the column order in createQuery, so a new column has to be added
      // at the same position in both. Booleans are stored as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, MutableConnection value) {
        stmt.bindLong(1, value.getId());
        // The connectionIndex property goes into order_id. loadConnection filters on that column
        // and reads it back into the same property.
        stmt.bindLong(2, value.getConnectionIndex());
        stmt.bindLong(3, value.getDistance());
        final int _tmp;
        _tmp = value.getPurchasable() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getTravelTime());
        stmt.bindLong(6, value.getChanges());
        final int _tmp_1;
        _tmp_1 = value.getNeedsDocument() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final String _tmp_2;
        _tmp_2 = __brandIdsConverter.fromList(value.getBrandIds());
        stmt.bindString(8, _tmp_2);
        stmt.bindLong(9, value.getStartStationId());
        stmt.bindLong(10, value.getEndStationId());
        final String _tmp_3;
        // A null string from the converter is stored as SQL NULL. loadConnection throws on a NULL
        // departure or arrival, though, so a row is only readable when both dates convert to
        // non-null strings.
        _tmp_3 = __dateConverter.fromCalendar(value.getDeparture());
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __dateConverter.fromCalendar(value.getArrival());
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final int _tmp_5;
        _tmp_5 = value.getBookable() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // special_event_slug is the one nullable text column of the connection. A null slug is
        // stored as NULL and read back as null.
        if (value.getSpecialEventSlug() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSpecialEventSlug());
        }
        final int _tmp_6;
        _tmp_6 = value.isAdvancedTravelOptions() ? 1 : 0;
        stmt.bindLong(15, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isChildBirthdayRequired() ? 1 : 0;
        stmt.bindLong(16, _tmp_7);
        final String _tmp_8;
        _tmp_8 = __constrictionInfoConverter.fromConstrictionInfo(value.getConstrictionInfo());
        stmt.bindString(17, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getPriceNotAvailable() ? 1 : 0;
        stmt.bindLong(18, _tmp_9);
      }
    };
    // Unlike the train_stop and carriage statements, the id here is bound without nullif, so an id
    // of 0 is written as 0.
    this.__insertionAdapterOfMutableTrain = new EntityInsertionAdapter<MutableTrain>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `train` (`id`,`connection_id`,`train_nr`,`train_name`,`train_full_name`,`run_desc`,`change_time`,`train_id`,`brand_id`,`train_attribute_ids`,`start_station_id`,`end_station_id`,`departure_time`,`arrival_time`,`bookable`,`direction`,`travel_time`,`fixed_carriage_composition`,`is_option_groups_available`,`train_attributes_details`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MutableTrain value) {
        stmt.bindLong(1, value.getId());
        // connectionIndex fills connection_id, which links the train to its connection. loadTrains
        // selects on this column.
        stmt.bindLong(2, value.getConnectionIndex());
        // train_nr, train_full_name, run_desc, direction and train_attributes_details are bound
        // with bindString without a null check. Their getters must return non-null; only
        // train_name may be null.
        stmt.bindString(3, value.getTrainNr());
        if (value.getTrainName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrainName());
        }
        stmt.bindString(5, value.getTrainFullName());
        stmt.bindString(6, value.getRunDesc());
        stmt.bindLong(7, value.getChangeTime());
        stmt.bindLong(8, value.getTrainId());
        stmt.bindLong(9, value.getBrandId());
        final String _tmp;
        _tmp = __trainAttributeIdsConverter.fromList(value.getTrainAttributeIds());
        stmt.bindString(10, _tmp);
        stmt.bindLong(11, value.getStartStationId());
        stmt.bindLong(12, value.getEndStationId());
        final String _tmp_1;
        _tmp_1 = __dateConverter.fromCalendar(value.getDeparture());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __dateConverter.fromCalendar(value.getArrival());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final int _tmp_3;
        // The bookable column stores isSelected, and loadTrains restores it through setSelected,
        // so both sides use the same flag.
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        stmt.bindString(16, value.getDirection());
        stmt.bindLong(17, value.getTravelTime());
        final int _tmp_4;
        _tmp_4 = value.getFixedCarriageComposition() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isOptionGroupsAvailable() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        stmt.bindString(20, value.getTrainAttributesDetails());
      }
    };
    // nullif(?, 0) sends an id of 0 as NULL. When id is the table's integer primary key, this lets
    // SQLite pick a fresh key for a new stop instead of reusing 0. insertStops then returns the
    // chosen ids.
    this.__insertionAdapterOfMutableTrainStop = new EntityInsertionAdapter<MutableTrainStop>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `train_stop` (`id`,`train_id`,`station_id`,`arrival_time`,`departure_time`,`distance`,`in_path`,`next_day`,`position`,`train_nr`,`brand_id`,`entry_only`,`exit_only`,`platform`,`track`,`is_request_stop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MutableTrainStop value) {
        stmt.bindLong(1, value.getId());
        // The stop's connectionIndex property fills train_id. loadStops reads train_id back into
        // the same property.
        stmt.bindLong(2, value.getConnectionIndex());
        stmt.bindLong(3, value.getStationId());
        final String _tmp;
        _tmp = __dateConverter.fromCalendar(value.getArrival());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __dateConverter.fromCalendar(value.getDeparture());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getDistance());
        final int _tmp_2;
        _tmp_2 = value.isInPath() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isNextDay() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        stmt.bindLong(9, value.getPosition());
        if (value.getTrainNr() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTrainNr());
        }
        stmt.bindLong(11, value.getBrandId());
        final int _tmp_4;
        _tmp_4 = value.isEntryOnly() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isExitOnly() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        // platform and track are bound with bindString unguarded, so both getters must return
        // non-null strings.
        stmt.bindString(14, value.getPlatform());
        stmt.bindString(15, value.getTrack());
        // getRequestStop is a nullable Boolean with three states. null is stored as SQL NULL, true
        // as 1 and false as 0, and loadStops maps these back the same way.
        final Integer _tmp_6;
        if (value.getRequestStop() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getRequestStop() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_6);
        }
      }
    };
    this.__insertionAdapterOfCarriage = new EntityInsertionAdapter<Carriage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `carriage` (`id`,`train_id`,`carriage_type_id`,`nr`,`bookable`,`name`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Carriage value) {
        // Carriages are not written through this adapter.
        throw null;
      }
    };
  }

  /**
   * Nothing is written until the Single is subscribed, and each subscription inserts again. The
   * emitted value is the row id SQLite reports for the inserted row. The work runs on whichever
   * thread subscribes.
   */
  @Override
  protected Single<Long> insertConnection(final MutableConnection connection) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        Long _tmp;
        // If bind or the insert throws, setTransactionSuccessful is never reached, and
        // endTransaction in the finally block rolls the insert back.
        __db.beginTransaction();
        try {
          _tmp = __insertionAdapterOfMutableConnection.insertAndReturnId(connection);
          __db.setTransactionSuccessful();
          return _tmp;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * The synchronous counterpart for one train. It inserts or replaces the row inside its own
   * transaction on the calling thread and returns its row id.
   */
  @Override
  protected long insertTrain(final MutableTrain train) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfMutableTrain.insertAndReturnId(train);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All stops go in one transaction, so an exception on any stop rolls back the stops already
   * inserted by this call. The ids come back one per stop in input order, and an empty list gives
   * an empty list.
   */
  @Override
  protected List<Long> insertStops(final List<MutableTrainStop> stops) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMutableTrainStop.insertAndReturnIdsList(stops);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes rows from the carriage table, each whose train_id appears in ids, and returns how many
   * rows were removed.
   */
  @Override
  protected int deleteTrainsById(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM carriage WHERE train_id IN (");
    final int _inputSize = ids.size();
    // For ids [5, 9] the SQL becomes DELETE FROM carriage WHERE train_id IN (?,?), and the loop
    // binds 5 at index 1 and 9 at index 2. An empty list produces IN (), which SQLite accepts and
    // which matches nothing, so 0 is returned.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call so that its parameter count fits the list. A list longer
    // than SQLite's bound-parameter limit makes compilation fail.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Only the execution runs inside the transaction; parameters are bound before it opens.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Follows the same steps as deleteTrainsById but targets train_stop. It removes each stop whose
   * train_id is in ids and returns the count; an empty list removes nothing.
   */
  @Override
  protected int deleteStopsByTrainId(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM train_stop WHERE train_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : ids) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * A row matches only when both keys agree: its id equals connectionId and its order_id equals
   * connectionSearchIndex. The arguments are bound at call time, but the query runs only on
   * subscription.
   */
  @Override
  protected Single<MutableConnection> loadConnection(final long connectionId,
      final long connectionSearchIndex) {
    final String _sql = "SELECT * FROM connection WHERE id = ? AND order_id = ? LIMIT 1";
    // The query comes from Room's pool with two argument slots. It is released in finalize rather
    // than after the read, because each subscription reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, connectionSearchIndex);
    return RxRoom.createSingle(new Callable<MutableConnection>() {
      @Override
      public MutableConnection call() throws Exception {
        // Each subscription opens a fresh cursor, and the finally block closes it even when
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfConnectionSearchIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfPurchasable = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasable");
          final int _cursorIndexOfTravelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_time");
          final int _cursorIndexOfChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "changes");
          final int _cursorIndexOfNeedsDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "needs_document");
          final int _cursorIndexOfBrandIds = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_ids");
          final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_id");
          final int _cursorIndexOfEndStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_id");
          final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure");
          final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival");
          final int _cursorIndexOfBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "bookable");
          final int _cursorIndexOfSpecialEventSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "special_event_slug");
          final int _cursorIndexOfAdvancedTravelOption = CursorUtil.getColumnIndexOrThrow(_cursor, "is_advanced_travel_option");
          final int _cursorIndexOfChildBirthdayRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "is_child_birthday_required");
          final int _cursorIndexOfConstrictionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "constriction_info");
          final int _cursorIndexOfPriceNotAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "price_not_available");
          final MutableConnection _result;
          // With LIMIT 1 there is at most one row, so moveToFirst is false only when no connection
          // matches both keys.
          if(_cursor.moveToFirst()) {
            _result = new MutableConnection();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final long _tmpConnectionSearchIndex;
            _tmpConnectionSearchIndex = _cursor.getLong(_cursorIndexOfConnectionSearchIndex);
            _result.setConnectionIndex(_tmpConnectionSearchIndex);
            final long _tmpDistance;
            _tmpDistance = _cursor.getLong(_cursorIndexOfDistance);
            _result.setDistance(_tmpDistance);
            final boolean _tmpPurchasable;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPurchasable);
            // Any non-zero value reads as true, and only 0 gives false.
            _tmpPurchasable = _tmp != 0;
            _result.setPurchasable(_tmpPurchasable);
            final long _tmpTravelTime;
            _tmpTravelTime = _cursor.getLong(_cursorIndexOfTravelTime);
            _result.setTravelTime(_tmpTravelTime);
            final int _tmpChanges;
            _tmpChanges = _cursor.getInt(_cursorIndexOfChanges);
            _result.setChanges(_tmpChanges);
            final boolean _tmpNeedsDocument;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsDocument);
            _tmpNeedsDocument = _tmp_1 != 0;
            _result.setNeedsDocument(_tmpNeedsDocument);
            final List<Long> _tmpBrandIds;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfBrandIds);
            _tmpBrandIds = __brandIdsConverter.toList(_tmp_2);
            _result.setBrandIds(_tmpBrandIds);
            final long _tmpStartStationId;
            _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
            _result.setStartStationId(_tmpStartStationId);
            final long _tmpEndStationId;
            _tmpEndStationId = _cursor.getLong(_cursorIndexOfEndStationId);
            _result.setEndStationId(_tmpEndStationId);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfDeparture)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfDeparture);
            }
            final Calendar _tmpDeparture;
            // A NULL departure, or text for which toCalendar returns null, fails the whole read
            // with IllegalStateException instead of emitting a connection without a date.
            _tmpDeparture = __dateConverter.toCalendar(_tmp_3);
            if (_tmpDeparture == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            _result.setDeparture(_tmpDeparture);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfArrival)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfArrival);
            }
            final Calendar _tmpArrival;
            _tmpArrival = __dateConverter.toCalendar(_tmp_4);
            if (_tmpArrival == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
            }
            _result.setArrival(_tmpArrival);
            final boolean _tmpBookable;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfBookable);
            _tmpBookable = _tmp_5 != 0;
            _result.setBookable(_tmpBookable);
            final String _tmpSpecialEventSlug;
            if (_cursor.isNull(_cursorIndexOfSpecialEventSlug)) {
              _tmpSpecialEventSlug = null;
            } else {
              _tmpSpecialEventSlug = _cursor.getString(_cursorIndexOfSpecialEventSlug);
            }
            _result.setSpecialEventSlug(_tmpSpecialEventSlug);
            final boolean _tmpAdvancedTravelOption;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfAdvancedTravelOption);
            _tmpAdvancedTravelOption = _tmp_6 != 0;
            _result.setAdvancedTravelOptions(_tmpAdvancedTravelOption);
            final boolean _tmpChildBirthdayRequired;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfChildBirthdayRequired);
            _tmpChildBirthdayRequired = _tmp_7 != 0;
            _result.setChildBirthdayRequired(_tmpChildBirthdayRequired);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfConstrictionInfo);
            _result.setConstrictionInfo(__constrictionInfoConverter.toConstrictionInfo(_tmp_8));
            final boolean _tmpPriceNotAvailable;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfPriceNotAvailable);
            _tmpPriceNotAvailable = _tmp_9 != 0;
            _result.setPriceNotAvailable(_tmpPriceNotAvailable);
          } else {
            _result = null;
          }
          // An empty result becomes EmptyResultSetException, which RxRoom delivers as the Single's
          // error. Subscribers see an unknown id in onError, never as a null value.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to Room only when this callable is garbage-collected. Until
      // then it stays reserved for further subscriptions.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs on the calling thread and returns each stop whose train_id equals trainId, or an empty
   * list when none match. There is no ORDER BY, so the row order is whatever SQLite yields;
   * callers who need route order have to sort, for example by position.
   */
  @Override
  protected List<MutableTrainStop> loadStops(final long trainId) {
    final String _sql = "SELECT * FROM train_stop WHERE train_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, trainId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTrainId = CursorUtil.getColumnIndexOrThrow(_cursor, "train_id");
      final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "station_id");
      final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
      final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfIsInPath = CursorUtil.getColumnIndexOrThrow(_cursor, "in_path");
      final int _cursorIndexOfNextDay = CursorUtil.getColumnIndexOrThrow(_cursor, "next_day");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTrainNr = CursorUtil.getColumnIndexOrThrow(_cursor, "train_nr");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfEntryOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "entry_only");
      final int _cursorIndexOfExitOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "exit_only");
      final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
      final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
      final int _cursorIndexOfRequestStop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_request_stop");
      // The list is presized to the cursor's row count.
      final List<MutableTrainStop> _result = new ArrayList<MutableTrainStop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MutableTrainStop _item;
        _item = new MutableTrainStop();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConnectionIndex;
        // train_id is loaded into connectionIndex, the mirror of the insert bind.
        _tmpConnectionIndex = _cursor.getLong(_cursorIndexOfTrainId);
        _item.setConnectionIndex(_tmpConnectionIndex);
        final long _tmpStationId;
        _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
        _item.setStationId(_tmpStationId);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArrival)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArrival);
        }
        final Calendar _tmpArrival;
        // Arrival and departure follow the same rule as in loadConnection. One stop with a NULL or
        // unconvertible date aborts the whole list with IllegalStateException.
        _tmpArrival = __dateConverter.toCalendar(_tmp);
        if (_tmpArrival == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
        }
        _item.setArrival(_tmpArrival);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDeparture)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDeparture);
        }
        final Calendar _tmpDeparture;
        _tmpDeparture = __dateConverter.toCalendar(_tmp_1);
        if (_tmpDeparture == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
        }
        _item.setDeparture(_tmpDeparture);
        final int _tmpDistance;
        _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final boolean _tmpIsInPath;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsInPath);
        _tmpIsInPath = _tmp_2 != 0;
        _item.setInPath(_tmpIsInPath);
        final boolean _tmpNextDay;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfNextDay);
        _tmpNextDay = _tmp_3 != 0;
        _item.setNextDay(_tmpNextDay);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpTrainNr;
        if (_cursor.isNull(_cursorIndexOfTrainNr)) {
          _tmpTrainNr = null;
        } else {
          _tmpTrainNr = _cursor.getString(_cursorIndexOfTrainNr);
        }
        _item.setTrainNr(_tmpTrainNr);
        final int _tmpBrandId;
        _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
        _item.setBrandId(_tmpBrandId);
        final boolean _tmpEntryOnly;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfEntryOnly);
        _tmpEntryOnly = _tmp_4 != 0;
        _item.setEntryOnly(_tmpEntryOnly);
        final boolean _tmpExitOnly;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfExitOnly);
        _tmpExitOnly = _tmp_5 != 0;
        _item.setExitOnly(_tmpExitOnly);
        final String _tmpPlatform;
        // platform and track are read without NULL checks, matching their unguarded bindString on
        // write.
        _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
        _item.setPlatform(_tmpPlatform);
        final String _tmpTrack;
        _tmpTrack = _cursor.getString(_cursorIndexOfTrack);
        _item.setTrack(_tmpTrack);
        final Boolean _tmpRequestStop;
        final Integer _tmp_6;
        // The three-state value is rebuilt: SQL NULL stays null, 0 becomes false, and any other
        // number becomes true.
        if (_cursor.isNull(_cursorIndexOfRequestStop)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequestStop);
        }
        if (_tmp_6 == null) {
          _tmpRequestStop = null;
        } else {
          _tmpRequestStop = _tmp_6 != 0;
        }
        _item.setRequestStop(_tmpRequestStop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This read runs once and returns, so the pooled query is released straight away. The Rx
      // reads instead release in finalize.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns each train whose connection_id equals connectionId, in no defined order, on the
   * calling thread. An empty list means no trains are stored for that connection.
   */
  @Override
  protected List<MutableTrain> loadTrains(final long connectionId) {
    final String _sql = "SELECT * FROM train WHERE connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnectionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfTrainNr = CursorUtil.getColumnIndexOrThrow(_cursor, "train_nr");
      final int _cursorIndexOfTrainName = CursorUtil.getColumnIndexOrThrow(_cursor, "train_name");
      final int _cursorIndexOfTrainFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "train_full_name");
      final int _cursorIndexOfRunDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "run_desc");
      final int _cursorIndexOfChangeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "change_time");
      final int _cursorIndexOfTrainId = CursorUtil.getColumnIndexOrThrow(_cursor, "train_id");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_id");
      final int _cursorIndexOfTrainAttributeIds = CursorUtil.getColumnIndexOrThrow(_cursor, "train_attribute_ids");
      final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_id");
      final int _cursorIndexOfEndStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_id");
      final int _cursorIndexOfDepartureTime = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_time");
      final int _cursorIndexOfArrivalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_time");
      final int _cursorIndexOfBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "bookable");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfTravelTime = CursorUtil.getColumnIndexOrThrow(_cursor, "travel_time");
      final int _cursorIndexOfFixedCarriageComposition = CursorUtil.getColumnIndexOrThrow(_cursor, "fixed_carriage_composition");
      final int _cursorIndexOfOptionGroupsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_option_groups_available");
      final int _cursorIndexOfTrainAttributesDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "train_attributes_details");
      final List<MutableTrain> _result = new ArrayList<MutableTrain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MutableTrain _item;
        _item = new MutableTrain();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConnectionIndex;
        _tmpConnectionIndex = _cursor.getLong(_cursorIndexOfConnectionIndex);
        _item.setConnectionIndex(_tmpConnectionIndex);
        final String _tmpTrainNr;
        _tmpTrainNr = _cursor.getString(_cursorIndexOfTrainNr);
        _item.setTrainNr(_tmpTrainNr);
        final String _tmpTrainName;
        if (_cursor.isNull(_cursorIndexOfTrainName)) {
          _tmpTrainName = null;
        } else {
          _tmpTrainName = _cursor.getString(_cursorIndexOfTrainName);
        }
        _item.setTrainName(_tmpTrainName);
        final String _tmpTrainFullName;
        _tmpTrainFullName = _cursor.getString(_cursorIndexOfTrainFullName);
        _item.setTrainFullName(_tmpTrainFullName);
        final String _tmpRunDesc;
        _tmpRunDesc = _cursor.getString(_cursorIndexOfRunDesc);
        _item.setRunDesc(_tmpRunDesc);
        final int _tmpChangeTime;
        _tmpChangeTime = _cursor.getInt(_cursorIndexOfChangeTime);
        _item.setChangeTime(_tmpChangeTime);
        final long _tmpTrainId;
        _tmpTrainId = _cursor.getLong(_cursorIndexOfTrainId);
        _item.setTrainId(_tmpTrainId);
        final long _tmpBrandId;
        _tmpBrandId = _cursor.getLong(_cursorIndexOfBrandId);
        _item.setBrandId(_tmpBrandId);
        final List<Long> _tmpTrainAttributeIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTrainAttributeIds);
        _tmpTrainAttributeIds = __trainAttributeIdsConverter.toList(_tmp);
        _item.setTrainAttributeIds(_tmpTrainAttributeIds);
        final long _tmpStartStationId;
        _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
        _item.setStartStationId(_tmpStartStationId);
        final long _tmpEndStationId;
        _tmpEndStationId = _cursor.getLong(_cursorIndexOfEndStationId);
        _item.setEndStationId(_tmpEndStationId);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDepartureTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDepartureTime);
        }
        final Calendar _tmpDeparture;
        _tmpDeparture = __dateConverter.toCalendar(_tmp_1);
        if (_tmpDeparture == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
        }
        _item.setDeparture(_tmpDeparture);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfArrivalTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfArrivalTime);
        }
        final Calendar _tmpArrival;
        _tmpArrival = __dateConverter.toCalendar(_tmp_2);
        if (_tmpArrival == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Calendar', but it was NULL.");
        }
        _item.setArrival(_tmpArrival);
        final boolean _tmpBookable;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfBookable);
        _tmpBookable = _tmp_3 != 0;
        // The bookable column is read into the selected flag, the inverse of the insert bind.
        _item.setSelected(_tmpBookable);
        final String _tmpDirection;
        _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
        _item.setDirection(_tmpDirection);
        final int _tmpTravelTime;
        _tmpTravelTime = _cursor.getInt(_cursorIndexOfTravelTime);
        _item.setTravelTime(_tmpTravelTime);
        final boolean _tmpFixedCarriageComposition;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFixedCarriageComposition);
        _tmpFixedCarriageComposition = _tmp_4 != 0;
        _item.setFixedCarriageComposition(_tmpFixedCarriageComposition);
        final boolean _tmpOptionGroupsAvailable;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfOptionGroupsAvailable);
        _tmpOptionGroupsAvailable = _tmp_5 != 0;
        _item.setOptionGroupsAvailable(_tmpOptionGroupsAvailable);
        final String _tmpTrainAttributesDetails;
        _tmpTrainAttributesDetails = _cursor.getString(_cursorIndexOfTrainAttributesDetails);
        _item.setTrainAttributesDetails(_tmpTrainAttributesDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the JDK's shared immutable empty list, so adding to it throws
   * UnsupportedOperationException.
   */
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
