/*
 * Saves the fragment's @State fields into a Bundle and reads them back. Four object fields
 * (options, connection, price list, logged-out request) go through bundlers looked up by key in
 * BUNDLERS. The three extra counts and the selected price position use int entries, and the main
 * ticket number uses a String entry. Every key is the field's own name, and HELPER is given the
 * class-name prefix together with the bundler map.
 */
package pl.melvoza.garralix.view.search.connectionoptions;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionOptionsFragment$$Icepick<T extends pl.melvoza.garralix.view.search.connectionoptions.ConnectionOptionsFragment> extends Injector.Object<T> {
  /**
   * Maps each field key to the Bundler that writes and reads that field. Any key passed to
   * getWithBundler or putWithBundler must be registered here in the static block.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  static {
    BUNDLERS.put("mConnectionOptions", new pl.melvoza.garralix.model.connection.options.ConnectionOptions.ConnectionOptionsBundler());
    BUNDLERS.put("mConnection", new pl.melvoza.garralix.model.bundlers.ConnectionBundler());
    BUNDLERS.put("mPricesWithExtras", new pl.melvoza.garralix.model.bundlers.PriceListBundler());
    BUNDLERS.put("mLoggedOutRequest", new pl.melvoza.garralix.model.torrevex.LoggedOutRequest.LoggedOutRequestBundler());
  }
  private static final Injector.Helper HELPER = new Injector.Helper(
      "pl.melvoza.garralix.view.search.connectionoptions.ConnectionOptionsFragment$$Icepick.", BUNDLERS);
  @Override public void restore(T target, Bundle state) {
    // A null state means there is nothing to restore, so every field keeps the value it already
    // has.
    if (state == null) {
      return;
    }
    target.mConnectionOptions = (pl.melvoza.garralix.model.connection.options.ConnectionOptions) HELPER.getWithBundler(state, "mConnectionOptions");
    target.mConnection = (core.domain.model.entity.Connection) HELPER.getWithBundler(state, "mConnection");
    // Unchecked cast: the bundler returns an untyped object, and the element type is not checked
    // here.
    target.mPricesWithExtras = (List<core.domain.model.entity.Price>) HELPER.getWithBundler(state, "mPricesWithExtras");
    target.mLoggedOutRequest = (pl.melvoza.garralix.model.torrevex.LoggedOutRequest) HELPER.getWithBundler(state, "mLoggedOutRequest");
    target.mBikeExtraCount = HELPER.getInt(state, "mBikeExtraCount");
    target.mDogExtraCount = HELPER.getInt(state, "mDogExtraCount");
    target.mLuggageExtraCount = HELPER.getInt(state, "mLuggageExtraCount");
    target.mSelectedPriceId = HELPER.getInt(state, "mSelectedPriceId");
    target.mainTicketNumber = HELPER.getString(state, "mainTicketNumber");
    // The parent's restore runs after this class's fields. In save the parent's save runs first,
    // so the two orders mirror each other.
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    // Each key written here must match the key read in restore, or that field comes back unset
    // after recreation.
    HELPER.putWithBundler(state, "mConnectionOptions", target.mConnectionOptions);
    HELPER.putWithBundler(state, "mConnection", target.mConnection);
    HELPER.putWithBundler(state, "mPricesWithExtras", target.mPricesWithExtras);
    HELPER.putWithBundler(state, "mLoggedOutRequest", target.mLoggedOutRequest);
    HELPER.putInt(state, "mBikeExtraCount", target.mBikeExtraCount);
    HELPER.putInt(state, "mDogExtraCount", target.mDogExtraCount);
    HELPER.putInt(state, "mLuggageExtraCount", target.mLuggageExtraCount);
    HELPER.putInt(state, "mSelectedPriceId", target.mSelectedPriceId);
    HELPER.putString(state, "mainTicketNumber", target.mainTicketNumber);
  }
}
