/*
 * Holds every value of a Connection in settable fields, plus a connectionIndex that the caller
 * supplies and Connection is never given. The second constructor reads a Connection's values
 * through its getters, and setters then change single fields. toConnection builds a new Connection
 * from the current values. The round trip is not complete: toConnection passes new empty lists and
 * fixed null and false values in several constructor positions, so whatever a source Connection
 * held there is not carried over.
 */
package app.connections.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.Connection;

public final class MutableConnection {
   private Calendar arrival;
   private List brandIds;
   private boolean bookable;
   private int changes;
   private List constrictionInfo;
   /**
    * Set only from the constructor argument or setConnectionIndex, and never passed on by
    * toConnection, so it exists only on this object.
    */
   private long connectionIndex;
   private Calendar departure;
   private long distance;
   private long endStationId;
   private long id;
   private boolean needsDocument;
   private boolean priceNotAvailable;
   private boolean purchasable;
   private boolean advancedTravelOptions;
   private boolean childBirthdayRequired;
   /**
    * The one reference field that starts null. Its setter also accepts null, unlike the setters
    * for the Calendar and list fields.
    */
   private String specialEventSlug;
   private long startStationId;
   private long travelTime;

   /**
    * Defaults: departure and arrival are two separate Calendar instances set to the current time
    * in the default time zone, both lists are empty, specialEventSlug is null, and every number
    * and flag is zero or false. The Calendar and list fields start non-null, which matches the
    * non-null rule their setters enforce.
    */
   public MutableConnection() {
      super();
      Calendar calendar = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
      this.departure = calendar;
      calendar = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
      this.arrival = calendar;
      this.brandIds = CollectionsKt.emptyList();
      this.constrictionInfo = CollectionsKt.emptyList();
   }

   /**
    * this() runs first and builds the defaults, then every one of the eighteen fields is
    * overwritten below, so those defaults matter only for the no-arg form. A null connection still
    * passes through this() before the Intrinsics check throws. Calendars and lists are stored as
    * the getters return them, and no copy is made here.
    */
   public MutableConnection(Connection connection, long connectionIndex) {
      this();
      Intrinsics.checkNotNullParameter(connection, "connection");
      this.id = connection.getId();
      this.connectionIndex = connectionIndex;
      this.distance = connection.getDistance();
      this.purchasable = connection.getPurchasable();
      this.travelTime = connection.getTravelTime();
      this.changes = connection.getChanges();
      this.needsDocument = connection.getNeedsDocument();
      this.brandIds = connection.getBrandIds();
      this.startStationId = connection.getStartStationId();
      this.endStationId = connection.getEndStationId();
      this.departure = connection.getDeparture();
      this.arrival = connection.getArrival();
      this.bookable = connection.getBookable();
      this.specialEventSlug = connection.getSpecialEventSlug();
      this.advancedTravelOptions = connection.isAdvancedTravelOptions();
      this.childBirthdayRequired = connection.isChildBirthdayRequired();
      this.constrictionInfo = connection.getConstrictionInfo();
      this.priceNotAvailable = connection.getPriceNotAvailable();
   }

   /**
    * Passes the current fields in the order the Connection constructor takes them. Positions four
    * and fifteen get a new empty list on each call, and the last four get null, null, null and
    * false, because no field here holds those values. connectionIndex is not passed. The Calendar
    * and list objects are handed over without this method copying them.
    */
   public final Connection toConnection() {
      long id = this.id;
      long distance = this.distance;
      boolean purchasable = this.purchasable;
      List firstEmptyList = CollectionsKt.emptyList();
      long travelTime = this.travelTime;
      int changes = this.changes;
      boolean needsDocument = this.needsDocument;
      List brandIds = this.brandIds;
      long startStationId = this.startStationId;
      long endStationId = this.endStationId;
      Calendar departure = this.departure;
      Calendar arrival = this.arrival;
      boolean bookable = this.bookable;
      String specialEventSlug = this.specialEventSlug;
      List secondEmptyList = CollectionsKt.emptyList();
      boolean advancedTravelOptions = this.advancedTravelOptions;
      boolean childBirthdayRequired = this.childBirthdayRequired;
      List constrictionInfo = this.constrictionInfo;
      boolean priceNotAvailable = this.priceNotAvailable;
      return new Connection(
         id,
         distance,
         purchasable,
         firstEmptyList,
         travelTime,
         changes,
         needsDocument,
         brandIds,
         startStationId,
         endStationId,
         departure,
         arrival,
         bookable,
         specialEventSlug,
         secondEmptyList,
         advancedTravelOptions,
         childBirthdayRequired,
         constrictionInfo,
         priceNotAvailable,
         null,
         null,
         null,
         false
      );
   }

