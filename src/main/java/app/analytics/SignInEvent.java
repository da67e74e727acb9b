/*
 * Analytics event with the constant name "signin" and no payload.
 */
package app.analytics;

/** Zdarzenie: logowanie użytkownika. */
public final class SignInEvent implements AnalyticsEvent {
   @Override
   public String eventName() {
      return "signin";
   }
}
