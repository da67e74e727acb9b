/*
 * Builds the connection list screen data as a Single. It loads the start and end stations by id on
 * the RxJava io scheduler and zips them into a fresh ConnectionListDTO. It then flat-maps that DTO
 * into the injected connection use case, whose result is mapped through ConnectionFilterMapper to
 * fill the DTO's visible brands. The same DTO instance travels from the zip step to the final
 * emission and is mutated on the way.
 */
package app.connections;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.TimetableSettingsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.usecase2.UseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import pl.torrevex.domain.model.ConnectionFilter;
import pl.torrevex.domain.model.ConnectionListDTO;
import pl.torrevex.domain.model.Station;

public final class GetConnectionListUseCase extends SingleUseCase {
    /**
     * Its execute must return an RxJava Single, because mapConnections casts the result. Anything
     * else fails with a ClassCastException once the DTO arrives.
     */
    private final UseCase connectionUseCase;
    private final String endDate;
    private final long endStationId;
    private final TimetableSettingsApi stationsRepository;
    private final long startStationId;

    public GetConnectionListUseCase(long startStationId, long endStationId, String endDate, UseCase useCase, TimetableSettingsApi timetableSettingsApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(useCase, "getConnectionUseCase");
        Intrinsics.checkNotNullParameter(timetableSettingsApi, "stationsRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        super(singleProvider, singleFactory);
        this.startStationId = startStationId;
        this.endStationId = endStationId;
        this.endDate = endDate;
        this.connectionUseCase = useCase;
        this.stationsRepository = timetableSettingsApi;
    }

    /**
     * Adapts the Kotlin two-argument function to RxJava's zip callback, rejecting null arguments
     * before invoking it.
     */
    private static final ConnectionListDTO createSingle$lambda$0(Function2 function, Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return (ConnectionListDTO) function.invoke(p0, p1);
    }

    /**
     * The same kind of adapter for flatMap; the wrapped function must return a SingleSource.
     */
    private static final SingleSource createSingle$lambda$1(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    private final Single mapConnections(ConnectionListDTO connectionListDTO) {
        Single connectionList = (Single) this.connectionUseCase.execute();
        // One mapper is made per DTO, so the brands written into its filter come from the
        // connection emitted for that DTO.
        final ConnectionFilterMapper connectionFilterMapper = new ConnectionFilterMapper(connectionListDTO);
        Single mapped = connectionList.map(connection -> mapConnections$lambda$2(connectionFilterMapper, connection));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Adapter used by map in mapConnections; the mapper's result is cast to ConnectionListDTO.
     */
    private static final ConnectionListDTO mapConnections$lambda$2(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (ConnectionListDTO) function.invoke(p0);
    }

    @Override
    protected Single createSingle() {
        // Both lookups are subscribed on the io scheduler, so they can run in parallel. Zip waits
        // for both and fails if either one fails.
        Single startStationSingle = this.stationsRepository.getTimetable(this.startStationId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Single endStationSingle = this.stationsRepository.getTimetable(this.endStationId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        final class StationZipper extends Lambda implements Function2 {
            public StationZipper() {
                super(2);
            }

            public final ConnectionListDTO invoke(Station startStation, Station endStation) {
                Intrinsics.checkNotNullParameter(startStation, "startStation");
                Intrinsics.checkNotNullParameter(endStation, "endStation");
                // The constructor takes the end station first and the start station second. The
                // connection list starts empty, the filter is new, the boolean is false, and
                // endDate is copied from this use case.
                return new ConnectionListDTO(endStation, startStation, kotlin.collections.CollectionsKt.emptyList(), GetConnectionListUseCase.this.endDate, new ConnectionFilter(), false);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                return invoke((Station) o, (Station) o1);
            }
        }

        final class ConnectionFetcher extends Lambda implements Function1 {
            public ConnectionFetcher() {
                super(1);
            }

            public final SingleSource invoke(ConnectionListDTO connectionListDTO) {
                Intrinsics.checkNotNullParameter(connectionListDTO, "it");
                return GetConnectionListUseCase.this.mapConnections(connectionListDTO);
            }

            @Override
            public Object invoke(Object obj) {
                return invoke((ConnectionListDTO) obj);
            }
        }

        final Function2 stationZipper = new StationZipper();
        Single zip = Single.zip(startStationSingle, endStationSingle, (start, end) -> createSingle$lambda$0(stationZipper, start, end));
        final ConnectionFetcher connectionFetcher = new ConnectionFetcher();
        // flatMap subscribes to the connection use case only after both stations are loaded. The
        // value emitted at the end is the DTO after its visible brands are set.
        Single singleFlatMap = zip.flatMap(dto -> createSingle$lambda$1(connectionFetcher, dto));
        Intrinsics.checkNotNullExpressionValue(singleFlatMap, "flatMap(...)");
        return singleFlatMap;
    }
}
