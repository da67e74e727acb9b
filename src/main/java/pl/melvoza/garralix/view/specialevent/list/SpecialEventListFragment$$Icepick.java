/*
 * Saves and restores the mSpecialEvents list of a SpecialEventListFragment in a Bundle, converting
 * it through the SpecialEventsBundler registered under the field's name.
 */
package pl.melvoza.garralix.view.specialevent.list;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.specialevent.SpecialEvent;

public class SpecialEventListFragment$$Icepick<T extends SpecialEventListFragment> extends Injector.Object<T> { 
  private static final Injector.Helper H;
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
static {
    BUNDLERS.put("mSpecialEvents", new SpecialEvent.SpecialEventsBundler());
    H = new Injector.Helper("pl.melvoza.garralix.view.specialevent.list.SpecialEventListFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is no saved state, so the field keeps its current value.
    if (state == null) return;
    target.mSpecialEvents = H.getWithBundler(state, "mSpecialEvents");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is written first here, while restore reads it after this class's own field.
    super.save(target, state);
    H.putWithBundler(state, "mSpecialEvents", target.mSpecialEvents);
  }
}
