/*
 * Finds the station closest to a fixed location. createSingle maps the station list emitted by
 * getTimetableTypes through a local finder. The finder scores each station with the
 * DistanceCalculator against the stored Location and keeps the smallest. The two static accessors
 * give the finder the use case's location and calculator.
 */
package app.stations;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.TimetableSettingsApi;
import app.links.DistanceCalculator;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import pl.torrevex.domain.model.Location;
import pl.torrevex.domain.model.Station;

public final class NearestStationUseCase extends SingleUseCase<Station> {
    /**
     * Fixed at construction; every distance in one run is measured to this point.
     */
    private final Location location;
    private final DistanceCalculator locationDistanceProvider;
    private final TimetableSettingsApi stationsRepository;

    public NearestStationUseCase(Location location, DistanceCalculator locationDistanceProvider, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(locationDistanceProvider, "locationDistanceProvider");
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.location = location;
        this.locationDistanceProvider = locationDistanceProvider;
        this.stationsRepository = stationsRepository;
    }

    /**
     * Static accessors read by the local finder class for each distance calculation.
     */
    public static final Location getLocation(NearestStationUseCase nearestStationUseCase) {
        return nearestStationUseCase.location;
    }

    public static final DistanceCalculator getLocationDistanceProvider(NearestStationUseCase nearestStationUseCase) {
        return nearestStationUseCase.locationDistanceProvider;
    }

    @Override
    protected Single<Station> createSingle() {
        // Picks the station with the smallest distance to the location; throws on an empty list.
        final class NearestStationFinder extends Lambda implements Function1 {
            NearestStationFinder() {
                super(1);
            }

            public final Station findNearest(List stations) {
                // A single linear pass computes one distance per station and remembers the best so
                // far.
                Intrinsics.checkNotNullParameter(stations, "stations");
                NearestStationUseCase nearestStationUseCase = NearestStationUseCase.this;
                Iterator it = stations.iterator();
                // An empty list throws NoSuchElementException. Because this runs inside map,
                // subscribers receive it as an error, not as a null station.
                if (!it.hasNext()) {
                    throw new NoSuchElementException();
                }
                Object nearest = it.next();
                // A one-element list returns that station without calling the calculator.
                if (it.hasNext()) {
                    Station firstStation = (Station) nearest;
                    float min = getLocationDistanceProvider(nearestStationUseCase).calculate(firstStation, getLocation(nearestStationUseCase));
                    do {
                        Object next = it.next();
                        Station candidate = (Station) next;
                        float distance = getLocationDistanceProvider(nearestStationUseCase).calculate(candidate, getLocation(nearestStationUseCase));
                        // The comparison is strict, so on a tie the earlier station wins:
                        // distances 5.0, 3.0, 3.0 pick the second station. Float.compare orders
                        // NaN above every number, so a NaN distance never replaces a finite
                        // minimum.
                        if (Float.compare(min, distance) > 0) {
                            nearest = next;
                            min = distance;
                        }
                    } while (it.hasNext());
                }
                return (Station) nearest;
            }

            @Override
            public Object invoke(Object o) {
                return findNearest((List) o);
            }
        }
        final NearestStationFinder nearestStationFinder = new NearestStationFinder();
        // Each emitted list is reduced to one station, and errors from the repository pass through
        // untouched.
        Single single = this.stationsRepository.getTimetableTypes().map(o -> {
            return (Station) invokeStationMapper(nearestStationFinder, o);
        });
        Intrinsics.checkNotNullExpressionValue(single, "map(...)");
        return single;
    }

    /**
     * Adapter used by the map lambda: it null-checks the function and its argument, calls the
     * function, and casts the result to Station.
     */
    private static final Station invokeStationMapper(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Station) function.invoke(p0);
    }
}
