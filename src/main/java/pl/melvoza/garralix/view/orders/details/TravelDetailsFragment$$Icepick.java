/*
 * Saves and restores the fragment's mConnection field across instance state. The static map pairs
 * the key "mConnection" with a ConnectionBundler, and H is built from that map. restore leaves the
 * field alone when the Bundle is null; otherwise it sets the field from H.h before calling
 * super.restore. save calls super.save first and then passes the field to H.p.
 */
package pl.melvoza.garralix.view.orders.details;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

import core.domain.shared.model.Connection;

import pl.melvoza.garralix.model.bundlers.ConnectionBundler;

public class TravelDetailsFragment$$Icepick<T extends TravelDetailsFragment> extends c.b<T> {
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
  private static final c.a H;

  static {
    BUNDLERS.put("mConnection", new ConnectionBundler());
    H = new c.a("pl.melvoza.garralix.view.orders.details.TravelDetailsFragment$$Icepick.", BUNDLERS);
  }

  public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mConnection = (Connection) H.h(state, "mConnection");
    super.restore(target, state);
  }

  public void save(T target, Bundle state) {
    super.save(target, state);
    H.p(state, "mConnection", target.mConnection);
  }
}
