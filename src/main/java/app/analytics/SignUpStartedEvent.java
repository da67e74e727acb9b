/*
 * Analytics event with the constant name "signup_started" and no payload.
 */
package app.analytics;

/** Zdarzenie: rozpoczęcie rejestracji. */
public final class SignUpStartedEvent implements AnalyticsEvent {
   @Override
   public String eventName() {
      return "signup_started";
   }
}
