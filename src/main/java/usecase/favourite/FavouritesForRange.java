/*
 * Use case whose Single asks the tickets repository to run removeTickets between the stored from
 * and to times for a list of stations. The inputs cannot change after construction, and the two
 * thread arguments pass unchanged to SingleUseCase.
 */
package usecase.favourite;

import app.data.api.TicketsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FavouritesForRange extends SingleUseCase {
    private final long fromTime;
    private final long toTime;
    private final TicketsApi favouritesRepository;
    private final List stations;

    public FavouritesForRange(long fromTime, long toTime, TicketsApi favouritesRepository, List stations, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.favouritesRepository = favouritesRepository;
        this.stations = stations;
    }

    @Override
    protected Single createSingle() {
        TicketsApi favouritesRepository = this.favouritesRepository;
        long fromTime = this.fromTime;
        long toTime = this.toTime;
        List list = this.stations;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return favouritesRepository.removeTickets(fromTime, toTime, list);
    }
}
