/*
 * Records a journey's start and end stations as the most recent ones. createObservable loads both
 * stations by id and the stored recent list in parallel on the io scheduler, zips them through
 * BuildRecentStationsList, and writes the result back with addToCart. Unlike
 * SaveRecentStationUseCase, old entries are dropped by name slug rather than by id, and both new
 * stations are always put first.
 */
package app.stations;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.ShoppingCartApi;
import app.data.api.TimetableSettingsApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.ObservableUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

public final class SaveRecentStationsUseCase extends ObservableUseCase {
    /**
     * The station loaded for startStationId becomes the first entry of the saved list, and the one
     * for endStationId the second.
     */
    private final long endStationId;
    private final ShoppingCartApi recentStationsRepository;
    private final long startStationId;
    private final TimetableSettingsApi stationsRepository;

    public SaveRecentStationsUseCase(long startStationId, long endStationId, ShoppingCartApi recentStationsRepository, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(recentStationsRepository, "recentStationsRepository");
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.startStationId = startStationId;
        this.endStationId = endStationId;
        this.recentStationsRepository = recentStationsRepository;
        this.stationsRepository = stationsRepository;
    }

    public static final ShoppingCartApi getRecentStationsRepository(SaveRecentStationsUseCase saveRecentStationsUseCase) {
        return saveRecentStationsUseCase.recentStationsRepository;
    }

    @Override
    protected Completable createObservable() {
        // Three independent loads run, each on Schedulers.io. zip emits only after all three
        // succeed, and a single failure ends the Completable with that error before anything is
        // written.
        Single startStationSingle = this.stationsRepository.getTimetable(this.startStationId).subscribeOn(Schedulers.io());
        Single endStationSingle = this.stationsRepository.getTimetable(this.endStationId).subscribeOn(Schedulers.io());
        Single recentStationsSingle = this.recentStationsRepository.getCart().subscribeOn(Schedulers.io());
        Function3 buildRecentList = BuildRecentStationsList.INSTANCE;
        // The arguments must stay in the order buildRecentList(start, end, oldList) expects, or
        // the saved list starts with the wrong station.
        Single zip = Single.zip(startStationSingle, endStationSingle, recentStationsSingle, (o1, o2, o3) -> {
            return invokeBuildRecent(buildRecentList, o1, o2, o3);
        });
        final class RecentStationsSaver extends Lambda implements Function1 {
            RecentStationsSaver() {
                super(1);
            }

            public final CompletableSource save(ArrayList it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The built list, at most 10 entries, goes to addToCart, and the Completable
                // finishes when this write does.
                return getRecentStationsRepository(SaveRecentStationsUseCase.this).addToCart(it);
            }

            @Override
            public Object invoke(Object o) {
                return save((ArrayList) o);
            }
        }
        Function1 recentStationsSaver = new RecentStationsSaver();
        Completable completable = zip.flatMapCompletable(o -> {
            return invokeSaveRecent(recentStationsSaver, o);
        });
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }

    /**
     * Adapter: it null-checks the function and the three zipped values, then casts the result to
     * ArrayList.
     */
    private static final ArrayList invokeBuildRecent(Function3 function, Object p0, Object p1, Object p2) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return (ArrayList) function.invoke(p0, p1, p2);
    }

    /**
     * Same pattern for the save step: it returns the CompletableSource that flatMapCompletable
     * subscribes to.
     */
    private static final CompletableSource invokeSaveRecent(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (CompletableSource) function.invoke(p0);
    }
}
