/*
 * Keeps a Train's values in settable fields, together with a caller-given connectionIndex and a
 * selected flag, neither of which toTrain passes on. The Train-taking constructor reads each value
 * through the Train's getters, and setters change one field at a time. toTrain builds a fresh
 * Train from the current values. brandId is held as a long here but narrowed to int on the way
 * out. toTrain fills its fourteenth constructor position with a new empty list and its last four
 * with null.
 */
package app.connections.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;

import pl.torrevex.domain.model.Train;

public final class MutableTrain {
   private Calendar arrival;
   private long brandId;
   private int changeTime;
   private long connectionIndex;
   private Calendar departure;
   private String direction;
   private long endStationId;
   private boolean fixedCarriageComposition;
   private long id;
   private boolean optionGroupsAvailable;
   /**
    * Changed only through setSelected. The Train-taking constructor resets it to false rather than
    * reading it from the Train.
    */
   private boolean selected;
   private long startStationId;
   private List trainAttributeIds;
   private String trainAttributesDetails;
   private String trainFullName;
   private long trainId;
   private String trainName;
   private String trainNr;
   private int travelTime;
   private String runDesc;

   /**
    * Defaults: trainNr, trainFullName, runDesc, direction and trainAttributesDetails start as
    * empty strings and trainAttributeIds as an empty list, matching the null checks in their
    * setters. trainName alone starts null, and its setter accepts null. departure and arrival are
    * two separate Calendars set to the current time. Numbers start at zero and flags at false.
    */
   public MutableTrain() {
      super();
      this.trainNr = "";
      this.trainFullName = "";
      this.runDesc = "";
      this.trainAttributeIds = CollectionsKt.emptyList();
      Calendar calendar = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
      this.departure = calendar;
      calendar = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
      this.arrival = calendar;
      this.direction = "";
      this.trainAttributesDetails = "";
   }

   /**
    * All twenty fields are assigned here, so every default from this() is replaced. A null train
    * passes through this() and then fails the Intrinsics check with an exception. Values,
    * including the Calendars and the attribute list, are stored as the getters return them,
    * without a copy made in this constructor.
    */
   public MutableTrain(Train train, long connectionIndex) {
      this();
      Intrinsics.checkNotNullParameter(train, "train");
      this.id = train.getId();
      this.connectionIndex = connectionIndex;
      this.trainNr = train.getTrainNr();
      this.trainName = train.getTrainName();
      this.trainFullName = train.getTrainFullName();
      this.runDesc = train.getRunDesc();
      this.changeTime = train.getChangeTime();
      this.trainId = train.getTrainId();
      this.brandId = (long)train.getBrandId();
      this.trainAttributeIds = train.getTrainAttributeIds();
      this.startStationId = train.getStartStationId();
      this.endStationId = train.getEndStationId();
      this.departure = train.getDeparture();
      this.arrival = train.getArrival();
      this.selected = false;
      this.direction = train.getDirection();
      this.travelTime = train.getTravelTime();
      this.fixedCarriageComposition = train.getFixedCarriageComposition();
      this.optionGroupsAvailable = train.isOptionGroupsAvailable();
      this.trainAttributesDetails = train.getTrainAttributesDetails();
   }

   /**
    * Passes fields in the Train constructor's order. (int)this.brandId keeps only the low 32 bits
    * of the long: a brandId of 4294967297 set through setBrandId reaches the Train as 1, and
    * 2147483648 becomes -2147483648, while values inside int range pass unchanged. A new empty
    * list is built for the fourteenth position on every call.
    */
   public final Train toTrain() {
      return new Train(
         this.id,
         this.trainNr,
         this.trainName,
         this.trainFullName,
         this.runDesc,
         this.changeTime,
         this.trainId,
         (int)this.brandId,
         this.trainAttributeIds,
         this.startStationId,
         this.endStationId,
         this.departure,
         this.arrival,
         CollectionsKt.emptyList(),
         this.direction,
         this.travelTime,
         this.fixedCarriageComposition,
         this.optionGroupsAvailable,
         this.trainAttributesDetails,
         null,
         null,
         null,
         null
      );
   }

