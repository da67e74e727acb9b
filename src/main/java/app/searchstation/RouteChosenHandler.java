/*
 * Turns a picked route (start station, end station, list of via stations) into a
 * SearchAction.ShowConnection for the fragment's presenter. SearchStationFragment creates one of
 * these as the callback of its ConnectionListAdapter, so route picks from the connections list
 * arrive here.
 */
package app.searchstation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.search.SearchAction;
import app.model.search.StationItem;

final class RouteChosenHandler extends Lambda implements Function3 {
   final SearchStationFragment fragment;

   RouteChosenHandler(SearchStationFragment fragment) {
      super(3);
      this.fragment = fragment;
   }

   public final void onRouteChosen(StationItem startStation, StationItem endStation, List viaStations) {
      Intrinsics.checkNotNullParameter(startStation, "startStation");
      Intrinsics.checkNotNullParameter(endStation, "endStation");
      Intrinsics.checkNotNullParameter(viaStations, "viaStations");
      SearchStationFragment.accessPresenter(this.fragment).onInteraction(new SearchAction.ShowConnection(startStation, endStation, viaStations));
   }

   @Override
   public Object invoke(Object o, Object o1, Object o2) {
      // The casts are unchecked, so arguments of other types throw ClassCastException before
      // onRouteChosen runs.
      this.onRouteChosen((StationItem)o, (StationItem)o1, (List)o2);
      return Unit.INSTANCE;
   }
}
