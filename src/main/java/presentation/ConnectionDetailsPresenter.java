package presentation;

import java.util.List;

import app.util.DateUtils;

import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Train;

/**
 * Connection details: on each bind the route's end stations, its departure date and the connection
 * (trains, changes, stops); a tapped train opens its stops. Without a connection nothing is shown.
 */
public final class ConnectionDetailsPresenter extends BasePresenter<ConnectionDetailsMvpView, PresentationModel> {

    @Override
    public void bind(ConnectionDetailsMvpView view, PresentationModel presentationModel) {
        super.bind(view, presentationModel);
        Connection connection = getPresentationModel().getConnection();
        if (view == null || connection == null) {
            return;
        }
        List<Train> trains = connection.getTrains();
        Station start = connection.getStartStation() != null ? connection.getStartStation()
                : trains.isEmpty() ? null : trains.get(0).getStartStation();
        Station end = connection.getEndStation() != null ? connection.getEndStation()
                : trains.isEmpty() ? null : trains.get(trains.size() - 1).getEndStation();
        view.showStations(start != null ? start.getName() : "", end != null ? end.getName() : "");
        view.showDate(DateUtils.INSTANCE.formatWeekdayLongDate(connection.getDeparture()));
        view.showConnection(connection);
    }

    /** An id that is not one of the connection's trains is ignored. */
    public void onTrainSelected(long trainId) {
        Connection connection = getPresentationModel().getConnection();
        ConnectionDetailsMvpView view = getModel();
        if (connection == null || view == null) {
            return;
        }
        for (Train train : connection.getTrains()) {
            if (train.getId() == trainId) {
                view.showTrain(train);
                return;
            }
        }
    }
}
