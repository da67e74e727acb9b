/*
 * Saves and restores the two @State fields of PaymentSuccessFragment to and from a Bundle. The
 * order list goes through OrderWithTicketsListBundler, registered under its field name. The price
 * is stored as a plain string. save calls the parent injector first, while restore calls it last.
 */
package pl.melvoza.garralix.view.search.payment;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.bundlers.OrderWithTicketsListBundler;

public class PaymentSuccessFragment$$Icepick<T extends PaymentSuccessFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper bundleHelper;

  static {
      BUNDLERS.put("mOrders", new OrderWithTicketsListBundler());
    // Every key is prefixed with this class name, so these entries cannot clash with other keys in
    // the same Bundle.
    bundleHelper = new Injector.Helper("pl.melvoza.garralix.view.search.payment.PaymentSuccessFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves the target untouched, so the fields keep whatever onCreate read from
    // the arguments.
    if (state == null) {
      return;
    }
    target.mOrders = bundleHelper.getWithBundler(state, "mOrders");
    target.mOrderPrice = bundleHelper.getString(state, "mOrderPrice");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    bundleHelper.putWithBundler(state, "mOrders", target.mOrders);
    bundleHelper.putString(state, "mOrderPrice", target.mOrderPrice);
  }
}
