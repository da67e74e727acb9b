/*
 * Analytics event with the constant name "travel_options" and no payload.
 */
package app.analytics;

/** Zdarzenie: opcje podróży. */
public final class TravelOptionsEvent implements AnalyticsEvent {
   @Override
   public String eventName() {
      return "travel_options";
   }
}
