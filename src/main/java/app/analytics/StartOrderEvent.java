/*
 * Analytics event with the constant name "start_order" and no payload.
 */
package app.analytics;

/** Zdarzenie: rozpoczęcie zamówienia. */
public final class StartOrderEvent implements AnalyticsEvent {
   @Override
   public String eventName() {
      return "start_order";
   }
}
