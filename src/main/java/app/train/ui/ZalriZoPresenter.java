/*
 * Shows one train's stops on a ZalriZoView. bind reads the Train from the model. If a train is
 * present, it shows a header with the first and last station names, brand display name and train
 * number, then a list built by buildStopRows. If not, it calls showEmptyState. buildStopRows walks
 * the stops once, labels each by its in-path state, inserts header markers where the sections
 * change and formats a time string for every stop.
 */
package app.train.ui;

import app.util.DateUtils;
import presentation.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.Train;
import pl.torrevex.domain.model.TrainStop;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ZalriZoPresenter extends BasePresenter<ZalriZoView, TrainModel> {

    @Override
    public void bind(ZalriZoView zalriZoView, TrainModel trainModel) {
        Intrinsics.checkNotNullParameter(zalriZoView, "view");
        Intrinsics.checkNotNullParameter(trainModel, "presentationModel");
        super.bind(zalriZoView, trainModel);

        // Set to Unit only in the train branch, so a null unit below means there was no train and
        // triggers the empty state.
        Unit unit;
        Train train = trainModel.getTrain();
        if (train != null) {
            // Name of the first station of the train, or empty
            Train firstTrain = trainModel.getTrain();
            String toStation = "";
            List<TrainStop> stops;
            TrainStop firstStop;
            Station firstStation;
            String fromStation;
            // Any missing link among train, stops, first stop, station or name leaves fromStation
            // empty; an empty stops list does the same through firstOrNull.
            if (firstTrain == null || (stops = firstTrain.getStops()) == null || (firstStop = (TrainStop) CollectionsKt.firstOrNull(stops)) == null
                    || (firstStation = firstStop.getStation()) == null || (fromStation = firstStation.getName()) == null) {
                fromStation = "";
            }
            // Name of the last station of the train, or empty
            Train lastTrain = trainModel.getTrain();
            // Same fallback chain as fromStation, from the last stop, so toStation stays empty
            // when any step is null.
            if (lastTrain != null) {
                List<TrainStop> lastStops = lastTrain.getStops();
                if (lastStops != null) {
                    TrainStop lastStop = (TrainStop) CollectionsKt.lastOrNull(lastStops);
                    if (lastStop != null) {
                        Station lastStation = lastStop.getStation();
                        if (lastStation != null) {
                            String lastName = lastStation.getName();
                            if (lastName != null) {
                                toStation = lastName;
                            }
                        }
                    }
                }
            }
            // Stays null when the train has no brand, and reaches showHeader as null.
            String displayName = null;
            Brand brand = train.getBrand();
            if (brand != null) {
                displayName = brand.getDisplayName();
            }
            zalriZoView.showHeader(fromStation, toStation, displayName, train.getTrainNr());
            // buildStopRows reads the train again through getPresentationModel() rather than
            // through the trainModel argument.
            zalriZoView.showStops(buildStopRows());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            showEmptyState();
        }
    }

    private final List<Object> buildStopRows() {
        StopListItem.StopRow.StopType stopType;
        ArrayList arrayList = new ArrayList();
        Train train = getPresentationModel().getTrain();
        if (train != null) {
            List<TrainStop> stops = train.getStops();
            if (stops != null) {
                // Two one-way flags split the walk into three sections: stops before the first
                // in-path stop, in-path stops, and out-of-path stops after a connection.
                boolean connectionReached = false;
                boolean laterReached = false;
                for (TrainStop stop : stops) {
                    // Example: inPath values false, true, true, false give EARLIER,
                    // ConnectionHeader, CONNECTION, CONNECTION, LaterHeader, LATER.
                    if (!connectionReached && !stop.getInPath()) {
                        stopType = StopListItem.StopRow.StopType.EARLIER_STOP;
                    } else if (stop.getInPath()) {
                        // The connection header is added only when earlier rows already exist, so
                        // a train that starts in-path gets none.
                        if (!connectionReached && !arrayList.isEmpty()) {
                            arrayList.add(StopListItem.ConnectionHeader.INSTANCE);
                        }
                        connectionReached = true;
                        stopType = StopListItem.StopRow.StopType.CONNECTION_STOP;
                    } else {
                        // Only the first later stop gets a header; an in-path stop that follows
                        // later stops is marked CONNECTION again with no new header.
                        if (!laterReached) {
                            arrayList.add(StopListItem.LaterHeader.INSTANCE);
                        }
                        laterReached = true;
                        stopType = StopListItem.StopRow.StopType.LATER_STOP;
                    }
                    // The first and last stops are looked up again for every stop and matched with
                    // equals, so a middle stop equal to either one gets only a single time.
                    Train currentTrain = getPresentationModel().getTrain();
                    List<TrainStop> currentStops;
                    TrainStop firstStop;
                    if (currentTrain != null && (currentStops = currentTrain.getStops()) != null) {
                        firstStop = (TrainStop) CollectionsKt.firstOrNull(currentStops);
                    } else {
                        firstStop = null;
                    }
                    String formatTime;
                    if (Intrinsics.areEqual(stop, firstStop)) {
                        // The origin shows only its departure, which also wins for a one-stop
                        // train; formatTime may return null here, and StopRow accepts a null time.
                        formatTime = DateUtils.INSTANCE.formatTime(stop.getDeparture());
                    } else {
                        TrainStop lastStop = null;
                        Train lastTrain = getPresentationModel().getTrain();
                        if (lastTrain != null) {
                            List<TrainStop> lastStops = lastTrain.getStops();
                            if (lastStops != null) {
                                lastStop = (TrainStop) CollectionsKt.lastOrNull(lastStops);
                            }
                        }
                        if (Intrinsics.areEqual(stop, lastStop)) {
                            // The terminus shows only its arrival, which may likewise be null.
                            formatTime = DateUtils.INSTANCE.formatTime(stop.getArrival());
                        } else {
                            String arrival = DateUtils.INSTANCE.formatTime(stop.getArrival());
                            if (arrival == null) {
                                arrival = "";
                            }
                            String departure = DateUtils.INSTANCE.formatTime(stop.getDeparture());
                            if (departure == null) {
                                departure = "";
                            }
                            // Middle stops join arrival and departure with " | ", and a missing
                            // side becomes empty, e.g. the arrival text followed by " | " and
                            // nothing when there is no departure.
                            formatTime = arrival + " | " + departure;
                        }
                    }
                    Station station = stop.getStation();
                    String name;
                    if (station == null || (name = station.getName()) == null) {
                        name = "";
                    }
                    String trainNr = stop.getTrainNr();
                    if (trainNr == null) {
                        trainNr = "";
                    }
                    String platform = stop.getPlatform();
                    String track = stop.getTrack();
                    boolean isRequestStop = stop.isRequestStop();
                    // platform and track are passed through unchanged, so a null one makes the
                    // StopRow constructor throw.
                    arrayList.add(new StopListItem.StopRow(formatTime, name, trainNr, platform, track, stopType, isRequestStop));
                }
            }
        }
        return arrayList;
    }

    private final void showEmptyState() {
        // getModel() is cast to the view and null-checked on each call, so with no view attached
        // nothing is hidden or shown.
        ZalriZoView zalriZoView = (ZalriZoView) getModel();
        if (zalriZoView != null) {
            zalriZoView.hideDetails();
        }
        ZalriZoView zalriZoView2 = (ZalriZoView) getModel();
        if (zalriZoView2 != null) {
            zalriZoView2.showEmptyMessage();
        }
    }
}
