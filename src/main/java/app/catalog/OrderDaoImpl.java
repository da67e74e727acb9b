/*
 * Persists and reloads an order graph in a Room-managed SQLite database: orders, their tickets,
 * ticket owners, per-ticket extras, ptu rows and sections, plus a PDF blob per order. The
 * constructor builds one insertion adapter per table and a set of reusable fixed-SQL statements,
 * all tied to one RoomDatabase. Every overriding method returns a cold RxJava Single or
 * Completable whose database work runs only when subscribed, and again on each new subscription.
 * Writes and deletes each run inside their own transaction, while reads bind their arguments when
 * the method is called and map cursor rows into model objects. Deletes that reach child rows
 * through a parent table's order_id must run before that parent's rows are removed.
 */
package app.catalog;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import app.order.model.ExtraDraft;
import app.order.model.OrderDraft;
import app.order.model.PtuDraft;
import app.order.model.SeatPreference;
import app.order.model.SeatReservation;
import app.order.model.SeatsReservation;
import app.order.model.SectionDraft;
import app.order.model.TicketFile;
import app.order.model.TicketOwnerSnapshot;
import app.order.model.TicketSnapshot;
import app.order.model.TravelSummaryLeg;
import app.order.model.TravelSummaryReservation;

import app.converters.BrandIdsConverter;
import app.converters.Converters;
import app.converters.DiscountIdsConverter;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract storage operations of OrderService on top of Room. Every field is final
 * and set once in the constructor, so the SQL text, the column order and the binding logic are
 * fixed for the life of the instance and are shared by every call and every subscription.
 */
public final class OrderDaoImpl extends OrderService {
  /**
   * Database that owns every transaction, compiled statement and cursor used below. Each write and
   * delete method begins and ends its own transaction on it, so a caller does not have to open one
   * before subscribing.
   */
  private final RoomDatabase database;

  /**
   * Writes ExtraDraft rows into the extra table. saveOrderTickets drives it and passes on the row
   * ids it reports, one per input element and in input order.
   */
  private final EntityInsertionAdapter extraInsertAdapter;

  /**
   * Writes TicketFile rows (order_id plus the pdf blob) into order_pdf. saveDraft uses it for a
   * single file and saveOrderPdfs for a batch; neither reports the resulting row ids.
   */
  private final EntityInsertionAdapter orderPdfInsertAdapter;

  /**
   * Writes OrderDraft rows into the order table. Unlike the adapters for child tables, its id goes
   * in exactly as given, so the caller's id becomes the stored key, 0 included. saveOrderWith
   * drives it.
   */
  private final EntityInsertionAdapter orderInsertAdapter;

  /**
   * Writes PtuDraft rows into the ptu table; saveExtras drives it and passes on the row ids it
   * reports.
   */
  private final EntityInsertionAdapter ptuInsertAdapter;

  private final EntityInsertionAdapter seatPreferenceInsertAdapter;

  private final EntityInsertionAdapter seatReservationInsertAdapter;

  private final EntityInsertionAdapter seatsReservationInsertAdapter;

  /**
   * Writes SectionDraft rows into the section table; saveSections drives it and passes on the row
   * ids it reports.
   */
  private final EntityInsertionAdapter sectionInsertAdapter;

  private final EntityInsertionAdapter travelSummaryLegInsertAdapter;

  private final EntityInsertionAdapter travelSummaryReservationInsertAdapter;

  /**
   * Writes TicketSnapshot rows into the ticket table with the ticket id exactly as given;
   * saveTicket drives it.
   */
  private final EntityInsertionAdapter ticketInsertAdapter;

  /**
   * Writes TicketOwnerSnapshot rows into ticket_owner; saveTicketOwners drives it and passes on
   * the row ids it reports.
   */
  private final EntityInsertionAdapter ticketOwnerInsertAdapter;

  /**
   * Turns an order's List<Integer> of brand ids into the single string stored in brand_ids and
   * back. bindOrder encodes with it and both order readers decode with it, so whatever encode
   * produces must stay readable by decode or stored orders stop loading.
   */
  private final BrandIdsConverter brandIdsConverter = new BrandIdsConverter();

  private final Converters intListConverter = new Converters();

  /**
   * Encodes a ticket owner's List<Long> of ticket ids into the ticket_ids text column in bindOwner
   * and decodes that text again in fetchTicketOwnersOf.
   */
  private final DiscountIdsConverter ticketIdsConverter = new DiscountIdsConverter();

  /**
   * Removes the stored PDF of one order; its single parameter takes the order id.
   */
  private final SharedSQLiteStatement deleteOrderPdfByOrderIdStatement;

  /**
   * Clears every stored PDF at once; fetchAllOrderIds runs it.
   */
  private final SharedSQLiteStatement deleteAllOrderPdfStatement;

  /**
   * Clears the whole extra table; fetchAllTickets runs it.
   */
  private final SharedSQLiteStatement deleteAllExtrasStatement;

  /**
   * Clears the whole travel_summary_leg table; checkSeatsAvailable runs it.
   */
  private final SharedSQLiteStatement deleteAllTravelSummaryLegsStatement;

  /**
   * Clears the whole travel_summary_reservation table; checkPaymentsOk runs it.
   */
  private final SharedSQLiteStatement deleteAllTravelSummaryReservationsStatement;

  /**
   * Removes the extras of one ticket; its parameter takes the ticket id and fetchTicketExtraIds
   * runs it.
   */
  private final SharedSQLiteStatement deleteExtrasByTicketIdStatement;

  /**
   * Clears the whole order table; fetchAllOrders runs it.
   */
  private final SharedSQLiteStatement deleteAllOrdersStatement;

  /**
   * Clears the whole ptu table; fetchAllPtus runs it.
   */
  private final SharedSQLiteStatement deleteAllPtusStatement;

  /**
   * Removes the ptu rows of one ticket; fetchPtuIds runs it with the ticket id.
   */
  private final SharedSQLiteStatement deletePtusByTicketIdStatement;

  /**
   * Clears the whole seat_preference table; fetchAllSections runs it.
   */
  private final SharedSQLiteStatement deleteAllSeatPreferencesStatement;

  /**
   * Removes the seat preferences that belong to one seats_reservation row; the parameter takes
   * that row's id.
   */
  private final SharedSQLiteStatement deleteSeatPreferencesBySeatsReservationIdStatement;

  /**
   * Clears the whole seat_reservation table; fetchAllExtraIds runs it.
   */
  private final SharedSQLiteStatement deleteAllSeatReservationsStatement;

  /**
   * Removes the seat reservations that belong to one seats_reservation row; the parameter takes
   * that row's id.
   */
  private final SharedSQLiteStatement deleteSeatReservationsBySeatsReservationIdStatement;

  /**
   * Clears the whole seats_reservation table; fetchAllTicketIds runs it.
   */
  private final SharedSQLiteStatement deleteAllSeatsReservationsStatement;

  /**
   * Removes the seats_reservation rows of one order; the parameter takes the order id.
   */
  private final SharedSQLiteStatement deleteSeatsReservationsByOrderIdStatement;

  /**
   * Clears the whole section table; fetchAllOwners runs it.
   */
  private final SharedSQLiteStatement deleteAllSectionsStatement;

  /**
   * Removes the sections of one ticket; fetchSectionIds runs it with the ticket id.
   */
  private final SharedSQLiteStatement deleteSectionsByTicketIdStatement;

  /**
   * Removes the ticket owners whose order_id matches; fetchSavedTicketOwnersBySnapshot runs it.
   */
  private final SharedSQLiteStatement deleteTicketOwnersByOrderIdStatement;

  /**
   * Clears the whole ticket table; fetchAllPtuIds runs it.
   */
  private final SharedSQLiteStatement deleteAllTicketsStatement;

  /**
   * Clears the whole ticket_owner table; fetchAllOwnerIds runs it.
   */
  private final SharedSQLiteStatement deleteAllTicketOwnersStatement;

  /**
   * Marks one order as invoiced by setting has_invoices to 1 and can_create_invoice to 0 in a
   * single UPDATE, so the two flags can never be seen half-changed; the parameter takes the order
   * id.
   */
  private final SharedSQLiteStatement setOrderInvoiceFlagsStatement;

