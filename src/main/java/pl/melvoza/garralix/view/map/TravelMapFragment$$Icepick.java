/*
 * Copies TravelMapFragment's mConnection field between the fragment and a Bundle. save passes it
 * to H.p under the key "mConnection" after the superclass save. restore assigns it from H.h under
 * the same key before calling the superclass restore.
 */
package pl.melvoza.garralix.view.map;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.bundlers.ConnectionBundler;

public class TravelMapFragment$$Icepick<T extends TravelMapFragment> extends c.b<T> {
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
  private static final c.a H;

  static {
    // The key has to match the field name used in the H.h and H.p calls below, so that
    // ConnectionBundler is the bundler chosen for mConnection.
    BUNDLERS.put("mConnection", new ConnectionBundler());
    H = new c.a("pl.melvoza.garralix.view.map.TravelMapFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so mConnection keeps its current value and the
    // superclass restore is skipped as well.
    if (state == null) return;
    target.mConnection = H.h(state, "mConnection");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.p(state, "mConnection", target.mConnection);
  }
}
