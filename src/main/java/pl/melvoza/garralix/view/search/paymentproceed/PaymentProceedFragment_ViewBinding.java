/*
 * Wires the single exit button of PaymentProceedFragment's layout to exitFromPaymentProceed. The
 * fragment has no bound view fields, so the button view is kept only so that unbind can remove its
 * listener.
 */
package pl.melvoza.garralix.view.search.paymentproceed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class PaymentProceedFragment_ViewBinding implements Unbinder {
  private PaymentProceedFragment target;

  private View exitView;

  @UiThread
  public PaymentProceedFragment_ViewBinding(final PaymentProceedFragment target, View source) {
    this.target = target;

    View view;
    // Throws if exit_button is missing from the layout.
    view = Utils.findRequiredView(source, R.id.exit_button, "method 'exitFromPaymentProceed'");
    exitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.exitFromPaymentProceed();
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the other bindings, the target field is checked and nulled directly, with no local
    // copy, since no fragment fields need clearing afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


      exitView.setOnClickListener(null);
    exitView = null;

  }
}
