package app.usecase2;

import static app.usecase2.AppGraphFixture.run;
import static app.usecase2.AppGraphFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.TimetableTypes;
import pl.torrevex.domain.model.exceptions.EmptyConnectionListException;

/**
 * Search: connections between two stations (the stations searched become recent ones), no
 * connection is an error, the nearest station to a place, and a station's departures board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchJobTest {

    private final AppGraphFixture app = new AppGraphFixture();
    private final String tomorrow = LocalDate.now().plusDays(1) + "T06:00:00";

    @Before
    public void dictionaries() {
        value(app.factory.createDictionariesSync().execute());
    }

    @After
    public void close() {
        app.close();
    }

    @Test
    public void connectionsAreFoundAndTheirStationsRemembered() {
        ConnectionInformation found = value(app.factory.searchConnections("zalesie-glowne", 1, "lipowo-centralne", 5, tomorrow, null, null, null, null).execute());

        assertFalse(found.getConnectionsList().isEmpty());
        Connection first = found.getConnectionsList().get(0);
        assertEquals("Zalesie Główne", first.getStartStation().getName());
        assertEquals("Lipowo Centralne", first.getEndStation().getName());

        List<Station> recent = value(app.factory.createRecentConnectionsFetch().execute());
        List<Long> recentIds = new ArrayList<>();
        for (Station station : recent) {
            recentIds.add(station.getId());
        }
        assertTrue(recentIds.contains(1L) && recentIds.contains(5L));
    }

    @Test
    public void noConnectionIsAnError() {
        ConnectionFilter directOnly = new ConnectionFilter(true, false, new ArrayList<>(), new ArrayList<>());
        run(app.factory.searchConnections("zalesie-glowne", 1, "sosnowa-wola", 10, tomorrow, null, directOnly, null, null).execute())
                .assertError(EmptyConnectionListException.class);
    }

    @Test
    public void nearestStationAndItsDepartures() {
        Station nearest = value(app.factory.createNearestStations(new Location(51.62, 20.68)).execute());
        assertEquals("Dębnica", nearest.getName());

        List<?> departures = value(app.factory.createTimetableFetch(nearest.getId(), tomorrow, TimetableTypes.DEPARTURES).execute());
        assertFalse(departures.isEmpty());
    }
}