   public final Calendar getArrival() {
      return this.arrival;
   }

   public final boolean getBookable() {
      return this.bookable;
   }

   public final List getBrandIds() {
      return this.brandIds;
   }

   public final int getChanges() {
      return this.changes;
   }

   public final List getConstrictionInfo() {
      return this.constrictionInfo;
   }

   public final long getConnectionIndex() {
      return this.connectionIndex;
   }

   public final Calendar getDeparture() {
      return this.departure;
   }

   public final long getDistance() {
      return this.distance;
   }

   public final long getEndStationId() {
      return this.endStationId;
   }

   public final long getId() {
      return this.id;
   }

   public final boolean getNeedsDocument() {
      return this.needsDocument;
   }

   public final boolean getPriceNotAvailable() {
      return this.priceNotAvailable;
   }

   public final boolean getPurchasable() {
      return this.purchasable;
   }

   public final String getSpecialEventSlug() {
      return this.specialEventSlug;
   }

   public final long getStartStationId() {
      return this.startStationId;
   }

   public final long getTravelTime() {
      return this.travelTime;
   }

   public final boolean isAdvancedTravelOptions() {
      return this.advancedTravelOptions;
   }

   public final boolean isChildBirthdayRequired() {
      return this.childBirthdayRequired;
   }

   public final void setAdvancedTravelOptions(boolean advancedTravelOptions) {
      this.advancedTravelOptions = advancedTravelOptions;
   }

   /**
    * Throws from the Intrinsics check on null before the field changes. setDeparture, setBrandIds
    * and setConstrictionInfo follow the same rule, while setSpecialEventSlug takes null.
    */
   public final void setArrival(Calendar arrival) {
      Intrinsics.checkNotNullParameter(arrival, "<set-?>");
      this.arrival = arrival;
   }

   public final void setBookable(boolean bookable) {
      this.bookable = bookable;
   }

   public final void setBrandIds(List brandIds) {
      Intrinsics.checkNotNullParameter(brandIds, "<set-?>");
      this.brandIds = brandIds;
   }

   public final void setChanges(int changes) {
      this.changes = changes;
   }

   public final void setChildBirthdayRequired(boolean childBirthdayRequired) {
      this.childBirthdayRequired = childBirthdayRequired;
   }

   public final void setConnectionIndex(long connectionIndex) {
      this.connectionIndex = connectionIndex;
   }

   public final void setConstrictionInfo(List constrictionInfo) {
      Intrinsics.checkNotNullParameter(constrictionInfo, "<set-?>");
      this.constrictionInfo = constrictionInfo;
   }

   public final void setDeparture(Calendar departure) {
      Intrinsics.checkNotNullParameter(departure, "<set-?>");
      this.departure = departure;
   }

   public final void setDistance(long distance) {
      this.distance = distance;
   }

   public final void setEndStationId(long endStationId) {
      this.endStationId = endStationId;
   }

   public final void setId(long id) {
      this.id = id;
   }

   public final void setNeedsDocument(boolean needsDocument) {
      this.needsDocument = needsDocument;
   }

   public final void setPriceNotAvailable(boolean priceNotAvailable) {
      this.priceNotAvailable = priceNotAvailable;
   }

   public final void setPurchasable(boolean purchasable) {
      this.purchasable = purchasable;
   }

   public final void setSpecialEventSlug(String specialEventSlug) {
      this.specialEventSlug = specialEventSlug;
   }

   public final void setStartStationId(long startStationId) {
      this.startStationId = startStationId;
   }

   public final void setTravelTime(long travelTime) {
      this.travelTime = travelTime;
   }
}
