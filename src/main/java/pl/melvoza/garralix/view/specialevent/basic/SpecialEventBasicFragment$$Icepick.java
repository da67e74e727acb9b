/*
 * Carries the whole booking selection of a SpecialEventBasicFragment between the fragment and a
 * Bundle. That selection is the event, the chosen option, the passengers, the station lists, the
 * chosen stations, the connection lists, the chosen connections, the prices, the query type and
 * the completion flag. Fields of model types go through bundlers held in a static map keyed by
 * field name. isConnectionSelected and mType have no bundler and use other helper calls. Each
 * field is saved and restored under its own name as the key.
 */
package pl.melvoza.garralix.view.specialevent.basic;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.domain.model.entity.Station;

import pl.melvoza.garralix.model.bundlers.PassengerListBundler;
import pl.melvoza.garralix.model.bundlers.PriceListBundler;
import pl.melvoza.garralix.model.bundlers.StationBundler;
import pl.melvoza.garralix.model.specialevent.SpecialEvent;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventConnection;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventOption;
import pl.melvoza.garralix.model.specialevent.basic.SpecialEventStations;

public class SpecialEventBasicFragment$$Icepick<T extends SpecialEventBasicFragment> extends c.b<T> {
  /**
   * The key strings are written out by hand rather than taken from the fields. Renaming a field
   * means changing its key here, in restore and in save, or its value is lost.
   */
  private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();

  static {
    BUNDLERS.put("mSpecialEvent", new SpecialEvent.SpecialEventBundler());
    BUNDLERS.put("mOption", new SpecialEventOption.SpecialEventOptionBundler());
    BUNDLERS.put("mPassengerList", new PassengerListBundler());
    BUNDLERS.put("mStations", new SpecialEventStations.SpecialEventStationsBundler());
    // The outbound and return fields share a bundler type, but each key gets its own instance.
    BUNDLERS.put("mReturnStations", new SpecialEventStations.SpecialEventStationsBundler());
    BUNDLERS.put("mPrices", new PriceListBundler());
    BUNDLERS.put("mSelectedStation", new StationBundler());
    BUNDLERS.put("mConnections", new SpecialEventConnection.SpecialEventConnectionListBundler());
    BUNDLERS.put("mReturnConnections", new SpecialEventConnection.SpecialEventConnectionListBundler());
    BUNDLERS.put("mConnection", new SpecialEventConnection.SpecialEventConnectionBundler());
    BUNDLERS.put("mReturnConnection", new SpecialEventConnection.SpecialEventConnectionBundler());
    BUNDLERS.put("mSelectedReturnStation", new StationBundler());
  }

  private static final c.a bundleHelper =
      new c.a("pl.melvoza.garralix.view.specialevent.basic.SpecialEventBasicFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle leaves every field as it was.
    if (state == null) {
      return;
    }
    target.mSpecialEvent = (SpecialEvent) bundleHelper.h(state, "mSpecialEvent");
    // isConnectionSelected and mType are read through a and g rather than h, and written through i
    // and o in save. Each read must stay matched with its write.
    target.isConnectionSelected = bundleHelper.a(state, "isConnectionSelected");
    target.mOption = (SpecialEventOption) bundleHelper.h(state, "mOption");
    // These are raw List casts, so the element types are not checked here.
    target.mPassengerList = (List) bundleHelper.h(state, "mPassengerList");
    target.mType = bundleHelper.g(state, "mType");
    target.mStations = (SpecialEventStations) bundleHelper.h(state, "mStations");
    target.mReturnStations = (SpecialEventStations) bundleHelper.h(state, "mReturnStations");
    target.mPrices = (List) bundleHelper.h(state, "mPrices");
    target.mSelectedStation = (Station) bundleHelper.h(state, "mSelectedStation");
    target.mConnections = (List) bundleHelper.h(state, "mConnections");
    target.mReturnConnections = (List) bundleHelper.h(state, "mReturnConnections");
    target.mConnection = (SpecialEventConnection) bundleHelper.h(state, "mConnection");
    target.mReturnConnection = (SpecialEventConnection) bundleHelper.h(state, "mReturnConnection");
    target.mSelectedReturnStation = (Station) bundleHelper.h(state, "mSelectedReturnStation");
    // Fields are set before the parent's restore, while save calls the parent first.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    bundleHelper.p(state, "mSpecialEvent", target.mSpecialEvent);
    bundleHelper.i(state, "isConnectionSelected", target.isConnectionSelected);
    bundleHelper.p(state, "mOption", target.mOption);
    bundleHelper.p(state, "mPassengerList", target.mPassengerList);
    bundleHelper.o(state, "mType", target.mType);
    bundleHelper.p(state, "mStations", target.mStations);
    bundleHelper.p(state, "mReturnStations", target.mReturnStations);
    bundleHelper.p(state, "mPrices", target.mPrices);
    bundleHelper.p(state, "mSelectedStation", target.mSelectedStation);
    bundleHelper.p(state, "mConnections", target.mConnections);
    bundleHelper.p(state, "mReturnConnections", target.mReturnConnections);
    bundleHelper.p(state, "mConnection", target.mConnection);
    bundleHelper.p(state, "mReturnConnection", target.mReturnConnection);
    bundleHelper.p(state, "mSelectedReturnStation", target.mSelectedReturnStation);
  }
}
