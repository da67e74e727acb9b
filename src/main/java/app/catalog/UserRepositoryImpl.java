/*
 * Room data access for the user table. An INSERT OR REPLACE adapter writes an EditableUser, a
 * shared DELETE clears the table and reports how many rows it removed, and two queries read the
 * first stored user or whether any user exists. Each of the four database operations is returned
 * as an RxJava Completable or Single that runs only on subscription. Every write commits in its
 * own transaction, so UserRepository.replaceUser, which chains deleteAllUsers before insertUser,
 * performs them as two separate commits. Reads that find no row fail with EmptyResultSetException
 * instead of emitting null.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.converters.BrandIdsConverter;
import app.model2.EditableUser;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements all four abstract methods of UserRepository against the RoomDatabase given to the
 * constructor.
 */
public final class UserRepositoryImpl extends UserRepository {

  private final RoomDatabase __db;
  private final EntityInsertionAdapter __insertionAdapterOfEditableUser;
  /**
   * Converts the discount card id list to and from the string in discount_card_ids; both the
   * insert binding and getUser use this instance.
   */
  private final BrandIdsConverter cardIdsConverter = new BrandIdsConverter();
  /**
   * Compiled DELETE reused by deleteAllUsers; each acquire is paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserRepositoryImpl(final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfEditableUser = new EntityInsertionAdapter(__db) {
      @Override
      protected String createQuery() {
        // The 19 placeholders are filled by position in bindUser. A row that conflicts in a unique
        // or primary key column is replaced, so inserting a user with an existing key overwrites
        // the stored one.
        return "INSERT OR REPLACE INTO `user` (`id`,`agreed_to_terms`,`privacy_accepted`,`email`,`name`,`surname`,`document_number`,`document_type`,`birthday`,`discount_id`,`discount_card_ids`,`affiliate_code`,`garralix_wallet_balance`,`masscollect_account_number`,`passenger_id`,`money_back`,`locale`,`company_code`,`avatar_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Room passes entities as Object; the cast throws ClassCastException for anything but an
        // EditableUser.
        bindUser(statement, (EditableUser) entity);
      }

      protected void bindUser(SupportSQLiteStatement statement, EditableUser value) {
        // Indices follow the column list above one-to-one, from id at 1 to avatar_url at 19. Only
        // affiliate_code and avatar_url get a null check; the other strings go straight to
        // bindString, which the platform statement rejects for null, so they must be set before
        // insert.
        statement.bindLong(1, value.getUserId());
        // Flags are stored as 1 or 0, and getUser reads any non-zero value back as true.
        final int tmp = value.isAgreedToTerms() ? 1 : 0;
        statement.bindLong(2, tmp);
        final int tmp_1 = value.isPrivacyAccepted() ? 1 : 0;
        statement.bindLong(3, tmp_1);
        statement.bindString(4, value.getEmail());
        statement.bindString(5, value.getName());
        statement.bindString(6, value.getSurname());
        statement.bindString(7, value.getDocumentNumber());
        statement.bindLong(8, value.getDocumentType());
        statement.bindString(9, value.getBirthday());
        statement.bindLong(10, value.getDiscountId());
        // The card id list is stored as one string; getUser rebuilds it with stringToIds on the
        // same column.
        final String tmp_2 = cardIdsConverter.idsToString(value.getDiscountCardIds());
        statement.bindString(11, tmp_2);
        // A null affiliate code is written as SQL NULL, and getUser checks isNull so that it reads
        // back as null.
        if (value.getAffiliateCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getAffiliateCode());
        }
        statement.bindString(13, value.getWalletBalance());
        statement.bindString(14, value.getMasscollectAccountNumber());
        statement.bindLong(15, value.getPassengerId());
        final int tmp_3 = value.isMoneyBack() ? 1 : 0;
        statement.bindLong(16, tmp_3);
        statement.bindString(17, value.getLocale());
        statement.bindLong(18, value.getCompanyCode());
        if (value.getAvatarUrl() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getAvatarUrl());
        }
      }
    };
    // Removes every row from the user table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM user";
        return query;
      }
    };
  }

  /**
   * Raw, immutable, shared empty list; adding to it throws UnsupportedOperationException.
   */
  public static List emptyList() {
    return Collections.emptyList();
  }

