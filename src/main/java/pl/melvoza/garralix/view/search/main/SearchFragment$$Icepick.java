/*
 * Saves and restores three SearchFragment fields in a Bundle: the date-time, the search DTO and
 * the via-station visibility array. Each field goes through a shared helper keyed by its field
 * name. The DTO is registered with its own bundler in the static block. save writes the superclass
 * state first, while restore reads this class's fields first and the superclass last.
 */
package pl.melvoza.garralix.view.search.main;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.dto.SearchFragmentDTO;

public class SearchFragment$$Icepick<T extends SearchFragment> extends c.b<T> {
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
  private static final c.a bundleHelper = new c.a(SearchFragment$$Icepick.class.getName() + ".", BUNDLERS);

  static {
    BUNDLERS.put("mSearchFragmentDTO", new SearchFragmentDTO.SearchFragmentDTOBundler());
  }

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means there is nothing to restore, so the target keeps the values it already
    // has.
    if (state == null) return;
    target.mDateTime = bundleHelper.f(state, "mDateTime");
    target.mSearchFragmentDTO = bundleHelper.h(state, "mSearchFragmentDTO");
    target.mViaStationsVisibility = bundleHelper.d(state, "mViaStationsVisibility");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    bundleHelper.n(state, "mDateTime", target.mDateTime);
    bundleHelper.p(state, "mSearchFragmentDTO", target.mSearchFragmentDTO);
    bundleHelper.l(state, "mViaStationsVisibility", target.mViaStationsVisibility);
  }
}
