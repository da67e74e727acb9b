/*
 * Declares callbacks an implementing view supplies for the payment flow: progress, dialog
 * dismissal, errors, messages, status codes, URLs, orders, confirmation, retry delay and
 * navigation.
 */
package app.payment.state;

import java.util.List;

import pl.torrevex.domain.model.Payment;

public interface PaymentView {
   void dismissDialog();

   void finish();

   void hideProgress();

   void navigateBack();

   void onRetry();

   void showConfirmation(List orders, Payment payment);

   void showError(Throwable error);

   void showMessage(String message);

   void showOrders(List orders);

   void showProgress();

   void showRetryDelay(int delay);

   void showStatusCode(int code);

   void showUrl(String url);
}
