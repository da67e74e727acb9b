/*
 * Checks connection search, with the dictionaries synced before each test. A search from station 1
 * to station 5, tomorrow at 06:00, must return connections whose first one starts and ends at the
 * named stations. Both station ids must then appear among the recent stations.
 */
package app.usecase2;

import static fixture.AppFixture.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import fixture.AppFixture;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.ConnectionInformation;
import pl.torrevex.domain.model.Station;

/**
 * Search: connections between two stations are found, and the stations searched become recent ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchJobTest {

    @Rule
    public final AppFixture app = new AppFixture();
    /**
     * LocalDate prints as ISO year-month-day, so appending the time gives an ISO local date-time
     * on the next day, which stays ahead of the run whenever it happens.
     */
    private final String tomorrow = LocalDate.now().plusDays(1) + "T06:00:00";

    @Before
    public void dictionaries() {
        value(app.factory.createDictionariesSync().execute());
    }

    @Test
    public void connectionsAreFoundAndTheirStationsRemembered() {
        // The slugs are paired with ids 1 and 5, the ids the recent-stations check looks for; the
        // trailing arguments are left null.
        ConnectionInformation found = value(app.factory.searchConnections("zalesie-glowne", 1, "lipowo-centralne", 5, tomorrow, null, null, null, null).execute());

        assertFalse(found.getConnectionsList().isEmpty());
        Connection first = found.getConnectionsList().get(0);
        assertEquals("Zalesie Główne", first.getStartStation().getName());
        assertEquals("Lipowo Centralne", first.getEndStation().getName());

        List<Station> recent = value(app.factory.createRecentStationsList().execute());
        List<Long> recentIds = new ArrayList<>();
        for (Station station : recent) {
            recentIds.add(station.getId());
        }
        assertTrue(recentIds.contains(1L) && recentIds.contains(5L));
    }
}