  /**
   * Only stores the database and creates the adapter and statement objects. Room compiles the SQL
   * each one returns from createQuery() when that statement is first acquired, so a broken query
   * shows up at its first use, not during construction.
   */
  public OrderDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.extraInsertAdapter = new EntityInsertionAdapter<ExtraDraft>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, so an entity that still holds the default 0
        // is inserted with a NULL id rather than an id of 0. A nonzero id is written as given, and
        // under OR REPLACE a row that conflicts with it on a unique key is replaced. The id
        // reported back is the rowid SQLite actually used.
        return "INSERT OR REPLACE INTO `extra` (`id`,`ticket_id`,`type`,`value`,`name`,`price`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ExtraDraft value) {
        bindExtra(stmt, value);
      }

      protected void bindExtra(SupportSQLiteStatement stmt, ExtraDraft value) {
        // Positions 1 to 6 must follow the column list of the INSERT above exactly; moving a
        // column there without moving its bind here silently stores values in the wrong columns.
        stmt.bindLong(1, value.getRowId());
        // The ticket_id column is filled from getTimestamp(), and fetchExtrasOf reads that column
        // back into setTimestamp(). For example, an extra saved with getTimestamp() of 12 is
        // returned by fetchExtrasOf(12) and removed by fetchTicketExtraIds(12).
        stmt.bindLong(2, value.getTimestamp());
        // type, name and price go through bindString with no null branch, so these fields must be
        // non-null; the framework rejects a null string bind instead of storing SQL NULL.
        stmt.bindString(3, value.getType());
        // value is a number in this table and is bound with bindLong; fetchExtrasOf reads it back
        // with getInt.
        stmt.bindLong(4, value.getValue());
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getPrice());
      }
    };
    this.orderPdfInsertAdapter = new EntityInsertionAdapter<TicketFile>(__db) {
      @Override
      protected String createQuery() {
        // order_pdf has no nullif wrapper, so order_id is stored exactly as bound, including 0,
        // and under OR REPLACE a row that conflicts with it on a unique key is replaced.
        return "INSERT OR REPLACE INTO `order_pdf` (`order_id`,`pdf`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TicketFile value) {
        bindTicketFile(stmt, value);
      }

      protected void bindTicketFile(SupportSQLiteStatement stmt, TicketFile value) {
        // The TicketFile id fills order_id, which is the key loadOrder and the per-order PDF
        // delete look rows up by.
        stmt.bindLong(1, value.getId());
        // The whole file is stored in one row as a blob and handed back by loadOrder as the same
        // bytes.
        stmt.bindBlob(2, value.getData());
      }
    };
    this.orderInsertAdapter = new EntityInsertionAdapter<OrderDraft>(__db) {
      @Override
      protected String createQuery() {
        // 36 columns and 36 placeholders; bindOrder fills every position from 1 to 36 in this same
        // order, so any column added here needs a matching bind there and a matching read in both
        // order readers.
        return "INSERT OR REPLACE INTO `order` (`id`,`start_station_id`,`end_station_id`,`start_datetime`,`end_datetime`,`valid_from`,`valid_to`,`can_be_returned`,`can_be_exchanged`,`can_be_exchanged_with_new_name`,`brand_ids`,`changes`,`price`,`returnable_price`,`status`,`connection_id`,`payment_id`,`payment_method`,`is_season`,`name`,`is_zonal`,`is_network`,`is_renewable`,`is_regiocard`,`is_return_booking_available`,`is_travel_plan_available`,`refund_info`,`is_refund_amount_unknown`,`has_invoices`,`can_create_invoice`,`is_pdf_only`,`luggage_plus_id`,`is_wallet_pass_available`,`status_displayable`,`additional_status_info`,`is_displayable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OrderDraft value) {
        bindOrder(stmt, value);
      }

      protected void bindOrder(SupportSQLiteStatement stmt, OrderDraft value) {
        // The order id is bound without nullif, so the caller's id, 0 included, becomes the stored
        // key.
        stmt.bindLong(1, value.getId());
        // Nullable Long fields get an explicit bindNull; calling bindLong with a null Long would
        // unbox it and throw a NullPointerException.
        if (value.getStartStationId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStartStationId());
        }
        if (value.getEndStationId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEndStationId());
        }
        // Date-time and validity values are stored as the strings the model holds; nothing here
        // parses or reformats them.
        stmt.bindString(4, value.getStartDatetime());
        stmt.bindString(5, value.getEndDatetime());
        stmt.bindString(6, value.getValidFrom());
        stmt.bindString(7, value.getValidTo());
        // Booleans are stored as 1 or 0. Both readers treat any nonzero value as true, so the
        // round trip keeps the flag.
        final int _tmp = value.getCanBeReturned() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.getCanBeExchanged() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2 = value.getCanBeExchangedWithNewName() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The brand id list becomes one text value; the same converter's decode rebuilds the list
        // when the order is read back.
        final String _tmp_3 = brandIdsConverter.encode(value.getBrandIds());
        stmt.bindString(11, _tmp_3);
        // changes is a nullable Integer, so a missing value is stored as SQL NULL and read back as
        // null rather than 0.
        if (value.getChanges() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getChanges());
        }
        stmt.bindString(13, value.getPrice());
        stmt.bindString(14, value.getReturnablePrice());
        stmt.bindString(15, value.getStatus());
        stmt.bindLong(16, value.getConnectionId());
        stmt.bindLong(17, value.getPaymentId());
        // payment_method may be absent and then stays NULL in the row.
        if (value.getPaymentMethod() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaymentMethod());
        }
        final int _tmp_4 = value.getSeason() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        stmt.bindString(20, value.getName());
        final int _tmp_5 = value.getZonal() ? 1 : 0;
        stmt.bindLong(21, _tmp_5);
        final int _tmp_6 = value.getNetwork() ? 1 : 0;
        stmt.bindLong(22, _tmp_6);
        final int _tmp_7 = value.getRenewable() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        final int _tmp_8 = value.getRegioCard() ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        final int _tmp_9 = value.getReturnBookingAvailable() ? 1 : 0;
        stmt.bindLong(25, _tmp_9);
        final int _tmp_10 = value.getTravelPlanAvailable() ? 1 : 0;
        stmt.bindLong(26, _tmp_10);
        // refund_info may be absent and then stays NULL in the row.
        if (value.getRefundInfo() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRefundInfo());
        }
        final int _tmp_11 = value.getRefundAmountUnknown() ? 1 : 0;
        stmt.bindLong(28, _tmp_11);
        final int _tmp_12 = value.getHasInvoices() ? 1 : 0;
        stmt.bindLong(29, _tmp_12);
        final int _tmp_13 = value.getCanCreateInvoice() ? 1 : 0;
        stmt.bindLong(30, _tmp_13);
        final int _tmp_14 = value.getPdfOnly() ? 1 : 0;
        stmt.bindLong(31, _tmp_14);
        // Position 32 is the luggage_plus_id column and takes getNameOnTicket(); both order
        // readers put that column back through setNameOnTicket(), so the value round-trips under
        // that accessor pair.
        if (value.getNameOnTicket() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getNameOnTicket());
        }
        // Position 33 is the is_wallet_pass_available column and takes getSelected(); both readers
        // restore it through setSelected().
        final int _tmp_15 = value.getSelected() ? 1 : 0;
        stmt.bindLong(33, _tmp_15);
        if (value.getStatusDisplayable() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getStatusDisplayable());
        }
        // status_displayable and additional_status_info are both optional text and become SQL NULL
        // when absent.
        if (value.getAdditionalStatusInfo() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAdditionalStatusInfo());
        }
        // Position 36 is the last placeholder; a 37th bind would fail because the INSERT only
        // declares 36.
        final int _tmp_16 = value.getDisplayable() ? 1 : 0;
        stmt.bindLong(36, _tmp_16);
      }
    };
    this.ptuInsertAdapter = new EntityInsertionAdapter<PtuDraft>(__db) {
      @Override
      protected String createQuery() {
        // As for extras, nullif turns a zero row id into NULL, so a fresh PtuDraft is stored with
        // a NULL id and the id SQLite used is reported back through saveExtras.
        return "INSERT OR REPLACE INTO `ptu` (`id`,`ticket_id`,`type`,`value`,`rate`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final PtuDraft value) {
        bindPtu(stmt, value);
      }

      protected void bindPtu(SupportSQLiteStatement stmt, PtuDraft value) {
        // getRowId() fills id and getTimestamp() fills ticket_id; fetchPtusOf reverses this
        // mapping, so a ptu saved with getTimestamp() of 5 is listed by fetchPtusOf(5).
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindString(3, value.getType());
        // Here value is text and is bound with bindString, unlike the numeric value column of
        // extra.
        stmt.bindString(4, value.getValue());
        stmt.bindString(5, value.getRate());
      }
    };
    this.seatPreferenceInsertAdapter = new EntityInsertionAdapter<SeatPreference>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `seat_preference` (`id`,`seats_reservation_id`,`compartment_type_id`,`placement_ids`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SeatPreference value) {
        java.util.Objects.requireNonNull(value);
        bindSeatPreference(stmt, null);
      }

      // Binding this entity always fails with a NullPointerException.
      protected void bindSeatPreference(SupportSQLiteStatement stmt, SeatPreference value) {
        throw null;
      }
    };
    this.seatReservationInsertAdapter = new EntityInsertionAdapter<SeatReservation>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `seat_reservation` (`id`,`seats_reservation_id`,`carriage_nr`,`seat_nr`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SeatReservation value) {
        java.util.Objects.requireNonNull(value);
        bindReservation(stmt, null);
      }

      // Binding this entity always fails with a NullPointerException.
      protected void bindReservation(SupportSQLiteStatement stmt, SeatReservation value) {
        throw null;
      }
    };
    this.seatsReservationInsertAdapter = new EntityInsertionAdapter<SeatsReservation>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `seats_reservation` (`id`,`order_id`,`train_nr`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SeatsReservation value) {
        java.util.Objects.requireNonNull(value);
        bindSeatsReservation(stmt, null);
      }

      // Binding this entity always fails with a NullPointerException.
      protected void bindSeatsReservation(SupportSQLiteStatement stmt, SeatsReservation value) {
        throw null;
      }
    };
    this.sectionInsertAdapter = new EntityInsertionAdapter<SectionDraft>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a zero row id into NULL; any other id is written as given and may replace a
        // row that conflicts with it on a unique key.
        return "INSERT OR REPLACE INTO `section` (`id`,`ticket_id`,`start_station_name`,`end_station_name`,`relation`,`brand`,`brand_short`,`train_class`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final SectionDraft value) {
        bindSection(stmt, value);
      }

      protected void bindSection(SupportSQLiteStatement stmt, SectionDraft value) {
        // id comes from getRowId() and ticket_id from getTimestamp(); fetchSectionsOf reads them
        // back the same way, so a section saved with getTimestamp() of 9 is returned by
        // fetchSectionsOf(9).
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getTimestamp());
        // Every section text field is bound without a null branch, so all six must be non-null.
        stmt.bindString(3, value.getStartStationName());
        stmt.bindString(4, value.getEndStationName());
        stmt.bindString(5, value.getRelation());
        stmt.bindString(6, value.getBrand());
        stmt.bindString(7, value.getBrandShort());
        stmt.bindString(8, value.getTrainClass());
      }
    };
    this.travelSummaryLegInsertAdapter = new EntityInsertionAdapter<TravelSummaryLeg>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `travel_summary_leg` (`id`,`order_id`,`train_brand_id`,`train_nr`,`train_name`,`train_icon`,`origin_station_name`,`destination_station_name`,`train_final_station_name`,`departure`,`arrival`,`departure_platform`,`departure_track`,`arrival_platform`,`arrival_track`,`no_reservation_message`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TravelSummaryLeg value) {
        java.util.Objects.requireNonNull(value);
        bindLeg(stmt, null);
      }

      // Binding this entity always fails with a NullPointerException.
      protected void bindLeg(SupportSQLiteStatement stmt, TravelSummaryLeg value) {
        throw null;
      }
    };
    this.travelSummaryReservationInsertAdapter = new EntityInsertionAdapter<TravelSummaryReservation>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `travel_summary_reservation` (`id`,`travel_summary_leg_id`,`place_type_category_key`,`carriage_nr`,`compartment_type_name`,`travel_class`,`place_numbers`,`place_placements`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TravelSummaryReservation value) {
        java.util.Objects.requireNonNull(value);
        bindTravelReservation(stmt, null);
      }

      // Binding this entity always fails with a NullPointerException.
      protected void bindTravelReservation(SupportSQLiteStatement stmt, TravelSummaryReservation value) {
        throw null;
      }
    };
    this.ticketInsertAdapter = new EntityInsertionAdapter<TicketSnapshot>(__db) {
      @Override
      protected String createQuery() {
        // 49 columns and 49 placeholders with no nullif, so the ticket id is stored as given;
        // bindTicket fills positions 1 to 49 in this order and fetchTicketsOf reads the same
        // columns by name.
        return "INSERT OR REPLACE INTO `ticket` (`id`,`order_id`,`price`,`total_price`,`distance`,`tariff_name`,`discount_id`,`offer_info`,`normal_passengers_info`,`normal_passengers_count`,`discounted_passengers_info`,`discounted_passengers_count`,`discount_code`,`valid_from`,`valid_to`,`purchase_date`,`emergency_code`,`owner_name`,`owner_document_number`,`owner_document_type_id`,`serial_number`,`verification_token`,`base64_img`,`start_station_id`,`end_station_id`,`carrier_id`,`carrier_name`,`train_class`,`start_datetime`,`end_datetime`,`combined_info`,`via_info`,`is_network`,`is_season`,`is_return`,`is_zonal`,`extract`,`seats_info`,`bike_info`,`bus_info`,`document_notice`,`full_extract`,`company_codes`,`start_station_name`,`end_station_name`,`issuer_name`,`issuer_nip`,`discounts_extract`,`discount_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TicketSnapshot value) {
        bindTicket(stmt, value);
      }

      protected void bindTicket(SupportSQLiteStatement stmt, TicketSnapshot value) {
        // The ticket id goes in unchanged, so saving a ticket with an id already present replaces
        // the row that conflicts with it under OR REPLACE.
        stmt.bindLong(1, value.getId());
        // order_id is filled from getSnapshotTime(), and fetchTicketsOf both filters on and reads
        // back that column. A ticket saved with getSnapshotTime() of 77 is listed by
        // fetchTicketsOf(77), and the order-id-list deletes match it when 77 is in the list.
        stmt.bindLong(2, value.getSnapshotTime());
        stmt.bindString(3, value.getPrice());
        stmt.bindString(4, value.getTotalPrice());
        // distance is a nullable Integer and is stored as SQL NULL when absent.
        if (value.getDistance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDistance());
        }
        stmt.bindString(6, value.getTariffName());
        // The discount id is a plain number bound with bindLong and read back with getInt.
        stmt.bindLong(7, value.getDiscountId());
        stmt.bindString(8, value.getOfferInfo());
        stmt.bindString(9, value.getNormalPassengersInfo());
        stmt.bindLong(10, value.getNormalPassengersCount());
        stmt.bindString(11, value.getDiscountedPassengersInfo());
        stmt.bindLong(12, value.getDiscountedPassengersCount());
        // discount_code is optional and stays NULL when absent.
        if (value.getDiscountCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDiscountCode());
        }
        stmt.bindString(14, value.getValidFrom());
        stmt.bindString(15, value.getValidTo());
        stmt.bindString(16, value.getPurchaseDate());
        // emergency_code is optional and stays NULL when absent.
        if (value.getEmergencyCode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEmergencyCode());
        }
        stmt.bindString(18, value.getOwnerName());
        stmt.bindString(19, value.getOwnerDocumentNumber());
        // The owner document type is a numeric id, read back with getInt.
        stmt.bindLong(20, value.getOwnerDocumentTypeId());
        stmt.bindString(21, value.getSerialNumber());
        stmt.bindString(22, value.getVerificationToken());
        // The image is stored as the base64 text the model holds; no decoding happens here.
        stmt.bindString(23, value.getBase64Img());
        stmt.bindLong(24, value.getStartStationId());
        stmt.bindLong(25, value.getEndStationId());
        stmt.bindLong(26, value.getCarrierId());
        stmt.bindString(27, value.getCarrierName());
        // train_class is optional on tickets, unlike in the section table where it is always bound
        // as a string.
        if (value.getTrainClass() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getTrainClass());
        }
        stmt.bindString(29, value.getStartDatetime());
        stmt.bindString(30, value.getEndDatetime());
        stmt.bindString(31, value.getCombinedInfo());
        stmt.bindString(32, value.getViaInfo());
        // Each ticket flag is stored as 1 or 0 and read back as true for any nonzero value.
        final int _tmp = value.isNetwork() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        final int _tmp_1 = value.isSeason() ? 1 : 0;
        stmt.bindLong(34, _tmp_1);
        final int _tmp_2 = value.isReturn() ? 1 : 0;
        stmt.bindLong(35, _tmp_2);
        final int _tmp_3 = value.isZonal() ? 1 : 0;
        stmt.bindLong(36, _tmp_3);
        stmt.bindString(37, value.getExtract());
        stmt.bindString(38, value.getSeatsInfo());
        stmt.bindString(39, value.getBikeInfo());
        stmt.bindString(40, value.getBusInfo());
        // document_notice is a boolean flag stored as 1 or 0 even though it sits among the text
        // columns.
        final int _tmp_4 = value.isDocumentNotice() ? 1 : 0;
        stmt.bindLong(41, _tmp_4);
        stmt.bindString(42, value.getFullExtract());
        stmt.bindString(43, value.getCompanyCodes());
        // Start and end station names are optional here and become SQL NULL when absent.
        if (value.getStartStationName() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getStartStationName());
        }
        if (value.getEndStationName() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getEndStationName());
        }
        stmt.bindString(46, value.getIssuerName());
        stmt.bindString(47, value.getIssuerNip());
        stmt.bindString(48, value.getDiscountsExtract());
        // discount_price is the last column and the only optional price field.
        if (value.getDiscountPrice() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getDiscountPrice());
        }
      }
    };
    this.ticketOwnerInsertAdapter = new EntityInsertionAdapter<TicketOwnerSnapshot>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an owner id of 0 into NULL, so a new owner is stored with a NULL id and
        // saveTicketOwners reports the id SQLite used.
        return "INSERT OR REPLACE INTO `ticket_owner` (`id`,`order_id`,`ticket_ids`,`first_name`,`last_name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final TicketOwnerSnapshot value) {
        bindOwner(stmt, value);
      }

      protected void bindOwner(SupportSQLiteStatement stmt, TicketOwnerSnapshot value) {
        // getOwnerId() fills id and getSnapshotTime() fills order_id; fetchTicketOwnersOf filters
        // on that column and reads it back into setSnapshotTime().
        stmt.bindLong(1, value.getOwnerId());
        stmt.bindLong(2, value.getSnapshotTime());
        // The owner's list of ticket ids is flattened into one text value by the shared converter,
        // and the same converter's decode rebuilds it on read.
        final String _tmp = ticketIdsConverter.encode(value.getTicketIds());
        stmt.bindString(3, _tmp);
        stmt.bindString(4, value.getFirstName());
        stmt.bindString(5, value.getLastName());
      }
    };
    this.deleteOrderPdfByOrderIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_pdf WHERE order_id = ?";
        return _query;
      }
    };
    this.deleteAllOrderPdfStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM order_pdf";
        return _query;
      }
    };
    this.deleteAllExtrasStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM extra";
        return _query;
      }
    };
    this.deleteAllTravelSummaryLegsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM travel_summary_leg";
        return _query;
      }
    };
    this.deleteAllTravelSummaryReservationsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM travel_summary_reservation";
        return _query;
      }
    };
    this.deleteExtrasByTicketIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM extra WHERE ticket_id = ?";
        return _query;
      }
    };
    this.deleteAllOrdersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // order is an SQL keyword, so the table name has to be quoted in backticks for SQLite to
        // read it as an identifier; every statement on this table does the same.
        final String _query = "DELETE FROM `order`";
        return _query;
      }
    };
    this.deleteAllPtusStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ptu";
        return _query;
      }
    };
    this.deletePtusByTicketIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ptu WHERE ticket_id = ?";
        return _query;
      }
    };
    this.deleteAllSeatPreferencesStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seat_preference";
        return _query;
      }
    };
    this.deleteSeatPreferencesBySeatsReservationIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seat_preference WHERE seats_reservation_id = ?";
        return _query;
      }
    };
    this.deleteAllSeatReservationsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seat_reservation";
        return _query;
      }
    };
    this.deleteSeatReservationsBySeatsReservationIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seat_reservation WHERE seats_reservation_id = ?";
        return _query;
      }
    };
    this.deleteAllSeatsReservationsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seats_reservation";
        return _query;
      }
    };
    this.deleteSeatsReservationsByOrderIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM seats_reservation WHERE order_id = ?";
        return _query;
      }
    };
    this.deleteAllSectionsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM section";
        return _query;
      }
    };
    this.deleteSectionsByTicketIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM section WHERE ticket_id = ?";
        return _query;
      }
    };
    this.deleteTicketOwnersByOrderIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_owner WHERE order_id = ?";
        return _query;
      }
    };
    this.deleteAllTicketsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket";
        return _query;
      }
    };
    this.deleteAllTicketOwnersStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_owner";
        return _query;
      }
    };
    this.setOrderInvoiceFlagsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both flags change in one statement, and the WHERE clause limits the update to the order
        // whose id is bound to the parameter.
        final String _query = "UPDATE `order` SET can_create_invoice = 0, has_invoices = 1 WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections; adding to it throws
   * UnsupportedOperationException, and the raw List type leaves element types unchecked.
   */
  public static List newEmptyList() {
    return Collections.emptyList();
  }

  /**
   * Inserts all sections in one transaction and emits their row ids in input order. An empty list
   * emits an empty list. If any insert throws, setTransactionSuccessful is skipped, endTransaction
   * rolls back the rows already inserted in this batch, and the Single emits the error.
   */
  @Override
  protected Single<List<Long>> saveSections(final List<SectionDraft> sections) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        // The transaction makes the batch all-or-nothing: without it, a failure on the third
        // section would leave the first two stored.
        database.beginTransaction();
        try {
          final List<Long> _result = sectionInsertAdapter.insertAndReturnIdsList(sections);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of order_pdf and emits how many rows were removed, 0 when the table was
   * already empty. Because the Single is cold, each subscription runs the delete again.
   */
  @Override
  public Single<Integer> fetchAllOrderIds() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        // The shared statement is acquired before the outer try and released in its finally, after
        // endTransaction has run, so it is handed back for reuse whether the delete succeeds or
        // throws.
        final SupportSQLiteStatement _stmt = deleteAllOrderPdfStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the DELETE affected; that count,
            // boxed, is the Single's value.
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllOrderPdfStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Inserts one ticket in its own transaction and emits the rowid SQLite reports for that insert.
   * A failed insert rolls back and surfaces as the Single's error.
   */
  @Override
  protected Single<Long> saveTicket(final TicketSnapshot ticket) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final Long _result = ticketInsertAdapter.insertAndReturnId(ticket);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of the extra table and emits the number of rows removed.
   */
  @Override
  protected Single<Integer> fetchAllTickets() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllExtrasStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllExtrasStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Inserts all ticket owners in one transaction and emits their row ids in input order; a failure
   * on any owner rolls back the whole batch.
   */
  @Override
  protected Single<List<Long>> saveTicketOwners(final List<TicketOwnerSnapshot> owners) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          final List<Long> _result = ticketOwnerInsertAdapter.insertAndReturnIdsList(owners);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the extras of every ticket that belongs to one of the given orders and emits how many
   * extras were removed. It finds extras only through ticket.order_id, so it has to run before
   * deleteExtrasBy deletes those tickets; run afterwards, the subselect yields no ids and the
   * extras stay. An empty list matches nothing, and a null element fails on unboxing before the
   * transaction starts.
   */
  @Override
  protected Single<Integer> deleteTicketOwners(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        // The SQL is rebuilt on every call because the number of placeholders depends on the list
        // size. For orderIds [3, 8] the inner clause ends as order_id IN (?,?)), with 3 bound at
        // index 1 and 8 at index 2.
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("\n");
        _sb.append("            DELETE FROM extra WHERE ticket_id IN");
        _sb.append("\n");
        _sb.append("                (SELECT id FROM ticket WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append("))                ");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        // This statement is compiled for this one call rather than taken from a shared statement,
        // since its text changes with the list length.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // SQLite parameters are 1-based, so the index starts at 1 and advances once per list
        // element.
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the extras whose ticket_id equals the given id and emits the number removed; a ticket
   * with no extras yields 0.
   */
  @Override
  protected Single<Integer> fetchTicketExtraIds(final long ticketId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteExtrasByTicketIdStatement.acquire();
        int _argIndex = 1;
        // The id is bound before the try block, onto the shared statement that the finally below
        // hands back.
        _stmt.bindLong(_argIndex, ticketId);
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteExtrasByTicketIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes every row of the order table and emits how many were removed.
   */
  @Override
  protected Single<Integer> fetchAllOrders() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllOrdersStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllOrdersStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the orders whose ids are in the list and emits the count removed; for [4, 6] the SQL
   * is DELETE FROM `order` WHERE id IN (?,?). The child deletes find their rows through ticket,
   * seats_reservation or travel_summary_leg rather than through this table, so this one can run
   * before or after them.
   */
  @Override
  protected Single<Integer> deleteExtras(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM `order` WHERE id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of the ptu table and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchAllPtus() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllPtusStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllPtusStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the ptu rows of every ticket that belongs to one of the given orders and emits the
   * count. Like the extras delete, it finds rows through ticket.order_id, so it must run before
   * deleteExtrasBy removes those tickets; an empty list matches nothing.
   */
  @Override
  protected Single<Integer> deleteSections(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("\n");
        _sb.append("            DELETE FROM ptu WHERE ticket_id IN");
        _sb.append("\n");
        _sb.append("                (SELECT id FROM ticket WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append("))                ");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the ptu rows whose ticket_id equals the given id and emits the number removed, 0 when
   * the ticket had none.
   */
  @Override
  protected Single<Integer> fetchPtuIds(final long ticketId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deletePtusByTicketIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, ticketId);
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deletePtusByTicketIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes every row of seat_preference and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchAllSections() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllSeatPreferencesStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllSeatPreferencesStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the seat preferences of every seats_reservation row that belongs to one of the given
   * orders and emits the count. It reaches them through seats_reservation.order_id, so it must run
   * before deletePtus removes those seats_reservation rows.
   */
  @Override
  protected Single<Integer> deleteOrderTickets(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("\n");
        _sb.append("            DELETE FROM seat_preference WHERE seats_reservation_id IN");
        _sb.append("\n");
        _sb.append("                (SELECT id FROM seats_reservation WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append("))                ");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of seat_reservation and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchAllExtraIds() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllSeatReservationsStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllSeatReservationsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the seat reservations of every seats_reservation row that belongs to one of the given
   * orders and emits the count. Like the seat preference delete, it must run before deletePtus
   * clears the seats_reservation rows it selects through.
   */
  @Override
  protected Single<Integer> deleteOrderSections(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("\n");
        _sb.append("            DELETE FROM seat_reservation WHERE seats_reservation_id IN");
        _sb.append("\n");
        _sb.append("                (SELECT id FROM seats_reservation WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append("))                ");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of seats_reservation and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchAllTicketIds() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllSeatsReservationsStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllSeatsReservationsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the seats_reservation rows of the given orders and emits the count; for [2] the SQL is
   * DELETE FROM seats_reservation WHERE order_id IN (?). Run it after the seat preference and seat
   * reservation deletes, which find their rows through this table.
   */
  @Override
  protected Single<Integer> deletePtus(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM seats_reservation WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of the section table and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchAllOwners() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllSectionsStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllSectionsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the sections of every ticket that belongs to one of the given orders and emits the
   * count. It finds them through ticket.order_id, so it must run before deleteExtrasBy removes
   * those tickets.
   */
  @Override
  protected Single<Integer> deleteTickets(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("\n");
        _sb.append("            DELETE FROM section WHERE ticket_id IN");
        _sb.append("\n");
        _sb.append("                (SELECT id FROM ticket WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append("))                ");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes the sections whose ticket_id equals the given id and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchSectionIds(final long ticketId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteSectionsByTicketIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, ticketId);
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteSectionsByTicketIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes every row of ticket_owner and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchAllOwnerIds() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllTicketOwnersStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllTicketOwnersStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the owners whose order_id equals the given value and emits the count. Because
   * bindOwner fills order_id from getSnapshotTime(), these are the owners that were saved with
   * that snapshot time, for example all owners saved with 31 when called with 31.
   */
  @Override
  protected Single<Integer> fetchSavedTicketOwnersBySnapshot(final long orderId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteTicketOwnersByOrderIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, orderId);
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteTicketOwnersByOrderIdStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the owners of the given orders in one statement and emits the count. It filters on
   * ticket_owner.order_id directly, so it does not depend on any other table still holding rows.
   */
  @Override
  protected Single<Integer> deleteOwners(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM ticket_owner WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of the ticket table and emits the number removed.
   */
  @Override
  protected Single<Integer> fetchAllPtuIds() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllTicketsStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllTicketsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the tickets of the given orders and emits the count. The extras, ptu and section
   * deletes for the same list select through ticket.order_id, so run this one after all three or
   * their rows stay behind.
   */
  @Override
  protected Single<Integer> deleteExtrasBy(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM ticket WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of travel_summary_leg and emits the number removed.
   */
  @Override
  protected Single<Integer> checkSeatsAvailable() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllTravelSummaryLegsStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllTravelSummaryLegsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the travel summary legs of the given orders and emits the count. The reservation
   * delete in deleteOrdersBy finds its rows through these legs, so run it before this one.
   */
  @Override
  protected Single<Integer> deleteSectionsBy(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM travel_summary_leg WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Deletes every row of travel_summary_reservation and emits the number removed.
   */
  @Override
  protected Single<Integer> checkPaymentsOk() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final SupportSQLiteStatement _stmt = deleteAllTravelSummaryReservationsStatement.acquire();
        try {
          database.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteAllTravelSummaryReservationsStatement.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes the travel summary reservations of every leg that belongs to one of the given orders
   * and emits the count. It selects through travel_summary_leg.order_id, so it must run before
   * deleteSectionsBy removes those legs.
   */
  @Override
  protected Single<Integer> deleteOrdersBy(final List<Long> orderIds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("\n");
        _sb.append("            DELETE FROM travel_summary_reservation WHERE travel_summary_leg_id IN");
        _sb.append("\n");
        _sb.append("                (SELECT id FROM travel_summary_leg WHERE order_id IN (");
        final int _inputSize = orderIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append("))                ");
        _sb.append("\n");
        _sb.append("        ");
        final String _sql = _sb.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        for (Long _item : orderIds) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Loads every row of the order table as an OrderDraft, in the order SQLite returns them, since
   * the query has no ORDER BY. An empty table emits an empty list, not an error. Only order
   * columns are read; tickets and other child rows need their own fetches.
   */
  @Override
  protected Single<List<OrderDraft>> fetchAllOrdersWithTickets() {
    final String _sql = "SELECT * FROM `order`";
    @SuppressWarnings("UnnecessaryLocalVariable")
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query object is acquired when this method is called, while the cursor work runs only on
    // subscription; finalize() hands the query back once the Callable is garbage collected, so it
    // is released even if nothing ever subscribes.
    return RxRoom.createSingle(
        new Callable<List<OrderDraft>>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public List<OrderDraft> call() {
            // Runs the query directly against the database with no cancellation signal; the
            // finally below closes the cursor whether mapping succeeds or throws.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              // Column positions are looked up by name once before the loop, so the column order
              // of SELECT * does not matter. A missing column throws here, before any row is
              // mapped.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_id");
              final int _cursorIndexOfEndStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_id");
              final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
              final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
              final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
              final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to");
              final int _cursorIndexOfCanBeReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_returned");
              final int _cursorIndexOfCanBeExchanged = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_exchanged");
              final int _cursorIndexOfCanBeExchangedWithNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_exchanged_with_new_name");
              final int _cursorIndexOfBrandIds = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_ids");
              final int _cursorIndexOfChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "changes");
              final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
              final int _cursorIndexOfReturnablePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "returnable_price");
              final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
              final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
              final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
              final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
              final int _cursorIndexOfIsSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "is_season");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfIsZonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zonal");
              final int _cursorIndexOfIsNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "is_network");
              final int _cursorIndexOfIsRenewable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_renewable");
              final int _cursorIndexOfIsRegiocard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_regiocard");
              final int _cursorIndexOfIsReturnBookingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_return_booking_available");
              final int _cursorIndexOfIsTravelPlanAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_travel_plan_available");
              final int _cursorIndexOfRefundInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_info");
              final int _cursorIndexOfIsRefundAmountUnknown = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refund_amount_unknown");
              final int _cursorIndexOfHasInvoices = CursorUtil.getColumnIndexOrThrow(_cursor, "has_invoices");
              final int _cursorIndexOfCanCreateInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_invoice");
              final int _cursorIndexOfIsPdfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_only");
              final int _cursorIndexOfLuggagePlusId = CursorUtil.getColumnIndexOrThrow(_cursor, "luggage_plus_id");
              final int _cursorIndexOfIsWalletPassAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wallet_pass_available");
              final int _cursorIndexOfStatusDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "status_displayable");
              final int _cursorIndexOfAdditionalStatusInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_status_info");
              final int _cursorIndexOfIsDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_displayable");
              // The list is sized from the cursor's row count so it does not grow while rows are
              // added.
              final List<OrderDraft> _result = new ArrayList<OrderDraft>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final OrderDraft _item;
                _item = new OrderDraft();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final Long _tmpStartStationId;
                // Each nullable column is checked with isNull first; getLong on a NULL would give
                // 0 and lose the difference between a missing station and station 0.
                if (_cursor.isNull(_cursorIndexOfStartStationId)) {
                  _tmpStartStationId = null;
                } else {
                  _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
                }
                _item.setStartStationId(_tmpStartStationId);
                final Long _tmpEndStationId;
                if (_cursor.isNull(_cursorIndexOfEndStationId)) {
                  _tmpEndStationId = null;
                } else {
                  _tmpEndStationId = _cursor.getLong(_cursorIndexOfEndStationId);
                }
                _item.setEndStationId(_tmpEndStationId);
                final String _tmpStartDatetime;
                _tmpStartDatetime = _cursor.getString(_cursorIndexOfStartDatetime);
                _item.setStartDatetime(_tmpStartDatetime);
                final String _tmpEndDatetime;
                _tmpEndDatetime = _cursor.getString(_cursorIndexOfEndDatetime);
                _item.setEndDatetime(_tmpEndDatetime);
                final String _tmpValidFrom;
                _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
                _item.setValidFrom(_tmpValidFrom);
                final String _tmpValidTo;
                _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
                _item.setValidTo(_tmpValidTo);
                final boolean _tmpCanBeReturned;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCanBeReturned);
                // Any nonzero stored value reads as true, matching the 1 or 0 that bindOrder
                // writes.
                _tmpCanBeReturned = _tmp != 0;
                _item.setCanBeReturned(_tmpCanBeReturned);
                final boolean _tmpCanBeExchanged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCanBeExchanged);
                _tmpCanBeExchanged = _tmp_1 != 0;
                _item.setCanBeExchanged(_tmpCanBeExchanged);
                final boolean _tmpCanBeExchangedWithNewName;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeExchangedWithNewName);
                _tmpCanBeExchangedWithNewName = _tmp_2 != 0;
                _item.setCanBeExchangedWithNewName(_tmpCanBeExchangedWithNewName);
                final List<Integer> _tmpBrandIds;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfBrandIds);
                // The stored text is turned back into the brand id list by the same converter that
                // encoded it.
                _tmpBrandIds = brandIdsConverter.decode(_tmp_3);
                _item.setBrandIds(_tmpBrandIds);
                final Integer _tmpChanges;
                if (_cursor.isNull(_cursorIndexOfChanges)) {
                  _tmpChanges = null;
                } else {
                  _tmpChanges = _cursor.getInt(_cursorIndexOfChanges);
                }
                _item.setChanges(_tmpChanges);
                final String _tmpPrice;
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                final String _tmpReturnablePrice;
                _tmpReturnablePrice = _cursor.getString(_cursorIndexOfReturnablePrice);
                _item.setReturnablePrice(_tmpReturnablePrice);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final long _tmpConnectionId;
                _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnectionId(_tmpConnectionId);
                final long _tmpPaymentId;
                _tmpPaymentId = _cursor.getLong(_cursorIndexOfPaymentId);
                _item.setPaymentId(_tmpPaymentId);
                final String _tmpPaymentMethod;
                if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                  _tmpPaymentMethod = null;
                } else {
                  _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                }
                _item.setPaymentMethod(_tmpPaymentMethod);
                final boolean _tmpIsSeason;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSeason);
                _tmpIsSeason = _tmp_4 != 0;
                _item.setSeason(_tmpIsSeason);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final boolean _tmpIsZonal;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsZonal);
                _tmpIsZonal = _tmp_5 != 0;
                _item.setZonal(_tmpIsZonal);
                final boolean _tmpIsNetwork;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsNetwork);
                _tmpIsNetwork = _tmp_6 != 0;
                _item.setNetwork(_tmpIsNetwork);
                final boolean _tmpIsRenewable;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsRenewable);
                _tmpIsRenewable = _tmp_7 != 0;
                _item.setRenewable(_tmpIsRenewable);
                final boolean _tmpIsRegiocard;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsRegiocard);
                _tmpIsRegiocard = _tmp_8 != 0;
                _item.setRegioCard(_tmpIsRegiocard);
                final boolean _tmpIsReturnBookingAvailable;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsReturnBookingAvailable);
                _tmpIsReturnBookingAvailable = _tmp_9 != 0;
                _item.setReturnBookingAvailable(_tmpIsReturnBookingAvailable);
                final boolean _tmpIsTravelPlanAvailable;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsTravelPlanAvailable);
                _tmpIsTravelPlanAvailable = _tmp_10 != 0;
                _item.setTravelPlanAvailable(_tmpIsTravelPlanAvailable);
                final String _tmpRefundInfo;
                if (_cursor.isNull(_cursorIndexOfRefundInfo)) {
                  _tmpRefundInfo = null;
                } else {
                  _tmpRefundInfo = _cursor.getString(_cursorIndexOfRefundInfo);
                }
                _item.setRefundInfo(_tmpRefundInfo);
                final boolean _tmpIsRefundAmountUnknown;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsRefundAmountUnknown);
                _tmpIsRefundAmountUnknown = _tmp_11 != 0;
                _item.setRefundAmountUnknown(_tmpIsRefundAmountUnknown);
                final boolean _tmpHasInvoices;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfHasInvoices);
                _tmpHasInvoices = _tmp_12 != 0;
                _item.setHasInvoices(_tmpHasInvoices);
                final boolean _tmpCanCreateInvoice;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfCanCreateInvoice);
                _tmpCanCreateInvoice = _tmp_13 != 0;
                _item.setCanCreateInvoice(_tmpCanCreateInvoice);
                final boolean _tmpIsPdfOnly;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsPdfOnly);
                _tmpIsPdfOnly = _tmp_14 != 0;
                _item.setPdfOnly(_tmpIsPdfOnly);
                final String _tmpLuggagePlusId;
                if (_cursor.isNull(_cursorIndexOfLuggagePlusId)) {
                  _tmpLuggagePlusId = null;
                } else {
                  _tmpLuggagePlusId = _cursor.getString(_cursorIndexOfLuggagePlusId);
                }
                // The luggage_plus_id column is restored through setNameOnTicket, mirroring bind
                // position 32 in bindOrder.
                _item.setNameOnTicket(_tmpLuggagePlusId);
                final boolean _tmpIsWalletPassAvailable;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsWalletPassAvailable);
                _tmpIsWalletPassAvailable = _tmp_15 != 0;
                // The is_wallet_pass_available column is restored through setSelected, mirroring
                // bind position 33 in bindOrder.
                _item.setSelected(_tmpIsWalletPassAvailable);
                final String _tmpStatusDisplayable;
                if (_cursor.isNull(_cursorIndexOfStatusDisplayable)) {
                  _tmpStatusDisplayable = null;
                } else {
                  _tmpStatusDisplayable = _cursor.getString(_cursorIndexOfStatusDisplayable);
                }
                _item.setStatusDisplayable(_tmpStatusDisplayable);
                final String _tmpAdditionalStatusInfo;
                if (_cursor.isNull(_cursorIndexOfAdditionalStatusInfo)) {
                  _tmpAdditionalStatusInfo = null;
                } else {
                  _tmpAdditionalStatusInfo = _cursor.getString(_cursorIndexOfAdditionalStatusInfo);
                }
                _item.setAdditionalStatusInfo(_tmpAdditionalStatusInfo);
                final boolean _tmpIsDisplayable;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsDisplayable);
                _tmpIsDisplayable = _tmp_16 != 0;
                _item.setDisplayable(_tmpIsDisplayable);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Loads the extras whose ticket_id equals the given id; the id is bound when the method is
   * called, not when the Single is subscribed. A ticket with no extras emits an empty list.
   */
  @Override
  protected Single<List<ExtraDraft>> fetchExtrasOf(final long ticketId) {
    final String _sql = "SELECT * FROM extra WHERE ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    return RxRoom.createSingle(
        new Callable<List<ExtraDraft>>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public List<ExtraDraft> call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              // The ticket_id column feeds setTimestamp, reversing bindExtra, so the value that
              // selected the row is the value each returned extra carries.
              final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
              final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
              final List<ExtraDraft> _result = new ArrayList<ExtraDraft>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final ExtraDraft _item;
                _item = new ExtraDraft();
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                _item.setRowId(_tmpRowId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final int _tmpValue;
                // value is read with getInt although bindExtra writes it with bindLong.
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpPrice;
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Loads the single order with the given id. A missing order does not emit null, which a Single
   * cannot carry; it ends with an EmptyResultSetException instead, so callers must handle that
   * error for unknown ids.
   */
  @Override
  protected Single<OrderDraft> fetchOrderWithTicketsIds(final long orderId) {
    final String _sql = "SELECT * FROM `order` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    return RxRoom.createSingle(
        new Callable<OrderDraft>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public OrderDraft call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_id");
              final int _cursorIndexOfEndStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_id");
              final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
              final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
              final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
              final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to");
              final int _cursorIndexOfCanBeReturned = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_returned");
              final int _cursorIndexOfCanBeExchanged = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_exchanged");
              final int _cursorIndexOfCanBeExchangedWithNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "can_be_exchanged_with_new_name");
              final int _cursorIndexOfBrandIds = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_ids");
              final int _cursorIndexOfChanges = CursorUtil.getColumnIndexOrThrow(_cursor, "changes");
              final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
              final int _cursorIndexOfReturnablePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "returnable_price");
              final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
              final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
              final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
              final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
              final int _cursorIndexOfIsSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "is_season");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfIsZonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zonal");
              final int _cursorIndexOfIsNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "is_network");
              final int _cursorIndexOfIsRenewable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_renewable");
              final int _cursorIndexOfIsRegiocard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_regiocard");
              final int _cursorIndexOfIsReturnBookingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_return_booking_available");
              final int _cursorIndexOfIsTravelPlanAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_travel_plan_available");
              final int _cursorIndexOfRefundInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_info");
              final int _cursorIndexOfIsRefundAmountUnknown = CursorUtil.getColumnIndexOrThrow(_cursor, "is_refund_amount_unknown");
              final int _cursorIndexOfHasInvoices = CursorUtil.getColumnIndexOrThrow(_cursor, "has_invoices");
              final int _cursorIndexOfCanCreateInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "can_create_invoice");
              final int _cursorIndexOfIsPdfOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pdf_only");
              final int _cursorIndexOfLuggagePlusId = CursorUtil.getColumnIndexOrThrow(_cursor, "luggage_plus_id");
              final int _cursorIndexOfIsWalletPassAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_wallet_pass_available");
              final int _cursorIndexOfStatusDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "status_displayable");
              final int _cursorIndexOfAdditionalStatusInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_status_info");
              final int _cursorIndexOfIsDisplayable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_displayable");
              final OrderDraft _result;
              // Only the first row is mapped; the id filter on the order table is expected to
              // match at most one row.
              if (_cursor.moveToFirst()) {
                _result = new OrderDraft();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final Long _tmpStartStationId;
                if (_cursor.isNull(_cursorIndexOfStartStationId)) {
                  _tmpStartStationId = null;
                } else {
                  _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
                }
                _result.setStartStationId(_tmpStartStationId);
                final Long _tmpEndStationId;
                if (_cursor.isNull(_cursorIndexOfEndStationId)) {
                  _tmpEndStationId = null;
                } else {
                  _tmpEndStationId = _cursor.getLong(_cursorIndexOfEndStationId);
                }
                _result.setEndStationId(_tmpEndStationId);
                final String _tmpStartDatetime;
                _tmpStartDatetime = _cursor.getString(_cursorIndexOfStartDatetime);
                _result.setStartDatetime(_tmpStartDatetime);
                final String _tmpEndDatetime;
                _tmpEndDatetime = _cursor.getString(_cursorIndexOfEndDatetime);
                _result.setEndDatetime(_tmpEndDatetime);
                final String _tmpValidFrom;
                _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
                _result.setValidFrom(_tmpValidFrom);
                final String _tmpValidTo;
                _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
                _result.setValidTo(_tmpValidTo);
                final boolean _tmpCanBeReturned;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCanBeReturned);
                _tmpCanBeReturned = _tmp != 0;
                _result.setCanBeReturned(_tmpCanBeReturned);
                final boolean _tmpCanBeExchanged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCanBeExchanged);
                _tmpCanBeExchanged = _tmp_1 != 0;
                _result.setCanBeExchanged(_tmpCanBeExchanged);
                final boolean _tmpCanBeExchangedWithNewName;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfCanBeExchangedWithNewName);
                _tmpCanBeExchangedWithNewName = _tmp_2 != 0;
                _result.setCanBeExchangedWithNewName(_tmpCanBeExchangedWithNewName);
                final List<Integer> _tmpBrandIds;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfBrandIds);
                _tmpBrandIds = brandIdsConverter.decode(_tmp_3);
                _result.setBrandIds(_tmpBrandIds);
                final Integer _tmpChanges;
                if (_cursor.isNull(_cursorIndexOfChanges)) {
                  _tmpChanges = null;
                } else {
                  _tmpChanges = _cursor.getInt(_cursorIndexOfChanges);
                }
                _result.setChanges(_tmpChanges);
                final String _tmpPrice;
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                _result.setPrice(_tmpPrice);
                final String _tmpReturnablePrice;
                _tmpReturnablePrice = _cursor.getString(_cursorIndexOfReturnablePrice);
                _result.setReturnablePrice(_tmpReturnablePrice);
                final String _tmpStatus;
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final long _tmpConnectionId;
                _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                _result.setConnectionId(_tmpConnectionId);
                final long _tmpPaymentId;
                _tmpPaymentId = _cursor.getLong(_cursorIndexOfPaymentId);
                _result.setPaymentId(_tmpPaymentId);
                final String _tmpPaymentMethod;
                if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                  _tmpPaymentMethod = null;
                } else {
                  _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
                }
                _result.setPaymentMethod(_tmpPaymentMethod);
                final boolean _tmpIsSeason;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSeason);
                _tmpIsSeason = _tmp_4 != 0;
                _result.setSeason(_tmpIsSeason);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final boolean _tmpIsZonal;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsZonal);
                _tmpIsZonal = _tmp_5 != 0;
                _result.setZonal(_tmpIsZonal);
                final boolean _tmpIsNetwork;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsNetwork);
                _tmpIsNetwork = _tmp_6 != 0;
                _result.setNetwork(_tmpIsNetwork);
                final boolean _tmpIsRenewable;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsRenewable);
                _tmpIsRenewable = _tmp_7 != 0;
                _result.setRenewable(_tmpIsRenewable);
                final boolean _tmpIsRegiocard;
                final int _tmp_8;
                _tmp_8 = _cursor.getInt(_cursorIndexOfIsRegiocard);
                _tmpIsRegiocard = _tmp_8 != 0;
                _result.setRegioCard(_tmpIsRegiocard);
                final boolean _tmpIsReturnBookingAvailable;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsReturnBookingAvailable);
                _tmpIsReturnBookingAvailable = _tmp_9 != 0;
                _result.setReturnBookingAvailable(_tmpIsReturnBookingAvailable);
                final boolean _tmpIsTravelPlanAvailable;
                final int _tmp_10;
                _tmp_10 = _cursor.getInt(_cursorIndexOfIsTravelPlanAvailable);
                _tmpIsTravelPlanAvailable = _tmp_10 != 0;
                _result.setTravelPlanAvailable(_tmpIsTravelPlanAvailable);
                final String _tmpRefundInfo;
                if (_cursor.isNull(_cursorIndexOfRefundInfo)) {
                  _tmpRefundInfo = null;
                } else {
                  _tmpRefundInfo = _cursor.getString(_cursorIndexOfRefundInfo);
                }
                _result.setRefundInfo(_tmpRefundInfo);
                final boolean _tmpIsRefundAmountUnknown;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfIsRefundAmountUnknown);
                _tmpIsRefundAmountUnknown = _tmp_11 != 0;
                _result.setRefundAmountUnknown(_tmpIsRefundAmountUnknown);
                final boolean _tmpHasInvoices;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfHasInvoices);
                _tmpHasInvoices = _tmp_12 != 0;
                _result.setHasInvoices(_tmpHasInvoices);
                final boolean _tmpCanCreateInvoice;
                final int _tmp_13;
                _tmp_13 = _cursor.getInt(_cursorIndexOfCanCreateInvoice);
                _tmpCanCreateInvoice = _tmp_13 != 0;
                _result.setCanCreateInvoice(_tmpCanCreateInvoice);
                final boolean _tmpIsPdfOnly;
                final int _tmp_14;
                _tmp_14 = _cursor.getInt(_cursorIndexOfIsPdfOnly);
                _tmpIsPdfOnly = _tmp_14 != 0;
                _result.setPdfOnly(_tmpIsPdfOnly);
                final String _tmpLuggagePlusId;
                if (_cursor.isNull(_cursorIndexOfLuggagePlusId)) {
                  _tmpLuggagePlusId = null;
                } else {
                  _tmpLuggagePlusId = _cursor.getString(_cursorIndexOfLuggagePlusId);
                }
                _result.setNameOnTicket(_tmpLuggagePlusId);
                final boolean _tmpIsWalletPassAvailable;
                final int _tmp_15;
                _tmp_15 = _cursor.getInt(_cursorIndexOfIsWalletPassAvailable);
                _tmpIsWalletPassAvailable = _tmp_15 != 0;
                _result.setSelected(_tmpIsWalletPassAvailable);
                final String _tmpStatusDisplayable;
                if (_cursor.isNull(_cursorIndexOfStatusDisplayable)) {
                  _tmpStatusDisplayable = null;
                } else {
                  _tmpStatusDisplayable = _cursor.getString(_cursorIndexOfStatusDisplayable);
                }
                _result.setStatusDisplayable(_tmpStatusDisplayable);
                final String _tmpAdditionalStatusInfo;
                if (_cursor.isNull(_cursorIndexOfAdditionalStatusInfo)) {
                  _tmpAdditionalStatusInfo = null;
                } else {
                  _tmpAdditionalStatusInfo = _cursor.getString(_cursorIndexOfAdditionalStatusInfo);
                }
                _result.setAdditionalStatusInfo(_tmpAdditionalStatusInfo);
                final boolean _tmpIsDisplayable;
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfIsDisplayable);
                _tmpIsDisplayable = _tmp_16 != 0;
                _result.setDisplayable(_tmpIsDisplayable);
              } else {
                _result = null;
              }
              // A null here can only mean no row was found, and it is turned into an error whose
              // message carries the SQL text.
              if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Emits the stored PDF bytes of one order. With LIMIT 1 only one row is read even if several
   * match. Both a missing row and a row whose pdf is NULL end with an EmptyResultSetException, so
   * callers cannot tell the two cases apart.
   */
  @Override
  public Single<byte[]> loadOrder(final long id) {
    final String _sql = "SELECT pdf FROM order_pdf WHERE order_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(
        new Callable<byte[]>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public byte[] call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final byte[] _result;
              if (_cursor.moveToFirst()) {
                final byte[] _tmp;
                // The query selects a single column, so the blob is always at index 0.
                if (_cursor.isNull(0)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getBlob(0);
                }
                _result = _tmp;
              } else {
                _result = null;
              }
              if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Emits the number of rows in the order table. COUNT(*) without GROUP BY always returns exactly
   * one non-null row, so an empty table emits 0 and the empty-result branch is not reached by this
   * query.
   */
  @Override
  public Single<Integer> loadAll() {
    final String _sql = "SELECT COUNT(*) FROM `order`";
    @SuppressWarnings("UnnecessaryLocalVariable")
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(
        new Callable<Integer>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public Integer call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final Integer _result;
              if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
              } else {
                _result = null;
              }
              if(_result == null) {
                throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Emits the ids in the order table that are not in the given list, in no guaranteed order since
   * there is no ORDER BY. With stored ids 1, 2, 3 and ids [2], the result holds 1 and 3. An empty
   * list produces NOT IN (), which SQLite treats as true for every row, so every stored id is
   * returned.
   */
  @Override
  public Single<List<Long>> findIdsToDelete(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM `order` WHERE id NOT IN (");
    final int _inputSize = ids.size();
    // One placeholder per list element; a list longer than SQLite's limit on host parameters makes
    // the query fail.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    @SuppressWarnings("UnnecessaryLocalVariable")
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // The ids are bound when the method is called, so changing the list after the call does not
    // change the query that runs; a null element fails here on unboxing.
    for (Long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return RxRoom.createSingle(
        new Callable<List<Long>>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public List<Long> call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                // Only the id column is selected, so it is always at index 0.
                _result.add(_cursor.getLong(0));
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Loads the ptu rows whose ticket_id equals the given id; an unknown ticket emits an empty list.
   */
  @Override
  protected Single<List<PtuDraft>> fetchPtusOf(final long ticketId) {
    final String _sql = "SELECT * FROM ptu WHERE ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    return RxRoom.createSingle(
        new Callable<List<PtuDraft>>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public List<PtuDraft> call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              // ticket_id feeds setTimestamp and id feeds setRowId, reversing bindPtu so a loaded
              // row can be saved again with the same values.
              final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
              final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
              final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
              final List<PtuDraft> _result = new ArrayList<PtuDraft>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final PtuDraft _item;
                _item = new PtuDraft();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setRowId(_tmpId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpValue;
                _tmpValue = _cursor.getString(_cursorIndexOfValue);
                _item.setValue(_tmpValue);
                final String _tmpRate;
                _tmpRate = _cursor.getString(_cursorIndexOfRate);
                _item.setRate(_tmpRate);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Loads the sections whose ticket_id equals the given id; an unknown ticket emits an empty list.
   */
  @Override
  protected Single<List<SectionDraft>> fetchSectionsOf(final long ticketId) {
    final String _sql = "SELECT * FROM section WHERE ticket_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ticketId);
    return RxRoom.createSingle(
        new Callable<List<SectionDraft>>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public List<SectionDraft> call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              // ticket_id feeds setTimestamp, reversing bindSection.
              final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_id");
              final int _cursorIndexOfStartStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_name");
              final int _cursorIndexOfEndStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_name");
              final int _cursorIndexOfRelation = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
              final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
              final int _cursorIndexOfBrandShort = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_short");
              final int _cursorIndexOfTrainClass = CursorUtil.getColumnIndexOrThrow(_cursor, "train_class");
              final List<SectionDraft> _result = new ArrayList<SectionDraft>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final SectionDraft _item;
                _item = new SectionDraft();
                final long _tmpRowId;
                _tmpRowId = _cursor.getLong(_cursorIndexOfId);
                _item.setRowId(_tmpRowId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                _item.setTimestamp(_tmpTimestamp);
                final String _tmpStartStationName;
                _tmpStartStationName = _cursor.getString(_cursorIndexOfStartStationName);
                _item.setStartStationName(_tmpStartStationName);
                final String _tmpEndStationName;
                _tmpEndStationName = _cursor.getString(_cursorIndexOfEndStationName);
                _item.setEndStationName(_tmpEndStationName);
                final String _tmpRelation;
                _tmpRelation = _cursor.getString(_cursorIndexOfRelation);
                _item.setRelation(_tmpRelation);
                final String _tmpBrand;
                _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
                _item.setBrand(_tmpBrand);
                final String _tmpBrandShort;
                _tmpBrandShort = _cursor.getString(_cursorIndexOfBrandShort);
                _item.setBrandShort(_tmpBrandShort);
                final String _tmpTrainClass;
                _tmpTrainClass = _cursor.getString(_cursorIndexOfTrainClass);
                _item.setTrainClass(_tmpTrainClass);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Loads the owners whose order_id equals the given id; none found emits an empty list.
   */
  @Override
  protected Single<List<TicketOwnerSnapshot>> fetchTicketOwnersOf(final long orderId) {
    final String _sql = "SELECT * FROM ticket_owner WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    return RxRoom.createSingle(
        new Callable<List<TicketOwnerSnapshot>>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public List<TicketOwnerSnapshot> call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
              final int _cursorIndexOfTicketIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ticket_ids");
              final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
              final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
              final List<TicketOwnerSnapshot> _result = new ArrayList<TicketOwnerSnapshot>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final TicketOwnerSnapshot _item;
                _item = new TicketOwnerSnapshot();
                final long _tmpOwnerId;
                _tmpOwnerId = _cursor.getLong(_cursorIndexOfId);
                _item.setOwnerId(_tmpOwnerId);
                final long _tmpSnapshotTime;
                // order_id feeds setSnapshotTime, reversing bindOwner, so each returned owner
                // carries the value that selected it.
                _tmpSnapshotTime = _cursor.getLong(_cursorIndexOfOrderId);
                _item.setSnapshotTime(_tmpSnapshotTime);
                final List<Long> _tmpTicketIds;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfTicketIds);
                // The stored text is rebuilt into the owner's list of ticket ids by the converter
                // that encoded it in bindOwner.
                _tmpTicketIds = ticketIdsConverter.decode(_tmp);
                _item.setTicketIds(_tmpTicketIds);
                final String _tmpFirstName;
                _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                _item.setFirstName(_tmpFirstName);
                final String _tmpLastName;
                _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                _item.setLastName(_tmpLastName);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Loads the tickets whose order_id equals the given id; none found emits an empty list.
   */
  @Override
  protected Single<List<TicketSnapshot>> fetchTicketsOf(final long orderId) {
    final String _sql = "SELECT * FROM ticket WHERE order_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, orderId);
    return RxRoom.createSingle(
        new Callable<List<TicketSnapshot>>() {
          @Override
          protected void finalize() {
            _statement.release();
          }

          @Override
          public List<TicketSnapshot> call() {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              // order_id feeds setSnapshotTime, reversing bindTicket.
              final int _cursorIndexOfSnapshotTime = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
              final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
              final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price");
              final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
              final int _cursorIndexOfTariffName = CursorUtil.getColumnIndexOrThrow(_cursor, "tariff_name");
              final int _cursorIndexOfDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_id");
              final int _cursorIndexOfOfferInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_info");
              final int _cursorIndexOfNormalPassengersInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "normal_passengers_info");
              final int _cursorIndexOfNormalPassengersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "normal_passengers_count");
              final int _cursorIndexOfDiscountedPassengersInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "discounted_passengers_info");
              final int _cursorIndexOfDiscountedPassengersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "discounted_passengers_count");
              final int _cursorIndexOfDiscountCode = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_code");
              final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_from");
              final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "valid_to");
              final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_date");
              final int _cursorIndexOfEmergencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_code");
              final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
              final int _cursorIndexOfOwnerDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_document_number");
              final int _cursorIndexOfOwnerDocumentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_document_type_id");
              final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_number");
              final int _cursorIndexOfVerificationToken = CursorUtil.getColumnIndexOrThrow(_cursor, "verification_token");
              final int _cursorIndexOfBase64Img = CursorUtil.getColumnIndexOrThrow(_cursor, "base64_img");
              final int _cursorIndexOfStartStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_id");
              final int _cursorIndexOfEndStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_id");
              final int _cursorIndexOfCarrierId = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_id");
              final int _cursorIndexOfCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "carrier_name");
              final int _cursorIndexOfTrainClass = CursorUtil.getColumnIndexOrThrow(_cursor, "train_class");
              final int _cursorIndexOfStartDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_datetime");
              final int _cursorIndexOfEndDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_datetime");
              final int _cursorIndexOfCombinedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_info");
              final int _cursorIndexOfViaInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "via_info");
              final int _cursorIndexOfIsNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "is_network");
              final int _cursorIndexOfIsSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "is_season");
              final int _cursorIndexOfIsReturn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_return");
              final int _cursorIndexOfIsZonal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_zonal");
              final int _cursorIndexOfExtract = CursorUtil.getColumnIndexOrThrow(_cursor, "extract");
              final int _cursorIndexOfSeatsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "seats_info");
              final int _cursorIndexOfBikeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bike_info");
              final int _cursorIndexOfBusInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "bus_info");
              final int _cursorIndexOfDocumentNotice = CursorUtil.getColumnIndexOrThrow(_cursor, "document_notice");
              final int _cursorIndexOfFullExtract = CursorUtil.getColumnIndexOrThrow(_cursor, "full_extract");
              final int _cursorIndexOfCompanyCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "company_codes");
              final int _cursorIndexOfStartStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "start_station_name");
              final int _cursorIndexOfEndStationName = CursorUtil.getColumnIndexOrThrow(_cursor, "end_station_name");
              final int _cursorIndexOfIssuerName = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer_name");
              final int _cursorIndexOfIssuerNip = CursorUtil.getColumnIndexOrThrow(_cursor, "issuer_nip");
              final int _cursorIndexOfDiscountsExtract = CursorUtil.getColumnIndexOrThrow(_cursor, "discounts_extract");
              final int _cursorIndexOfDiscountPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "discount_price");
              final List<TicketSnapshot> _result = new ArrayList<TicketSnapshot>(_cursor.getCount());
              while(_cursor.moveToNext()) {
                final TicketSnapshot _item;
                _item = new TicketSnapshot();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpSnapshotTime;
                _tmpSnapshotTime = _cursor.getLong(_cursorIndexOfSnapshotTime);
                _item.setSnapshotTime(_tmpSnapshotTime);
                final String _tmpPrice;
                _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
                _item.setPrice(_tmpPrice);
                final String _tmpTotalPrice;
                _tmpTotalPrice = _cursor.getString(_cursorIndexOfTotalPrice);
                _item.setTotalPrice(_tmpTotalPrice);
                final Integer _tmpDistance;
                // distance is checked for NULL first so a missing distance stays null instead of
                // turning into 0.
                if (_cursor.isNull(_cursorIndexOfDistance)) {
                  _tmpDistance = null;
                } else {
                  _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
                }
                _item.setDistance(_tmpDistance);
                final String _tmpTariffName;
                _tmpTariffName = _cursor.getString(_cursorIndexOfTariffName);
                _item.setTariffName(_tmpTariffName);
                final int _tmpDiscountId;
                _tmpDiscountId = _cursor.getInt(_cursorIndexOfDiscountId);
                _item.setDiscountId(_tmpDiscountId);
                final String _tmpOfferInfo;
                _tmpOfferInfo = _cursor.getString(_cursorIndexOfOfferInfo);
                _item.setOfferInfo(_tmpOfferInfo);
                final String _tmpNormalPassengersInfo;
                _tmpNormalPassengersInfo = _cursor.getString(_cursorIndexOfNormalPassengersInfo);
                _item.setNormalPassengersInfo(_tmpNormalPassengersInfo);
                final int _tmpNormalPassengersCount;
                _tmpNormalPassengersCount = _cursor.getInt(_cursorIndexOfNormalPassengersCount);
                _item.setNormalPassengersCount(_tmpNormalPassengersCount);
                final String _tmpDiscountedPassengersInfo;
                _tmpDiscountedPassengersInfo = _cursor.getString(_cursorIndexOfDiscountedPassengersInfo);
                _item.setDiscountedPassengersInfo(_tmpDiscountedPassengersInfo);
                final int _tmpDiscountedPassengersCount;
                _tmpDiscountedPassengersCount = _cursor.getInt(_cursorIndexOfDiscountedPassengersCount);
                _item.setDiscountedPassengersCount(_tmpDiscountedPassengersCount);
                final String _tmpDiscountCode;
                if (_cursor.isNull(_cursorIndexOfDiscountCode)) {
                  _tmpDiscountCode = null;
                } else {
                  _tmpDiscountCode = _cursor.getString(_cursorIndexOfDiscountCode);
                }
                _item.setDiscountCode(_tmpDiscountCode);
                final String _tmpValidFrom;
                _tmpValidFrom = _cursor.getString(_cursorIndexOfValidFrom);
                _item.setValidFrom(_tmpValidFrom);
                final String _tmpValidTo;
                _tmpValidTo = _cursor.getString(_cursorIndexOfValidTo);
                _item.setValidTo(_tmpValidTo);
                final String _tmpPurchaseDate;
                _tmpPurchaseDate = _cursor.getString(_cursorIndexOfPurchaseDate);
                _item.setPurchaseDate(_tmpPurchaseDate);
                final String _tmpEmergencyCode;
                if (_cursor.isNull(_cursorIndexOfEmergencyCode)) {
                  _tmpEmergencyCode = null;
                } else {
                  _tmpEmergencyCode = _cursor.getString(_cursorIndexOfEmergencyCode);
                }
                _item.setEmergencyCode(_tmpEmergencyCode);
                final String _tmpOwnerName;
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                _item.setOwnerName(_tmpOwnerName);
                final String _tmpOwnerDocumentNumber;
                _tmpOwnerDocumentNumber = _cursor.getString(_cursorIndexOfOwnerDocumentNumber);
                _item.setOwnerDocumentNumber(_tmpOwnerDocumentNumber);
                final int _tmpOwnerDocumentTypeId;
                _tmpOwnerDocumentTypeId = _cursor.getInt(_cursorIndexOfOwnerDocumentTypeId);
                _item.setOwnerDocumentTypeId(_tmpOwnerDocumentTypeId);
                final String _tmpSerialNumber;
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber);
                _item.setSerialNumber(_tmpSerialNumber);
                final String _tmpVerificationToken;
                _tmpVerificationToken = _cursor.getString(_cursorIndexOfVerificationToken);
                _item.setVerificationToken(_tmpVerificationToken);
                final String _tmpBase64Img;
                _tmpBase64Img = _cursor.getString(_cursorIndexOfBase64Img);
                _item.setBase64Img(_tmpBase64Img);
                final long _tmpStartStationId;
                _tmpStartStationId = _cursor.getLong(_cursorIndexOfStartStationId);
                _item.setStartStationId(_tmpStartStationId);
                final long _tmpEndStationId;
                _tmpEndStationId = _cursor.getLong(_cursorIndexOfEndStationId);
                _item.setEndStationId(_tmpEndStationId);
                final int _tmpCarrierId;
                _tmpCarrierId = _cursor.getInt(_cursorIndexOfCarrierId);
                _item.setCarrierId(_tmpCarrierId);
                final String _tmpCarrierName;
                _tmpCarrierName = _cursor.getString(_cursorIndexOfCarrierName);
                _item.setCarrierName(_tmpCarrierName);
                final String _tmpTrainClass;
                if (_cursor.isNull(_cursorIndexOfTrainClass)) {
                  _tmpTrainClass = null;
                } else {
                  _tmpTrainClass = _cursor.getString(_cursorIndexOfTrainClass);
                }
                _item.setTrainClass(_tmpTrainClass);
                final String _tmpStartDatetime;
                _tmpStartDatetime = _cursor.getString(_cursorIndexOfStartDatetime);
                _item.setStartDatetime(_tmpStartDatetime);
                final String _tmpEndDatetime;
                _tmpEndDatetime = _cursor.getString(_cursorIndexOfEndDatetime);
                _item.setEndDatetime(_tmpEndDatetime);
                final String _tmpCombinedInfo;
                _tmpCombinedInfo = _cursor.getString(_cursorIndexOfCombinedInfo);
                _item.setCombinedInfo(_tmpCombinedInfo);
                final String _tmpViaInfo;
                _tmpViaInfo = _cursor.getString(_cursorIndexOfViaInfo);
                _item.setViaInfo(_tmpViaInfo);
                final boolean _tmpIsNetwork;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNetwork);
                _tmpIsNetwork = _tmp != 0;
                _item.setNetwork(_tmpIsNetwork);
                final boolean _tmpIsSeason;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSeason);
                _tmpIsSeason = _tmp_1 != 0;
                _item.setSeason(_tmpIsSeason);
                final boolean _tmpIsReturn;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsReturn);
                _tmpIsReturn = _tmp_2 != 0;
                _item.setReturn(_tmpIsReturn);
                final boolean _tmpIsZonal;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsZonal);
                _tmpIsZonal = _tmp_3 != 0;
                _item.setZonal(_tmpIsZonal);
                final String _tmpExtract;
                _tmpExtract = _cursor.getString(_cursorIndexOfExtract);
                _item.setExtract(_tmpExtract);
                final String _tmpSeatsInfo;
                _tmpSeatsInfo = _cursor.getString(_cursorIndexOfSeatsInfo);
                _item.setSeatsInfo(_tmpSeatsInfo);
                final String _tmpBikeInfo;
                _tmpBikeInfo = _cursor.getString(_cursorIndexOfBikeInfo);
                _item.setBikeInfo(_tmpBikeInfo);
                final String _tmpBusInfo;
                _tmpBusInfo = _cursor.getString(_cursorIndexOfBusInfo);
                _item.setBusInfo(_tmpBusInfo);
                final boolean _tmpDocumentNotice;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDocumentNotice);
                _tmpDocumentNotice = _tmp_4 != 0;
                _item.setDocumentNotice(_tmpDocumentNotice);
                final String _tmpFullExtract;
                _tmpFullExtract = _cursor.getString(_cursorIndexOfFullExtract);
                _item.setFullExtract(_tmpFullExtract);
                final String _tmpCompanyCodes;
                _tmpCompanyCodes = _cursor.getString(_cursorIndexOfCompanyCodes);
                _item.setCompanyCodes(_tmpCompanyCodes);
                final String _tmpStartStationName;
                if (_cursor.isNull(_cursorIndexOfStartStationName)) {
                  _tmpStartStationName = null;
                } else {
                  _tmpStartStationName = _cursor.getString(_cursorIndexOfStartStationName);
                }
                _item.setStartStationName(_tmpStartStationName);
                final String _tmpEndStationName;
                if (_cursor.isNull(_cursorIndexOfEndStationName)) {
                  _tmpEndStationName = null;
                } else {
                  _tmpEndStationName = _cursor.getString(_cursorIndexOfEndStationName);
                }
                _item.setEndStationName(_tmpEndStationName);
                final String _tmpIssuerName;
                _tmpIssuerName = _cursor.getString(_cursorIndexOfIssuerName);
                _item.setIssuerName(_tmpIssuerName);
                final String _tmpIssuerNip;
                _tmpIssuerNip = _cursor.getString(_cursorIndexOfIssuerNip);
                _item.setIssuerNip(_tmpIssuerNip);
                final String _tmpDiscountsExtract;
                _tmpDiscountsExtract = _cursor.getString(_cursorIndexOfDiscountsExtract);
                _item.setDiscountsExtract(_tmpDiscountsExtract);
                final String _tmpDiscountPrice;
                if (_cursor.isNull(_cursorIndexOfDiscountPrice)) {
                  _tmpDiscountPrice = null;
                } else {
                  _tmpDiscountPrice = _cursor.getString(_cursorIndexOfDiscountPrice);
                }
                _item.setDiscountPrice(_tmpDiscountPrice);
                _result.add(_item);
              }
              return _result;
            } finally {
              _cursor.close();
            }
          }
        });
  }

  /**
   * Inserts the given extras in one transaction and emits their row ids in input order. An empty
   * list emits an empty list, and a failure on any extra rolls back the whole batch.
   */
  @Override
  protected Single<List<Long>> saveOrderTickets(final List<ExtraDraft> extras) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          final List<Long> _result = extraInsertAdapter.insertAndReturnIdsList(extras);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts or replaces one order in its own transaction and emits the rowid SQLite reports for
   * that insert.
   */
  @Override
  protected Single<Long> saveOrderWith(final OrderDraft orderDraft) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final Long _result = orderInsertAdapter.insertAndReturnId(orderDraft);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts or replaces one PDF in its own transaction; the Completable carries no value and only
   * signals completion or the error.
   */
  @Override
  public Completable saveDraft(final TicketFile pdf) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          // Uses insert rather than insertAndReturnId because the row id is not passed on.
          orderPdfInsertAdapter.insert(pdf);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Stores all given PDFs in one transaction, so either every file is saved or, if one insert
   * throws, none of them are. An empty list completes without writing anything.
   */
  @Override
  public Completable saveOrderPdfs(final List<TicketFile> pdfs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        database.beginTransaction();
        try {
          orderPdfInsertAdapter.insert(pdfs);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts the given PtuDraft rows in one transaction and emits their row ids in input order; a
   * failure on any row rolls back the whole batch.
   */
  @Override
  protected Single<List<Long>> saveExtras(final List<PtuDraft> ptus) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() {
        database.beginTransaction();
        try {
          final List<Long> _result = ptuInsertAdapter.insertAndReturnIdsList(ptus);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }
}
