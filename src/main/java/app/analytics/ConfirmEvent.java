/*
 * Analytics event whose name is always the constant "confirm".
 */
package app.analytics;

/**
 * Zdarzenie: potwierdzenie.
 */
public final class ConfirmEvent implements AnalyticsEvent {
   @Override
   public String eventName() {
      return "confirm";
   }
}
