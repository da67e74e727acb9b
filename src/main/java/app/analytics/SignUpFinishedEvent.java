/*
 * Analytics event with the constant name "signup_finished" and no payload.
 */
package app.analytics;

/** Zdarzenie: zakończenie rejestracji. */
public final class SignUpFinishedEvent implements AnalyticsEvent {
   @Override
   public String eventName() {
      return "signup_finished";
   }
}
