/*
 * Shows one travel connection: the toolbar gets its start and end station names and its
 * capitalised date, and once the map is ready the route is drawn on it. addStationMarkers sets up
 * the cluster manager and loads every station entity from the database. showStationMarkers then
 * turns each on-route stop of each train into a StationMarker in travel order. drawRouteLines
 * joins those markers with one polyline per train, and the camera zoom is scheduled last.
 * stationMarkers and lastTrainStop are shared state that this pass resets and fills.
 */
package pl.melvoza.garralix.view.map;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;

import i.b.t.a;

import java.util.ArrayList;
import java.util.List;

import core.app.common.utils.CrashReporter;
import core.app.common.utils.DateFormatter;
import core.app.common.utils.DisplayUtils;
import core.domain.common.models.Connection;
import core.domain.common.models.Train;
import core.domain.common.models.TrainStop;

import pl.garralix.data.database.AppDatabase;
import pl.garralix.data.database.entities.StationEntity;
import pl.torrevex.R;

public class TravelMapFragment extends BaseMapFragment {
    private ClusterManager<StationMarker> clusterManager;
    private List<StationMarker> stationMarkers;
    /**
     * Stop of the most recently placed marker; isLastStationMarker compares against it so that a
     * station ending one train and starting the next gets only one marker.
     */
    private TrainStop lastTrainStop;
    /**
     * Every database subscription in this class is passed to its c method, and onDestroy calls f
     * on it.
     */
    private a disposables = new a();

    /**
     * Package-private so that TravelMapFragment$$Icepick can assign and read it directly.
     */
    Connection mConnection;
    AppDatabase database;

    @BindView(R.id.toolbarStartStationTextView)
    TextView mStartStation;
    @BindView(R.id.toolbarEndStationTextView)
    TextView mEndStation;
    @BindView(R.id.connectionDateTextView)
    TextView mDateText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh creation reads the arguments; when saved state exists, mConnection is left
        // to whatever restored it. The arguments must then hold a Connection under
        // "connectionDetailsTag", because showStations and showTravelDate read it without a null
        // check.
        if (savedInstanceState == null) {
            mConnection = (Connection) getArguments().getSerializable("connectionDetailsTag");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.f();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both read mConnection, which onCreate has set by this point because onViewCreated always
        // follows onCreate.
        showStations();
        showTravelDate();
    }

    /**
     * Must run before any marker is passed to clusterManager.d, which is why addStationMarkers
     * calls it before starting the load. The manager is handed to map.j and uses a
     * StationClusterRenderer.
     */
    private void initClusterManager() {
        clusterManager = new ClusterManager<>(activity, map);

        map.j(clusterManager);
        clusterManager.setRenderer(new StationClusterRenderer(activity, map, clusterManager));
    }

    private void showTravelDate() {
        String travelDate = DateFormatter.formatDate(mConnection.getDate());
        // Upper-cases only the first character, so "wednesday" becomes "Wednesday" and the rest of
        // the text is unchanged.
        travelDate = travelDate.substring(0, 1).toUpperCase() + travelDate.substring(1);
        mDateText.setText(travelDate);
    }

    private void showStations() {
        mStartStation.setText(mConnection.getStartStation().getName());
        mEndStation.setText(mConnection.getEndStation().getName());
    }

