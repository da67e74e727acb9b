/*
 * Copies BaseOrderFragment's mOrders list between the fragment and a Bundle under the key
 * "mOrders", using the OrderListBundler that is registered under that key. save calls the
 * superclass first, and restore assigns the field before calling the superclass.
 */
package pl.melvoza.garralix.view.orders;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.bundlers.OrderListBundler;

public class BaseOrderFragment$$Icepick<T extends BaseOrderFragment> extends c.b<T> {
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
  private static final c.a H;

  static {
    BUNDLERS.put("mOrders", new OrderListBundler());
    H = new c.a("pl.melvoza.garralix.view.orders.BaseOrderFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // With no saved state, mOrders keeps whatever onCreate set from the arguments.
    if (state == null) return;
    target.mOrders = H.h(state, "mOrders");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.p(state, "mOrders", target.mOrders);
  }
}
