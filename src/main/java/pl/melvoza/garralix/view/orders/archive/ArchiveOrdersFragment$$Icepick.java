/*
 * Saves the currentPage of an ArchiveOrdersFragment into a Bundle and restores it, leaving the
 * inherited fields to BaseOrderFragment$$Icepick.
 */
package pl.melvoza.garralix.view.orders.archive;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.view.orders.BaseOrderFragment$$Icepick;

public class ArchiveOrdersFragment$$Icepick<T extends ArchiveOrdersFragment> extends BaseOrderFragment$$Icepick<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper helper = new Injector.Helper("pl.melvoza.garralix.view.orders.archive.ArchiveOrdersFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    // The value is read before super.restore runs, and save writes it after super.save; with a
    // null state, neither this restore nor the superclass restore runs.
    target.currentPage = helper.getInt(state, "currentPage");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    helper.putInt(state, "currentPage", target.currentPage);
  }
}
