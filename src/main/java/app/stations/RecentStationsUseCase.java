/*
 * Reads the stored recent-stations list. createSingle returns the Single from getCart unchanged;
 * this is the same list that both save use cases in this package read and write back.
 */
package app.stations;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.ShoppingCartApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.domain.model.Station;

public final class RecentStationsUseCase extends SingleUseCase<List<? extends Station>> {
    private final ShoppingCartApi recentStationsRepository;

    public RecentStationsUseCase(ShoppingCartApi recentStationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(recentStationsRepository, "recentStationsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.recentStationsRepository = recentStationsRepository;
    }

    @Override
    protected Single<List<? extends Station>> createSingle() {
        // No trimming or ordering is applied, so entries come in saved order; both save use cases
        // in this package put the newest stations first.
        return this.recentStationsRepository.getCart();
    }
}
