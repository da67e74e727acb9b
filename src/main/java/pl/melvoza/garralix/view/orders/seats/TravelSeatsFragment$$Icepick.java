/*
 * Saves and restores two fragment fields, mConnection and mOrder. The static map registers a
 * ConnectionBundler and an OrderBundler under those keys, and H is built from it. restore returns
 * early for a null Bundle; otherwise it sets both fields from H.h before calling super.restore.
 * save calls super.save first and then passes both fields to H.p in the same key order.
 */
package pl.melvoza.garralix.view.orders.seats;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import core.domain.shared.model.Connection;
import core.domain.shared.model.Order;

import pl.melvoza.garralix.model.bundlers.ConnectionBundler;
import pl.melvoza.garralix.model.bundlers.OrderBundler;

public class TravelSeatsFragment$$Icepick<T extends TravelSeatsFragment> extends h.c.b<T> {
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
  private static final h.c.a H;

  static {
    BUNDLERS.put("mConnection", new ConnectionBundler());
    BUNDLERS.put("mOrder", new OrderBundler());
    H = new h.c.a("pl.melvoza.garralix.view.orders.seats.TravelSeatsFragment$$Icepick.", BUNDLERS);
  }

  public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mConnection = (Connection) H.h(state, "mConnection");
    target.mOrder = (Order) H.h(state, "mOrder");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.p(state, "mConnection", target.mConnection);
    H.p(state, "mOrder", target.mOrder);
  }
}
