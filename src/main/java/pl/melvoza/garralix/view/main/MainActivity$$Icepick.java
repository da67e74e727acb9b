/*
 * Carries MainActivity's navigationItemId through saved instance state. save passes the field to
 * the helper under the key "navigationItemId" after super.save. restore assigns the field from the
 * helper under the same key before super.restore.
 */
package pl.melvoza.garralix.view.main;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class MainActivity$$Icepick<T extends MainActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();

  private static final Injector.Helper bundleHelper =
      new Injector.Helper("pl.melvoza.garralix.view.main.MainActivity$$Icepick.",
          BUNDLERS);

  @Override public void restore(T target, Bundle bundle) {
    // With a null bundle there is nothing to restore, so the field keeps its current value and
    // super is not called.
    if (bundle == null) {
      return;
    }
    target.navigationItemId = bundleHelper.c(bundle, "navigationItemId");
    super.restore(target, bundle);
  }

  @Override public void save(T target, Bundle bundle) {
    super.save(target, bundle);
    bundleHelper.k(bundle, "navigationItemId", target.navigationItemId);
  }
}
