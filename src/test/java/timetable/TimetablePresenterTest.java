/*
 * Tests TimetablePresenter without any UI by binding it to RecordingView, a TimetableView that
 * keeps only what the presenter hands it. The search parameters name one station and a time on the
 * next day. Binding starts the departures load, and the test polls the recorded fields until data
 * or an error arrives. Sending ArrivalsSelected then triggers a second load, checked the same way.
 * The dictionaries are synced through the fixture before the presenter is built.
 */
package timetable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.model.search.StationItem;
import app.search.LaunchMode;
import app.search.SearchParams;
import app.stationsearch.TimetableState;
import fixture.AppFixture;
import pl.torrevex.domain.model.TimetablePosition;
import pl.torrevex.domain.model.TimetableTypes;

/**
 * Station board: the station and date picked for it load its departures from the stand-in, and the
 * arrivals tab loads that station's arrivals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TimetablePresenterTest {

    @Rule
    public final AppFixture app = new AppFixture();

    /**
     * Only station, departures, arrivals and error are kept; every other callback is a no-op, so
     * these four fields are all the test can observe.
     */
    static final class RecordingView implements TimetableView {
        StationItem station;
        List<TimetablePosition> departures;
        List<TimetablePosition> arrivals;
        Throwable error;

        public void hideArrivals() { }
        public void hideProgress() { }
        public void showArrivals(List<TimetablePosition> list, int selectedIndex) { arrivals = list; }
        public void showArrivalsEmpty() { }
        public void showDateTime(Calendar calendar) { }
        public void showDateTimePicker(long chosenDate) { }
        public void showDepartures(List<TimetablePosition> list, int selectedIndex) { departures = list; }
        public void showDeparturesEmpty() { }
        public void showError(Throwable throwable) { error = throwable; }
        public void showProgress() { }
        public void showStation(StationItem stationItem) { station = stationItem; }
        public void showStationSearch() { }
        public void showTimetableType(TimetableTypes timetableTypes) { }
    }

    @Test
    public void pickedStationShowsItsDeparturesThenArrivals() {
        app.syncDictionaries();
        SearchParams picked = new SearchParams();
        // The station's display name given here is what the assertion after binding expects
        // view.station to carry.
        picked.addStation(new StationItem(1, "zalesie-glowne", "Zalesie Główne", "", "", "", false, false, ""), LaunchMode.StartStation.INSTANCE);
        Calendar tomorrow = Calendar.getInstance();
        // Tomorrow keeps the current minutes and only gets hour 5: run at 14:37, this yields 05:37
        // on the next day.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 5);
        picked.setDateTime(tomorrow);
        TimetablePresenter presenter = new TimetablePresenter(app.factory, picked);
        RecordingView view = new RecordingView();

        // Binding with this state begins the departures load for the picked station and time.
        presenter.bind(view, new TimetableState(null, null, null, null, null, null, null, null, false, 511, null));
        // Stopping on an error as well ends the wait early, and assertNull(view.error) then
        // reports the failure.
        AppFixture.await(() -> view.departures != null || view.error != null);

        assertEquals("Zalesie Główne", view.station.getName());
        assertNull(view.error);
        assertFalse(view.departures.isEmpty());

        // Selecting the arrivals tab makes the presenter load arrivals separately; departures stay
        // recorded from the first load.
        presenter.onInteraction(ViewInteraction.ArrivalsSelected.INSTANCE);
        AppFixture.await(() -> view.arrivals != null || view.error != null);
        assertNull(view.error);
        assertFalse(view.arrivals.isEmpty());
    }
}
