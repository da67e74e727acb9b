/*
 * Handles saved state for UserDataFragment's only two stateful fields, mDiscountCards and mUser,
 * each keyed by its field name and paired in a static map with its own bundler. The map and
 * bundleHelper are built once, when the class loads. save calls super.save before passing both
 * fields to bundleHelper. restore assigns both fields before calling super.restore.
 */
package pl.melvoza.garralix.view.userdata;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.melvoza.garralix.model.bundlers.DiscountCardsBundler;
import pl.melvoza.garralix.model.user.User;

public class UserDataFragment$$Icepick<T extends UserDataFragment> extends c.b<T> {
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<String, h.a<?>>();
  private static final c.a bundleHelper;
  static {
    BUNDLERS.put("mDiscountCards", new DiscountCardsBundler());
    BUNDLERS.put("mUser", new User.UserBundler());
    bundleHelper = new c.a("pl.melvoza.garralix.view.userdata.UserDataFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // With no saved state both fields, and the superclass's, are left as they are.
    if (state == null) {
      return;
    }
    target.mDiscountCards = bundleHelper.h(state, "mDiscountCards");
    target.mUser = bundleHelper.h(state, "mUser");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    bundleHelper.p(state, "mDiscountCards", target.mDiscountCards);
    bundleHelper.p(state, "mUser", target.mUser);
  }
}
