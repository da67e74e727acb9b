/*
 * Saves the mOrdersUpdated flag of an ActiveOrdersFragment into a Bundle and reads it back,
 * leaving the inherited fields to BaseOrderFragment$$Icepick.
 */
package pl.melvoza.garralix.view.orders.active;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.view.orders.BaseOrderFragment$$Icepick;

public class ActiveOrdersFragment$$Icepick<T extends ActiveOrdersFragment> extends BaseOrderFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper helper = new Injector.Helper("pl.melvoza.garralix.view.orders.active.ActiveOrdersFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null state means nothing was saved, so the target keeps its current field values and the
    // superclass restore is skipped as well.
    if (state == null) {
      return;
    }
    target.mOrdersUpdated = helper.getBoolean(state, "mOrdersUpdated");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putBoolean(state, "mOrdersUpdated", target.mOrdersUpdated);
  }
}