   public final Calendar getArrival() {
      return this.arrival;
   }

   public final long getBrandId() {
      return this.brandId;
   }

   public final int getChangeTime() {
      return this.changeTime;
   }

   public final long getConnectionIndex() {
      return this.connectionIndex;
   }

   public final Calendar getDeparture() {
      return this.departure;
   }

   public final String getDirection() {
      return this.direction;
   }

   public final long getEndStationId() {
      return this.endStationId;
   }

   public final boolean getFixedCarriageComposition() {
      return this.fixedCarriageComposition;
   }

   public final long getId() {
      return this.id;
   }

   public final String getRunDesc() {
      return this.runDesc;
   }

   public final boolean isOptionGroupsAvailable() {
      return this.optionGroupsAvailable;
   }

   public final boolean isSelected() {
      return this.selected;
   }

   public final long getStartStationId() {
      return this.startStationId;
   }

   public final List getTrainAttributeIds() {
      return this.trainAttributeIds;
   }

   public final String getTrainAttributesDetails() {
      return this.trainAttributesDetails;
   }

   public final String getTrainFullName() {
      return this.trainFullName;
   }

   public final long getTrainId() {
      return this.trainId;
   }

   public final String getTrainName() {
      return this.trainName;
   }

   public final String getTrainNr() {
      return this.trainNr;
   }

   public final int getTravelTime() {
      return this.travelTime;
   }

   /**
    * Throws from the Intrinsics check on null. setDeparture and every String or list setter except
    * setTrainName do the same.
    */
   public final void setArrival(Calendar arrival) {
      Intrinsics.checkNotNullParameter(arrival, "<set-?>");
      this.arrival = arrival;
   }

   public final void setBrandId(long brandId) {
      this.brandId = brandId;
   }

   public final void setChangeTime(int changeTime) {
      this.changeTime = changeTime;
   }

   public final void setConnectionIndex(long connectionIndex) {
      this.connectionIndex = connectionIndex;
   }

   public final void setDeparture(Calendar departure) {
      Intrinsics.checkNotNullParameter(departure, "<set-?>");
      this.departure = departure;
   }

   public final void setDirection(String direction) {
      Intrinsics.checkNotNullParameter(direction, "<set-?>");
      this.direction = direction;
   }

   public final void setEndStationId(long endStationId) {
      this.endStationId = endStationId;
   }

   public final void setFixedCarriageComposition(boolean fixedCarriageComposition) {
      this.fixedCarriageComposition = fixedCarriageComposition;
   }

   public final void setId(long id) {
      this.id = id;
   }

   public final void setOptionGroupsAvailable(boolean optionGroupsAvailable) {
      this.optionGroupsAvailable = optionGroupsAvailable;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   public final void setRunDesc(String runDesc) {
      Intrinsics.checkNotNullParameter(runDesc, "<set-?>");
      this.runDesc = runDesc;
   }

   public final void setStartStationId(long startStationId) {
      this.startStationId = startStationId;
   }

   public final void setTrainAttributeIds(List trainAttributeIds) {
      Intrinsics.checkNotNullParameter(trainAttributeIds, "<set-?>");
      this.trainAttributeIds = trainAttributeIds;
   }

   public final void setTrainAttributesDetails(String trainAttributesDetails) {
      Intrinsics.checkNotNullParameter(trainAttributesDetails, "<set-?>");
      this.trainAttributesDetails = trainAttributesDetails;
   }

   public final void setTrainFullName(String trainFullName) {
      Intrinsics.checkNotNullParameter(trainFullName, "<set-?>");
      this.trainFullName = trainFullName;
   }

   public final void setTrainId(long trainId) {
      this.trainId = trainId;
   }

   /**
    * The one String setter without a null check, so trainName may be null, as it is by default.
    */
   public final void setTrainName(String trainName) {
      this.trainName = trainName;
   }

   public final void setTrainNr(String trainNr) {
      Intrinsics.checkNotNullParameter(trainNr, "<set-?>");
      this.trainNr = trainNr;
   }

   public final void setTravelTime(int travelTime) {
      this.travelTime = travelTime;
   }
}
