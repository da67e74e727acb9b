/*
 * Looks up stations whose name matches a typed phrase. The phrase is normalized with TextUtils2,
 * trimmed, and wrapped in % on both sides. The result goes to getTimetableByName, whose Single is
 * returned as is.
 */
package app.stations;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.data.api.TimetableSettingsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;
import app.util.TextUtils2;

import io.reactivex.Single;

import java.util.List;

import pl.torrevex.domain.model.Station;

public final class SearchStationsUseCase extends SingleUseCase<List<? extends Station>> {
    private final String searchPhrase;
    private final TimetableSettingsApi stationsRepository;

    public SearchStationsUseCase(String searchPhrase, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(searchPhrase, "searchPhrase");
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.searchPhrase = searchPhrase;
        this.stationsRepository = stationsRepository;
    }

    @Override
    protected Single<List<? extends Station>> createSingle() {
        // Normalization runs first and trimming after it, so whitespace that normalization leaves
        // behind is also removed. If normalization gives " abc ", the query string is "%abc%"; a
        // blank phrase gives "%%".
        String phrase = TextUtils2.normalizeText(this.searchPhrase);
        return this.stationsRepository.getTimetableByName("%" + StringsKt.trim(phrase).toString() + "%");
    }
}
