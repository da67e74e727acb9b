/*
 * Wraps a MapView so that a screen can show train stations as clustered markers. The host forwards
 * its lifecycle calls; onCreate also requests the map asynchronously, and onMapReady stores the
 * GoogleMap, sets the info window adapter and style, then fires the optional ReadyCallback.
 * showStations only works after that point: it builds a new cluster manager and renderer, turns
 * each train's stations into StationClusterItems with alternating icons, and moves the camera to
 * fit all of them once the map has loaded. The markers list is the state shared between adding
 * markers and fitting the camera.
 */
package app.map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.gson.Gson;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import pl.torrevex.domain.model.StationMarker;
import pl.torrevex.domain.model.TrainStationsMarker;

import app.resources3.ColorIds2;
import app.resources3.DrawableIds;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class StationMapController implements OnMapReadyCallback {
    /**
     * The companion is empty here; it exists only as the static Companion instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned only in setUpClusterManager; reading it before then throws an
     * uninitialised-property exception.
     */
    private ClusterManager<StationClusterItem> clusterManager;
    private final Context context;
    private final Gson gson;
    /**
     * Stays null until onMapReady, so every use checks for null first.
     */
    private GoogleMap googleMap;
    private ReadyCallback callback;
    /**
     * Set to null in onDestroy, after which all lifecycle forwarders do nothing.
     */
    private MapView mapView;
    /**
     * Items are only ever added, so across repeated showStations calls the camera fit covers every
     * station added so far.
     */
    private final List<StationClusterItem> markers;

    public StationMapController(Context context, MapView map, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.context = context;
        this.mapView = map;
        this.gson = gson;
        this.markers = new ArrayList<>();
    }

    /**
     * The index counts trains rather than stations, so all the stations of one train share an
     * icon: train 0 gets drawableWide18, train 1 gets drawableWide19, train 2 gets drawableWide18
     * again.
     */
    private final void addStationMarkers(List<TrainStationsMarker> trainStationsMarkers) {
        int index = 0;
        for (Object item : trainStationsMarkers) {
            int nextIndex = index + 1;
            // The counter is checked so that an int overflow throws instead of wrapping negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            TrainStationsMarker trainStationsMarker = (TrainStationsMarker) item;
            ClusterManager<StationClusterItem> clusterManager = this.clusterManager;
            if (clusterManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
                clusterManager = null;
            }
            Iterable<StationMarker> stationsMarker = trainStationsMarker.getStationsMarker();
            // Stations without coordinates are left off the map
            ArrayList<StationMarker> listNoNulls = new ArrayList<>();
            for (StationMarker it : stationsMarker) {
                // Both coordinates must be non-zero; for example, a station at latitude 52.2 and
                // longitude 0.0 is dropped.
                if (it.getLocation().getLatitude() != 0.0d && it.getLocation().getLongitude() != 0.0d) {
                    listNoNulls.add(it);
                }
            }
            Collection<StationClusterItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listNoNulls, 10));
            for (StationMarker stationMarker : listNoNulls) {
                // The station is stored as JSON in the item so that StationInfoWindowAdapter can
                // decode it back from the marker snippet.
                String json = this.gson.toJson(stationMarker);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                double lat = stationMarker.getLocation().getLatitude();
                double lng = stationMarker.getLocation().getLongitude();
                BitmapUtils.Companion companion = BitmapUtils.Companion;
                Context context = this.context;
                // Consecutive trains alternate between the two marker icons
                int parity = index % 2;
                // A new bitmap is created for each station rather than once per train.
                BitmapDescriptor fromBitmap = BitmapDescriptorFactory.fromBitmap(companion.createBitmap(context, parity == 0 ? DrawableIds.drawableWide18 : DrawableIds.drawableWide19));
                Intrinsics.checkNotNullExpressionValue(fromBitmap, "fromBitmap(...)");
                StationClusterItem stationClusterItem = new StationClusterItem(json, lat, lng, fromBitmap);
                this.markers.add(stationClusterItem);
                destination.add(stationClusterItem);
            }
            // Each train's stations are handed to the cluster manager in one batch.
            clusterManager.addItems(destination);
            index = nextIndex;
        }
    }

    private final void setUpClusterManager() {
        // Each call replaces any earlier cluster manager, together with its listener and renderer.
        ClusterManager<StationClusterItem> clusterManager = new ClusterManager<>(this.context, this.googleMap);
        this.clusterManager = clusterManager;
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            // The cluster manager listens for camera idle so that it re-clusters after every pan
            // or zoom.
            googleMap.setOnCameraIdleListener(clusterManager);
        }
        ClusterManager<StationClusterItem> manager = this.clusterManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            manager = null;
        }
        Context context = this.context;
        GoogleMap googleMap2 = this.googleMap;
        ClusterManager<StationClusterItem> cm = this.clusterManager;
        if (cm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            cm = null;
        }
        // The renderer gets the same manager it is attached to, so it draws items with their own
        // icons and JSON snippets.
        manager.setRenderer(new StationClusterRenderer(context, googleMap2, cm));
    }

    private static final void fitBoundsAfterClustering(StationMapController this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.fitBounds();
    }

    // Points the camera at the bounds of all station markers, with 64 px padding
    private final void fitBounds() {
        if (this.markers.isEmpty()) {
            return;
        }
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (StationClusterItem item : this.markers) {
            boundsBuilder.include(item.getPosition());
        }
        // LatLngBounds.Builder.build() throws IllegalStateException when no point was included,
        // hence the return above when markers is empty.
        LatLngBounds bounds = boundsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(bounds, "build(...)");
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 64);
        Intrinsics.checkNotNullExpressionValue(cu, "newLatLngBounds(...)");
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            googleMap.moveCamera(cu);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMapReady) {
        Intrinsics.checkNotNullParameter(googleMapReady, "googleMapReady");
        // The map is stored before the callback fires, so showStations works from inside onReady.
        this.googleMap = googleMapReady;
        if (googleMapReady != null) {
            googleMapReady.setInfoWindowAdapter(new StationInfoWindowAdapter(this.context, this.gson));
            googleMapReady.getUiSettings().setMapToolbarEnabled(false);
            googleMapReady.setMapStyle(MapStyleOptions.loadRawResourceStyle(this.context, ColorIds2.mapStyle));
        }
        ReadyCallback readyCallback = this.callback;
        if (readyCallback != null) {
            // The callback is notified only here, so one set after the map is ready receives no
            // onReady for that map.
            readyCallback.onReady();
        }
    }

    public final void setCallback(ReadyCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    public final void clearCallback() {
        this.callback = null;
    }

    /**
     * The map's state is restored from the nested MAP_DATA bundle, which onSaveInstanceState
     * writes; the view is also started immediately after it is created.
     */
    public final void onCreate(Bundle savedInstanceState) {
        Bundle bundle;
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle("MAP_DATA");
        } else {
            bundle = null;
        }
        MapsInitializer.initialize(this.context);
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onCreate(bundle);
        }
        MapView mapView2 = this.mapView;
        if (mapView2 != null) {
            mapView2.onStart();
        }
        MapView mapView3 = this.mapView;
        if (mapView3 != null) {
            // The map is delivered later to onMapReady through this object.
            mapView3.getMapAsync(this);
        }
    }

    public final void enableMyLocation() {
        // Both permissions must be granted (0 is PERMISSION_GRANTED), because setMyLocationEnabled
        // throws a SecurityException without them.
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == 0 && ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            GoogleMap googleMap = this.googleMap;
            if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
            }
        }
    }

    public final void onDestroy() {
        GoogleMap googleMap = this.googleMap;
        if (googleMap != null) {
            // Clearing removes all markers and overlays before the view is destroyed.
            googleMap.clear();
        }
        if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == 0 && ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) {
            GoogleMap googleMap2 = this.googleMap;
            if (googleMap2 != null) {
                googleMap2.setMyLocationEnabled(false);
            }
        }
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Dropping the view turns the later lifecycle forwarders into no-ops that return null.
        this.mapView = null;
    }

    /**
     * Returns Unit when the call was forwarded, or null when there is no view.
     */
    public final Unit onResume() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onResume();
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        return null;
    }

    public final Unit onPause() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onPause();
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        return null;
    }

    public final Unit onStart() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onStart();
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        return null;
    }

    public final Unit onStop() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onStop();
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        return null;
    }

    public final Unit onLowMemory() {
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onLowMemory();
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        return null;
    }

    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // An existing MAP_DATA bundle is reused; otherwise a new one is created and attached, so
        // that onCreate can find it later.
        Bundle bundle = outState.getBundle("MAP_DATA");
        if (bundle == null) {
            bundle = new Bundle();
            outState.putBundle("MAP_DATA", bundle);
        }
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onSaveInstanceState(bundle);
        }
    }

    /**
     * If the map is not ready yet, the stations are ignored rather than queued, so call this from
     * ReadyCallback.onReady or later.
     */
    public final void showStations(List<TrainStationsMarker> trainStationsMarker) {
        Intrinsics.checkNotNullParameter(trainStationsMarker, "trainStationsMarker");
        GoogleMap map = this.googleMap;
        if (map != null) {
            setUpClusterManager();
            addStationMarkers(trainStationsMarker);
            StationMapController controller = this;
            // The fit waits for the map to load because newLatLngBounds with padding needs the map
            // view to have been laid out.
            map.setOnMapLoadedCallback(() -> fitBoundsAfterClustering(controller));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Implemented by the host to learn when the map is configured and showStations can be called.
     */
    public interface ReadyCallback {
        void onReady();
    }
}
