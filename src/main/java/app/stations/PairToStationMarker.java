/*
 * Converts a (Station, TrainStop) pair into a StationMarker. The name and coordinates come from
 * the station; the arrival and departure times come from the stop and are formatted by
 * DateUtils.formatTime.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.DateUtils;

import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.Station;
import pl.torrevex.domain.model.StationMarker;
import pl.torrevex.domain.model.TrainStop;

import kotlin.Pair;

final class PairToStationMarker extends Lambda implements Function1 {
    public static final PairToStationMarker INSTANCE = new PairToStationMarker();

    PairToStationMarker() {
        super(1);
    }

    public final StationMarker toStationMarker(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "pair");
        String name = ((Station) pair.getFirst()).getName();
        String arrival = DateUtils.INSTANCE.formatTime(((TrainStop) pair.getSecond()).getArrival());
        String departure = DateUtils.INSTANCE.formatTime(((TrainStop) pair.getSecond()).getDeparture());
        // Coordinates are nullable here, and a null becomes 0.0 in the Location. In
        // TrainStationsMarkersUseCase, only pairs that passed HasCoordinates reach this mapper.
        Double latitude = ((Station) pair.getFirst()).getLatitude();
        Double longitude = ((Station) pair.getFirst()).getLongitude();
        // Neither stop is reached on foot.
        return new StationMarker(name, arrival, departure, new Location(latitude != null ? latitude.doubleValue() : 0.0d, longitude != null ? longitude.doubleValue() : 0.0d), false, false);
    }

    @Override
    public Object invoke(Object obj) {
        return toStationMarker((Pair) obj);
    }
}
