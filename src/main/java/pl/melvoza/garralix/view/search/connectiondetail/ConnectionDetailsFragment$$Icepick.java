/*
 * Saves and restores the fragment's connection, ticket owner and passenger list in a Bundle, so
 * that they survive when the fragment is recreated. Each field is stored under its own field name
 * as the key, and a custom bundler is registered for each key. restore puts the values back into
 * the fragment, and save writes them out.
 */
package pl.melvoza.garralix.view.search.connectiondetail;

import android.os.Bundle;

import core.domain.shared.model.Connection;
import core.domain.shared.model.Passenger;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.melvoza.garralix.model.bundlers.ConnectionBundler;
import pl.melvoza.garralix.model.bundlers.PassengerBundler;
import pl.melvoza.garralix.model.bundlers.PassengerListBundler;

/** Helper class to manage state saving/restoring. */
public class ConnectionDetailsFragment$$Icepick<T extends ConnectionDetailsFragment>
    extends Injector.Object<T> {
  /**
   * Maps each saved field name to the bundler that converts its model type to and from Bundle
   * entries.
   */
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper HELPER;

  static {
      BUNDLERS.put("mConnection", new ConnectionBundler());
      BUNDLERS.put("mTicketOwner", new PassengerBundler());
      BUNDLERS.put("mPassengerList", new PassengerListBundler());
      // HELPER combines the key prefix with the bundler map, so the same three keys are used for
      // reading and for writing.
      HELPER = new Injector.Helper("pl.melvoza.garralix.view.search.connectiondetail.ConnectionDetailsFragment$$Icepick.", BUNDLERS);
  }

  @Override public void restore(T target, Bundle state) {
    // With no saved state the fields keep what onCreate set, such as the connection taken from the
    // arguments.
    if (state == null) return;
    target.mConnection = (Connection) HELPER.getWithBundler(state, "mConnection");
    target.mTicketOwner = (Passenger) HELPER.getWithBundler(state, "mTicketOwner");
    target.mPassengerList = (List<Passenger>) HELPER.getWithBundler(state, "mPassengerList");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    HELPER.putWithBundler(state, "mConnection", target.mConnection);
    HELPER.putWithBundler(state, "mTicketOwner", target.mTicketOwner);
    HELPER.putWithBundler(state, "mPassengerList", target.mPassengerList);
  }
}
