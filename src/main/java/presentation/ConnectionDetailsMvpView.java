package presentation;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Train;

/** The connection details screen as ConnectionDetailsPresenter drives it. */
public interface ConnectionDetailsMvpView {
    void showStations(String startStationName, String endStationName);

    void showDate(String formattedDate);

    void showConnection(Connection connection);

    /** Opens the stops of one train of the connection. */
    void showTrain(Train train);
}