    /**
     * Builds the smallest bounds that contain every marker position and passes the camera update,
     * with 64 px padding, to map.c. It is scheduled only when stationMarkers is non-empty, since
     * LatLngBounds.Builder.build throws when no point was included.
     */
    private void zoomToStations() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (StationMarker marker : stationMarkers) {
            builder.include(marker.getPosition());
        }

        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 64);
        map.c(cu);
    }

    /**
     * Searches the whole station list for an entity whose id equals the stop's station id. If none
     * matches, the stop's station name goes to CrashReporter and no marker is made, so
     * lastTrainStop does not move on to this stop.
     */
    private void addStationMarker(List<StationEntity> stations, TrainStop trainStop, int index) {
        StationEntity result = null;

        for (StationEntity station : stations) {
            if (station.getId() == trainStop.getStationId()) {
                result = station;
                o.a.a.a("Znaleziona stacja: %s", result.toString());
                break;
            }
        }

        if (result == null) {
            Exception e = new Exception();
            CrashReporter.report(e, trainStop.getStation().getName());
            return;
        }

        result.getLongitude();
        LatLng coordinates = new LatLng(result.getLatitude(), result.getLongitude());

        StationMarker marker = new StationMarker(trainStop, coordinates, index);
        // The icon alternates with the train index (even uses oval1, odd uses oval2), matching the
        // line colour that drawRouteLines picks from the same parity.
        if (index % 2 == 0) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.station_marker_oval1));
        } else {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.station_marker_oval2));
        }

        // Insertion order into stationMarkers is the route order that drawRouteLines follows.
        stationMarkers.add(marker);
        lastTrainStop = trainStop;
        clusterManager.d(marker);
    }

    private void loadStationMarker(TrainStop trainStop, int index) {
        o.a.a.a("TrainStop, stationName: %s, stationId: %d.", trainStop.getStation().getName(), trainStop.getStationId());
        disposables.c(
                database.stationDao().getAll()
                        .A(i.b.z.a.c())
                        .u(i.b.s.b.a.a())
                        .y(result -> addStationMarker(result, trainStop, index), this::handleError));
    }

    /**
     * Starts with a new, empty stationMarkers list and loads every station through getAll. The
     * result list goes to showStationMarkers, and errors go to handleError.
     */
    private void addStationMarkers() {
        initClusterManager();
        stationMarkers = new ArrayList<>();
        disposables.c(
                database.stationDao().getAll()
                        .A(i.b.z.a.c())
                        .u(i.b.s.b.a.a())
                        .y(this::showStationMarkers, this::handleError));
    }

    /**
     * Walks every stop of every train in order. For example, trains [A,B,C] and [C,D] give markers
     * A,B,C with index 0 and D with index 1: the second C matches lastTrainStop and is skipped.
     * Stops that are not on the route never get a marker.
     */
    private void showStationMarkers(List<StationEntity> stations) {
        // Reset so that the first stop of this pass is never compared with a stop left over from
        // an earlier pass.
        lastTrainStop = null;
        List<Train> trains = mConnection.getTrains();
        for (int i = 0; i < trains.size(); i++) {
            for (TrainStop trainStop : trains.get(i).getStops()) {
                if (trainStop.isOnRoute() && !isLastStationMarker(trainStop)) {
                    addStationMarker(stations, trainStop, i);
                }
            }
        }
        drawRouteLines();
        // The zoom goes through map.k and is skipped when there are no markers, because bounds
        // need at least one point.
        if (!stationMarkers.isEmpty()) {
            map.k(this::zoomToStations);
        }
    }

    private boolean isLastStationMarker(TrainStop trainStop) {
        if (lastTrainStop != null) {
            return lastTrainStop.getStationId() == trainStop.getStationId();
        }

        return false;
    }

    /**
     * Builds one polyline for each run of consecutive markers that share a train index. When the
     * index changes, the new line starts at the previous marker's position so the segments touch.
     * For example, markers A0,B0,C0,D1 give the lines A-B-C and C-D. Each line gets 0xFF005899 for
     * even train indexes and 0xFFF44336 for odd ones, and a 2.5 dp value is passed to a. With no
     * markers, one empty PolylineOptions is still added to the map.
     */
    private void drawRouteLines() {
        List<PolylineOptions> polylines = new ArrayList<>();
        polylines.add(new PolylineOptions());

        int i = 0;
        StationMarker previousMarker = null;

        for (StationMarker currentMarker : stationMarkers) {
            if (previousMarker != null && currentMarker.getTrainIndex() != previousMarker.getTrainIndex()) {
                i++;
                polylines.add(new PolylineOptions());
                polylines.get(i).add(previousMarker.getPosition());
            }
            polylines.get(i).add(currentMarker.getPosition());

            if (currentMarker.getTrainIndex() % 2 == 0) {
                polylines.get(i).g(0xFF005899);
            } else {
                polylines.get(i).g(0xFFF44336);
            }
            previousMarker = currentMarker;
        }

        for (PolylineOptions polyline : polylines) {
            map.addPolyline(polyline)
                    .a(DisplayUtils.dpToPx(activity, 2.5f));
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Markers, then lines, then the zoom callback follow once the station list has loaded,
        // because drawRouteLines and zoomToStations read stationMarkers.
        addStationMarkers();
    }

    @Override
    protected String getScreenName() {
        return "";
    }
}
