/*
 * Supplies the full station list as a Single. createSingle returns the Single from the settings
 * repository unchanged, and the two thread providers are only passed on to the superclass.
 */
package app.stations;

import kotlin.jvm.internal.Intrinsics;

import app.data.api.TimetableSettingsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.domain.model.Station;

public final class AllStationsUseCase extends SingleUseCase<List<? extends Station>> {
    private final TimetableSettingsApi stationsRepository;

    public AllStationsUseCase(TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.stationsRepository = stationsRepository;
    }

    @Override
    protected Single<List<? extends Station>> createSingle() {
        // Nothing is mapped, filtered or sorted here, so the list and any error arrive exactly as
        // the repository emits them.
        return this.stationsRepository.getTimetableSettings();
    }
}
