package app.connections.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.map.MapPresentationModelParcelable;
import app.search.SearchAppGraph;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionRelation;
import pl.torrevex.domain.model.TrainStationsMarker;

/** Route map: the connection's relation and a station marker list per train come from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConnectionPresenterTest {

    private final SearchAppGraph app = new SearchAppGraph();

    static final class RecordingView implements ConnectionView {
        ConnectionRelation relation;
        List trains;
        Throwable error;

        public void showConnection(Connection connection, ConnectionRelation connectionRelation) { relation = connectionRelation; }
        public void showError(Throwable throwable) { error = throwable; }
        public void showTrains(List trains) { this.trains = trains; }
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void routeMapGetsTheRelationAndStationMarkers() {
        app.syncDictionaries();
        Connection connection = app.firstConnection();
        ConnectionPresenter presenter = new ConnectionPresenter(app.factory);
        RecordingView view = new RecordingView();
        presenter.bind(view, new MapPresentationModelParcelable(connection,
                new ConnectionState.HeaderContentPresentationModel(ConnectionState.LoadState.Initial, null),
                new ConnectionState.MapContentPresentationModel(ConnectionState.LoadState.Initial, new ArrayList())));

        presenter.restore();
        SearchAppGraph.until(() -> (view.relation != null && view.trains != null) || view.error != null);

        assertNull(view.error);
        assertEquals("Zalesie Główne", view.relation.getStartStation().getName());
        assertEquals(connection.getTrains().size(), view.trains.size());
        assertFalse(((TrainStationsMarker) view.trains.get(0)).getStationsMarker().isEmpty());
    }
}
