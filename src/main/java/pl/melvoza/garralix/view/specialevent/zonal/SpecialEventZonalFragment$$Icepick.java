/*
 * Saves and restores the single mSpecialEvent of a SpecialEventZonalFragment in a Bundle, using
 * the SpecialEventBundler registered under the field's name.
 */
package pl.melvoza.garralix.view.specialevent.zonal;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.specialevent.SpecialEvent;

public class SpecialEventZonalFragment$$Icepick<T extends SpecialEventZonalFragment> extends Injector.Object<T> { 
  private static final Injector.Helper H;
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
static {
    BUNDLERS.put("mSpecialEvent", new SpecialEvent.SpecialEventBundler());
    H = new Injector.Helper("pl.melvoza.garralix.view.specialevent.zonal.SpecialEventZonalFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // Without a saved bundle nothing is read, and the field keeps whatever value it already has.
    if (state == null) return;
    target.mSpecialEvent = H.getWithBundler(state, "mSpecialEvent");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Parent state is saved first here, while restore reads the parent after this field.
    super.save(target, state);
    H.putWithBundler(state, "mSpecialEvent", target.mSpecialEvent);
  }
}
