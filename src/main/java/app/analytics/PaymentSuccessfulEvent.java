/*
 * Analytics event named "payment_successful" that also carries the paid amount, which is fixed at
 * construction and read back through getAmount.
 */
package app.analytics;

/**
 * Zdarzenie: płatność zakończona sukcesem.
 */
public final class PaymentSuccessfulEvent implements AnalyticsEvent {
   private final double amount;

   public PaymentSuccessfulEvent(double amount) {
      this.amount = amount;
   }

   @Override
   public String eventName() {
      return "payment_successful";
   }

   public final double getAmount() {
      return amount;
   }
}
