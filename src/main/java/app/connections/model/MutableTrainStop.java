/*
 * Carries one TrainStop's values in settable fields, along with a caller-given connectionIndex and
 * an id that TrainStop neither supplies nor receives. The TrainStop-taking constructor copies the
 * values through getters, setters change them one by one, and toTrainStop builds a new TrainStop
 * from them with null as its last argument. requestStop is kept as a nullable Boolean here but
 * handed to TrainStop as a plain boolean. The is-prefixed flag getters at the end return the same
 * fields as the get-prefixed ones.
 */
package app.connections.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

import pl.torrevex.domain.model.TrainStop;

public final class MutableTrainStop {
   private Calendar arrival;
   private int brandId;
   private long connectionIndex;
   private Calendar departure;
   private int distance;
   private boolean entryOnly;
   private boolean exitOnly;
   private long id;
   private boolean inPath;
   private boolean nextDay;
   private String platform;
   private int position;
   private Boolean requestStop;
   private long stationId;
   private String track;
   private String trainNr;

   /**
    * Defaults: two separate Calendars at the current time, empty platform and track to satisfy
    * their setters' null checks, and requestStop as Boolean.FALSE. trainNr is null, and id and
    * every other number or flag starts at zero or false.
    */
   public MutableTrainStop() {
      super();
      Calendar calendar = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
      this.arrival = calendar;
      calendar = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
      this.departure = calendar;
      this.platform = "";
      this.track = "";
      this.requestStop = Boolean.FALSE;
   }

   /**
    * Assigns every field except id, which stays 0 unless setId is called later. this() runs before
    * the null check, so a null trainStop throws only after the defaults are built. requestStop
    * takes whatever isRequestStop returns, and only toTrainStop reduces it to a plain boolean.
    */
   public MutableTrainStop(TrainStop trainStop, long connectionIndex) {
      this();
      Intrinsics.checkNotNullParameter(trainStop, "trainStop");
      this.connectionIndex = connectionIndex;
      this.stationId = trainStop.getStationId();
      this.arrival = trainStop.getArrival();
      this.departure = trainStop.getDeparture();
      this.distance = trainStop.getDistance();
      this.inPath = trainStop.getInPath();
      this.nextDay = trainStop.getNextDay();
      this.position = trainStop.getPosition();
      this.trainNr = trainStop.getTrainNr();
      this.brandId = trainStop.getBrandId();
      this.entryOnly = trainStop.getEntryOnly();
      this.exitOnly = trainStop.getExitOnly();
      this.platform = trainStop.getPlatform();
      this.track = trainStop.getTrack();
      this.requestStop = trainStop.isRequestStop();
   }

   /**
    * Copies each field into a local and passes them in TrainStop's constructor order.
    * connectionIndex and id are left out, so neither survives the conversion.
    */
   public final TrainStop toTrainStop() {
      long stationId = this.stationId;
      Calendar arrival = this.arrival;
      Calendar departure = this.departure;
      int distance = this.distance;
      boolean inPath = this.inPath;
      boolean nextDay = this.nextDay;
      int position = this.position;
      String trainNr = this.trainNr;
      int brandId = this.brandId;
      boolean entryOnly = this.entryOnly;
      boolean exitOnly = this.exitOnly;
      String platform = this.platform;
      String track = this.track;
      // A missing request-stop flag counts as false.
      boolean requestStop = Intrinsics.areEqual(this.requestStop, Boolean.TRUE);
      return new TrainStop(
         stationId, arrival, departure, distance, inPath, nextDay, position, trainNr, brandId, entryOnly, exitOnly, platform, track, requestStop, null
      );
   }

   public final Calendar getArrival() {
      return this.arrival;
   }

   public final int getBrandId() {
      return this.brandId;
   }

   public final long getConnectionIndex() {
      return this.connectionIndex;
   }

   public final Calendar getDeparture() {
      return this.departure;
   }

   public final int getDistance() {
      return this.distance;
   }

   public final boolean getEntryOnly() {
      return this.entryOnly;
   }

   public final boolean getExitOnly() {
      return this.exitOnly;
   }

   public final long getId() {
      return this.id;
   }

   public final boolean getInPath() {
      return this.inPath;
   }

   public final boolean getNextDay() {
      return this.nextDay;
   }

   public final String getPlatform() {
      return this.platform;
   }

   public final int getPosition() {
      return this.position;
   }

   public final Boolean getRequestStop() {
      return this.requestStop;
   }

   public final long getStationId() {
      return this.stationId;
   }

   public final String getTrack() {
      return this.track;
   }

   public final String getTrainNr() {
      return this.trainNr;
   }

   public final void setArrival(Calendar arrival) {
      Intrinsics.checkNotNullParameter(arrival, "<set-?>");
      this.arrival = arrival;
   }

   public final void setBrandId(int brandId) {
      this.brandId = brandId;
   }

   public final void setConnectionIndex(long connectionIndex) {
      this.connectionIndex = connectionIndex;
   }

   public final void setDeparture(Calendar departure) {
      Intrinsics.checkNotNullParameter(departure, "<set-?>");
      this.departure = departure;
   }

   public final void setDistance(int distance) {
      this.distance = distance;
   }

   public final void setEntryOnly(boolean entryOnly) {
      this.entryOnly = entryOnly;
   }

   public final void setExitOnly(boolean exitOnly) {
      this.exitOnly = exitOnly;
   }

   public final void setId(long id) {
      this.id = id;
   }

   public final void setInPath(boolean inPath) {
      this.inPath = inPath;
   }

   public final void setNextDay(boolean nextDay) {
      this.nextDay = nextDay;
   }

   public final void setPlatform(String platform) {
      Intrinsics.checkNotNullParameter(platform, "<set-?>");
      this.platform = platform;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   /**
    * Unlike the other reference setters here, this one takes null, and getRequestStop hands that
    * null back unchanged.
    */
   public final void setRequestStop(Boolean requestStop) {
      this.requestStop = requestStop;
   }

   public final void setStationId(long stationId) {
      this.stationId = stationId;
   }

   public final void setTrack(String track) {
      Intrinsics.checkNotNullParameter(track, "<set-?>");
      this.track = track;
   }

   /**
    * No null check here, unlike setPlatform and setTrack, so trainNr may be null, as it is by
    * default.
    */
   public final void setTrainNr(String trainNr) {
      this.trainNr = trainNr;
   }

   // The names RouteDaoImpl reads the flags by.
   public final boolean isInPath() {
      return this.inPath;
   }

   public final boolean isNextDay() {
      return this.nextDay;
   }

   public final boolean isEntryOnly() {
      return this.entryOnly;
   }

   public final boolean isExitOnly() {
      return this.exitOnly;
   }
}
