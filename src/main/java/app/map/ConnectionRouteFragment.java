/*
 * Sets up a route map screen for one connection. The connection travels as a serializable fragment
 * argument and seeds the presentation model, with the header and map sections both starting
 * unloaded. Each view creation builds a new StationMapController, forwards the fragment's
 * lifecycle to it, and asks the presenter to restore once the map reports ready. The presenter's
 * results then fill the header text and the station markers.
 */
package app.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.binding.MapBinding;
import app.connections.presentation.ConnectionPresenter;
import app.connections.presentation.ConnectionState;
import app.connections.presentation.ConnectionView;
import app.mvp.MvpFragment;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionRelation;

/**
 * Route map of one connection (FragmentFactory.createConnectionRouteFragment): the start and end
 * station in the header, and a marker for each station of its trains. ConnectionPresenter loads the
 * route once the map is ready; StationMapController places the markers.
 */
public final class ConnectionRouteFragment extends MvpFragment<MapPresentationModelParcelable, ConnectionView, ConnectionPresenter>
        implements ConnectionView, StationMapController.ReadyCallback {

    public static final Companion Companion = new Companion();
    /**
     * Key shared by newInstance, which writes the connection, and createSavedState, which reads it
     * back.
     */
    private static final String CONNECTION_KEY = "connectionRouteTag";

    private MapBinding binding;
    private StationMapController mapController;

    public static final class Companion {
        private Companion() {
        }

        public ConnectionRouteFragment newInstance(Connection connection) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(CONNECTION_KEY, connection);
            ConnectionRouteFragment fragment = new ConnectionRouteFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public MapPresentationModelParcelable createSavedState() {
        Bundle arguments = getArguments();
        // Without arguments the model holds a null connection.
        Connection connection = arguments != null ? getSerializableCompat(arguments, CONNECTION_KEY, Connection.class) : null;
        // Both sections start in the Initial load state: the header has no content and the map an
        // empty train list.
        return new MapPresentationModelParcelable(connection,
                new ConnectionState.HeaderContentPresentationModel(ConnectionState.LoadState.Initial, null),
                new ConnectionState.MapContentPresentationModel(ConnectionState.LoadState.Initial, new ArrayList()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MapBinding.inflate(inflater, container, false);
        // A new controller is made for every view, so it never outlives the binding it draws into.
        mapController = new StationMapController(requireContext(), binding.mapView, new Gson());
        // The callback is registered before the map is created, so the ready signal has somewhere
        // to go.
        mapController.setCallback(this);
        mapController.onCreate(savedInstanceState);
        return binding.getRoot();
    }

    /** The map can take markers now: the presenter replays (or starts) the route load. */
    @Override
    public void onReady() {
        getPresenter().restore();
    }

    @Override
    public void showConnection(Connection connection, ConnectionRelation connectionRelation) {
        // Binding is null once the view is destroyed, so a late result is dropped; a null relation
        // leaves the header as it is.
        if (binding != null && connectionRelation != null) {
            binding.includedHeader.titleText.setText(connectionRelation.getStartStation().getName());
            binding.includedHeader.subtitleText.setText(connectionRelation.getEndStation().getName());
        }
    }

    @Override
    public void showTrains(List trains) {
        // Null before the first view exists; the trains are then not shown.
        if (mapController != null) {
            mapController.showStations(trains);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and resume reach the map after the fragment's own step.
        mapController.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapController.onResume();
    }

    @Override
    public void onPause() {
        // Pause and stop reach the map before the fragment's own step, the reverse of start and
        // resume.
        mapController.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapController.onStop();
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapController.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State can be saved when no view was ever created, hence the null check.
        if (mapController != null) {
            mapController.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The callback is cleared first, so a destroyed map cannot call onReady; nulling binding
        // then makes showConnection a no-op.
        mapController.clearCallback();
        mapController.onDestroy();
        binding = null;
        super.onDestroyView();
    }
}
