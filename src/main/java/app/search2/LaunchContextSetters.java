/*
 * Provides static setters that inject a ticket list presenter, a fragment factory and a location
 * provider into a SearchConnectionFragment by direct field assignment, with no null checks, so
 * those fields must be visible to this package.
 */
package app.search2;

import app.ticketlist.TicketListPresenter;

import app.ui.util.LocationProvider;

import ui.fragments.FragmentFactory;

public abstract class LaunchContextSetters {
   public static void setAvailableOrderPresenter(SearchConnectionFragment fragment, TicketListPresenter availableOrderPresenter) {
      fragment.availableOrderPresenter = availableOrderPresenter;
   }

   public static void setFragmentProvider(SearchConnectionFragment fragment, FragmentFactory fragmentProvider) {
      fragment.fragmentProvider = fragmentProvider;
   }

   public static void setLocationProvider(SearchConnectionFragment fragment, LocationProvider locationProvider) {
      fragment.locationProvider = locationProvider;
   }
}
