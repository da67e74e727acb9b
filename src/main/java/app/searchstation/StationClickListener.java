/*
 * Callback that receives the StationItem whose row was tapped in StationListAdapter.
 */
package app.searchstation;

import app.model.search.StationItem;

public interface StationClickListener {
    void onStationSelected(StationItem stationItem);
}
