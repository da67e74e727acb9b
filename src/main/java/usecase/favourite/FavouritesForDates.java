/*
 * Use case whose Single asks the tickets repository to run updateTickets over the two stored time
 * values for a list of stations. Every input is fixed at construction, and the two thread
 * arguments are handed straight to SingleUseCase.
 */
package usecase.favourite;

import app.data.api.TicketsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FavouritesForDates extends SingleUseCase {
    private final long fromDate;
    private final long toDate;
    private final TicketsApi favouritesRepository;
    private final List stations;

    public FavouritesForDates(long fromDate, long toDate, TicketsApi favouritesRepository, List stations, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.favouritesRepository = favouritesRepository;
        this.stations = stations;
    }

    @Override
    protected Single createSingle() {
        TicketsApi favouritesRepository = this.favouritesRepository;
        long fromDate = this.fromDate;
        long toDate = this.toDate;
        List list = this.stations;
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        return favouritesRepository.updateTickets(fromDate, toDate, list);
    }
}
