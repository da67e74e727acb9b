/*
 * Moves a TrainDetailsFragment's mTrain field between the fragment and a Bundle under the key
 * "mTrain", with a TrainBundler registered for that key. A null Bundle on restore changes nothing;
 * otherwise mTrain is set before the parent's restore, while save runs the parent first.
 */
package pl.melvoza.garralix.view.search.traindetail;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

import core.domain.model.entity.Train;

import pl.melvoza.garralix.model.bundlers.TrainBundler;

public class TrainDetailsFragment$$Icepick<T extends pl.melvoza.garralix.view.search.traindetail.TrainDetailsFragment> extends c.b<T> {
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();

  static {
    BUNDLERS.put("mTrain", new TrainBundler());
  }

  private static final c.a bundleHelper =
      new c.a("pl.melvoza.garralix.view.search.traindetail.TrainDetailsFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mTrain = (Train) bundleHelper.h(state, "mTrain");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    bundleHelper.p(state, "mTrain", target.mTrain);
  }
}