  @Override
  protected Completable insertUser(final EditableUser user) {
    // Deferred until subscription; the Completable completes when the insert commits, or fails
    // with the insert's exception after rollback.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A single-entity insert; the transaction makes the write commit or roll back as one
          // unit.
          __insertionAdapterOfEditableUser.insert(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAllUsers() {
    // Emits the number of rows deleted, which is 0 on an already empty table;
    // UserRepository.replaceUser waits for this value before inserting.
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the shared
        // statement is handed back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected row count as an int, boxed here for the
            // Single.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<EditableUser> getUser() {
    // There is no ORDER BY, so if the table held several rows, SQLite decides which one comes
    // first. Writes made through replaceUser clear the table before each insert.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user LIMIT 1", 0);
    return RxRoom.createSingle(new Callable<EditableUser>() {

      // The pooled query returns to Room's pool only once the garbage collector finalizes this
      // callable.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public EditableUser call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name before any row is read; a missing column throws
          // at once.
          final int _cursorIndexOfUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsAgreedToTerms = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "agreed_to_terms");
          final int _cursorIndexOfIsPrivacyAccepted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "privacy_accepted");
          final int _cursorIndexOfEmail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSurname = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
          final int _cursorIndexOfDocumentNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
          final int _cursorIndexOfDocumentType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "document_type");
          final int _cursorIndexOfBirthday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
          final int _cursorIndexOfDiscountId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discount_id");
          final int _cursorIndexOfDiscountCardIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "discount_card_ids");
          final int _cursorIndexOfAffiliateCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "affiliate_code");
          final int _cursorIndexOfWalletBalance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "garralix_wallet_balance");
          final int _cursorIndexOfMasscollectAccountNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "masscollect_account_number");
          final int _cursorIndexOfPassengerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
          final int _cursorIndexOfIsMoneyBack = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "money_back");
          final int _cursorIndexOfLocale = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
          final int _cursorIndexOfCompanyCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company_code");
          final int _cursorIndexOfAvatarUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final EditableUser _result;
          // False on an empty table, which leaves _result null so the Single fails below.
          if (_cursor.moveToFirst()) {
            _result = new EditableUser();
            final long _tmpUserId;
            // The id is read as a long, matching the bindLong in bindUser.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final boolean _tmpIsAgreedToTerms;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAgreedToTerms);
            _tmpIsAgreedToTerms = _tmp != 0;
            _result.setAgreedToTerms(_tmpIsAgreedToTerms);
            final boolean _tmpIsPrivacyAccepted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivacyAccepted);
            _tmpIsPrivacyAccepted = _tmp_1 != 0;
            _result.setPrivacyAccepted(_tmpIsPrivacyAccepted);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpSurname;
            _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            _result.setSurname(_tmpSurname);
            final String _tmpDocumentNumber;
            _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentNumber);
            _result.setDocumentNumber(_tmpDocumentNumber);
            final int _tmpDocumentType;
            _tmpDocumentType = _cursor.getInt(_cursorIndexOfDocumentType);
            _result.setDocumentType(_tmpDocumentType);
            final String _tmpBirthday;
            _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
            _result.setBirthday(_tmpBirthday);
            final int _tmpDiscountId;
            _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
            _result.setDiscountId(_tmpDiscountId);
            final String _tmpDiscountCardIds;
            _tmpDiscountCardIds = _cursor.getString(_cursorIndexOfDiscountCardIds);
            List<Long> _tmpDiscountCardIds_1 = cardIdsConverter.stringToIds(_tmpDiscountCardIds);
            _result.setDiscountCardIds(_tmpDiscountCardIds_1);
            final String _tmpAffiliateCode;
            // Checked for NULL first so that a stored NULL becomes null here, reversing the
            // bindNull in bindUser.
            if (_cursor.isNull(_cursorIndexOfAffiliateCode)) {
              _tmpAffiliateCode = null;
            } else {
              _tmpAffiliateCode = _cursor.getString(_cursorIndexOfAffiliateCode);
            }
            _result.setAffiliateCode(_tmpAffiliateCode);
            final String _tmpWalletBalance;
            _tmpWalletBalance = _cursor.getString(_cursorIndexOfWalletBalance);
            _result.setWalletBalance(_tmpWalletBalance);
            final String _tmpMasscollectAccountNumber;
            _tmpMasscollectAccountNumber = _cursor.getString(_cursorIndexOfMasscollectAccountNumber);
            _result.setMasscollectAccountNumber(_tmpMasscollectAccountNumber);
            final long _tmpPassengerId;
            _tmpPassengerId = _cursor.getLong(_cursorIndexOfPassengerId);
            _result.setPassengerId(_tmpPassengerId);
            final boolean _tmpIsMoneyBack;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsMoneyBack);
            _tmpIsMoneyBack = _tmp_2 != 0;
            _result.setMoneyBack(_tmpIsMoneyBack);
            final String _tmpLocale;
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            _result.setLocale(_tmpLocale);
            final int _tmpCompanyCode;
            _tmpCompanyCode = _cursor.getInt(_cursorIndexOfCompanyCode);
            _result.setCompanyCode(_tmpCompanyCode);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _result.setAvatarUrl(_tmpAvatarUrl);
          } else {
            _result = null;
          }
          if (_result == null) {
            // An empty table surfaces as this exception; hasUser answers whether a user exists
            // without failing.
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
  public Single<Boolean> hasUser() {
    // EXISTS yields one row holding 1 when the table has any row and 0 when it is empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM user)", 0);
    return RxRoom.createSingle(new Callable<Boolean>() {

      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in that cell, or no row at all, leaves _result null and ends in
            // EmptyResultSetException below.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              // Example: one stored user gives 1, which maps to true, and an empty table gives 0,
              // which maps to false.
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
