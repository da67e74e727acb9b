/*
 * Dependency-injection component contract. A Factory builds it from the Application, and its
 * methods fill in the dependencies of the app object and of the three views. The two inject
 * overloads take the same view types as injectSearchConnection and injectSearchStation.
 */
package app.component;

import android.app.Application;

import pl.melvoza.torrevex.app.TorrevexApp;
import pl.melvoza.torrevex.view.passengers.PassengersView;
import pl.melvoza.torrevex.view.searchconnection.SearchConnectionView;
import pl.melvoza.torrevex.view.searchstation.SearchStationView;

public interface AppComponent {

    interface Factory {
        AppComponent create(Application application);
    }

    void injectApp(TorrevexApp target);

    void injectPassengers(PassengersView target);

    void injectSearchConnection(SearchConnectionView target);

    void injectSearchStation(SearchStationView target);

    /** What the views call (SearchConnectionView, SearchStationView). */
    void inject(SearchConnectionView target);

    void inject(SearchStationView target);
}
