/*
 * Records one station as the most recently used. createObservable loads the station by id and the
 * stored recent list, each subscribed on the io scheduler. It zips them through
 * UpdateRecentStationsList to move the station to the front and cap the list, then writes the new
 * list back with addToCart. The returned Completable finishes when that write finishes.
 */
package app.stations;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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

import java.util.List;

import io.reactivex.schedulers.Schedulers;

public final class SaveRecentStationUseCase extends ObservableUseCase {
    private final ShoppingCartApi recentStationsRepository;
    /**
     * Id of the station to save; it is read only when createObservable builds the chain.
     */
    private final long stationId;
    private final TimetableSettingsApi stationsRepository;

    public SaveRecentStationUseCase(long stationId, ShoppingCartApi recentStationsRepository, TimetableSettingsApi stationsRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(recentStationsRepository, "recentStationsRepository");
        Intrinsics.checkNotNullParameter(stationsRepository, "stationsRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.stationId = stationId;
        this.recentStationsRepository = recentStationsRepository;
        this.stationsRepository = stationsRepository;
    }

    /**
     * Static accessor through which the local saver class reaches the repository.
     */
    public static final ShoppingCartApi getRecentStationsRepository(SaveRecentStationUseCase saveRecentStationUseCase) {
        return saveRecentStationUseCase.recentStationsRepository;
    }

    @Override
    protected Completable createObservable() {
        // Both sources use Schedulers.io, so the two loads can run at the same time, and zip waits
        // for both values.
        Single stationSingle = this.stationsRepository.getTimetable(this.stationId).subscribeOn(Schedulers.io());
        Single recentStationsSingle = this.recentStationsRepository.getCart().subscribeOn(Schedulers.io());
        Function2 updateRecentList = UpdateRecentStationsList.INSTANCE;
        // The station must come first and the list second, to match updateRecentList(Station,
        // List). If either load fails, zip fails and nothing is written.
        Single zip = Single.zip(stationSingle, recentStationsSingle, (o1, o2) -> {
            return invokeUpdateRecent(updateRecentList, o1, o2);
        });
        final class RecentListSaver extends Lambda implements Function1 {
            RecentListSaver() {
                super(1);
            }

            public final CompletableSource save(List it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The write is the final step, and its Completable becomes the use case's result.
                return getRecentStationsRepository(SaveRecentStationUseCase.this).addToCart(it);
            }

            @Override
            public Object invoke(Object o) {
                return save((List) o);
            }
        }
        Function1 recentListSaver = new RecentListSaver();
        Completable completable = zip.flatMapCompletable(o -> {
            return invokeSaveRecent(recentListSaver, o);
        });
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }

    /**
     * Adapter: it null-checks the function and both zipped values, then casts the result to List.
     */
    private static final List invokeUpdateRecent(Function2 function, Object p0, Object p1) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return (List) function.invoke(p0, p1);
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
