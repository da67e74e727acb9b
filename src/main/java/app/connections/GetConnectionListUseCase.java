package app.connections;

import K4.l_2;
import K4.p_2;

import L4.m_2;
import L4.n_2;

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

/**
 * Loads both stations and builds a connection list for them. It then fills that list's filter with
 * the brands of the connection from the injected use case.
 */
public final class GetConnectionListUseCase extends SingleUseCase {
    private final UseCase connectionUseCase;
    private final String endDate;
    private final long endStationId;
    private final TimetableSettingsApi stationsRepository;
    private final long startStationId;

    public GetConnectionListUseCase(long startStationId, long endStationId, String endDate, UseCase useCase, TimetableSettingsApi timetableSettingsApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        m_2.g(endDate, "endDate");
        m_2.g(useCase, "getConnectionUseCase");
        m_2.g(timetableSettingsApi, "stationsRepository");
        m_2.g(singleProvider, "executionThread");
        m_2.g(singleFactory, "postExecutionThread");
        super(singleProvider, singleFactory);
        this.startStationId = startStationId;
        this.endStationId = endStationId;
        this.endDate = endDate;
        this.connectionUseCase = useCase;
        this.stationsRepository = timetableSettingsApi;
    }

    private static final ConnectionListDTO createSingle$lambda$0(p_2 function, Object p0, Object p1) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        m_2.g(p1, "p1");
        return (ConnectionListDTO) function.j(p0, p1);
    }

    private static final SingleSource createSingle$lambda$1(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (SingleSource) function.m(p0);
    }

    private final Single mapConnections(ConnectionListDTO connectionListDTO) {
        // The connection comes from the injected use case, not from the two stations looked up in
        // createSingle.
        Single connectionList = (Single) this.connectionUseCase.execute();
        // A fresh mapper is made for each DTO, and it changes that same DTO in place.
        final ConnectionFilterMapper connectionFilterMapper = new ConnectionFilterMapper(connectionListDTO);
        Single mapped = connectionList.map(connection -> mapConnections$lambda$2(connectionFilterMapper, connection));
        m_2.f(mapped, "map(...)");
        return mapped;
    }

    private static final ConnectionListDTO mapConnections$lambda$2(l_2 function, Object p0) {
        m_2.g(function, "$tmp0");
        m_2.g(p0, "p0");
        return (ConnectionListDTO) function.m(p0);
    }

    @Override
    protected Single createSingle() {
        // Both station lookups are subscribed on the scheduler from u4.a_2.b(). zip waits for both
        // and fails if either fails.
        Single startStationSingle = this.stationsRepository.getTimetable(this.startStationId).subscribeOn(u4.a_2.b());
        Single endStationSingle = this.stationsRepository.getTimetable(this.endStationId).subscribeOn(u4.a_2.b());
        final class StationZipper extends n_2 implements p_2 {
            public StationZipper() {
                super(2);
            }

            public final ConnectionListDTO invoke(Station startStation, Station endStation) {
                m_2.g(startStation, "startStation");
                m_2.g(endStation, "endStation");
                // The end station is passed before the start station. The list starts empty and
                // the filter is new, with no brands set yet.
                return new ConnectionListDTO(endStation, startStation, y4.o_2.k(), GetConnectionListUseCase.this.endDate, new ConnectionFilter(false, false, null, null, 15, null), false, 32, null);
            }

            @Override
            public Object j(Object o, Object o1) {
                return invoke((Station) o, (Station) o1);
            }
        }

        final class ConnectionFetcher extends n_2 implements l_2 {
            public ConnectionFetcher() {
                super(1);
            }

            public final SingleSource invoke(ConnectionListDTO connectionListDTO) {
                m_2.g(connectionListDTO, "it");
                return GetConnectionListUseCase.this.mapConnections(connectionListDTO);
            }

            @Override
            public Object m(Object obj) {
                return invoke((ConnectionListDTO) obj);
            }
        }

        final p_2 stationZipper = new StationZipper();
        // The zip callback hands both stations to StationZipper in start, end order.
        Single zip = Single.zip(startStationSingle, endStationSingle, (start, end) -> createSingle$lambda$0(stationZipper, start, end));
        final ConnectionFetcher connectionFetcher = new ConnectionFetcher();
        // The connection request starts only after both stations have arrived.
        Single singleFlatMap = zip.flatMap(dto -> createSingle$lambda$1(connectionFetcher, dto));
        m_2.f(singleFlatMap, "flatMap(...)");
        return singleFlatMap;
    }
}
