/*
 * Loads the passenger list and keeps the latest successful result in a static field shared by
 * every instance. createSingle passes the repository's getPassengers result through SaveToCache,
 * which stores the list on success. It then adds FallbackToCache, which answers a failure with the
 * stored list when there is one. So a failed load still succeeds if an earlier load in the same
 * process succeeded. The companion gives both helpers access to the same static field.
 */
package passenger.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import app.data.api.PassengerUpdateApi;

import app.rx.providers.SingleProvider;
import app.rx.providers.SingleFactory;

import app.usecase2.SingleUseCase;

public final class PassengersCacheUseCase extends SingleUseCase {

    /**
     * Null until the first successful load, then replaced whole by each later successful load.
     */
    private static List cache;
    public static final PassengersCacheCompanion companion = new PassengersCacheCompanion(null);
    private final PassengerUpdateApi passengersRepository;

    public PassengersCacheUseCase(PassengerUpdateApi passengerUpdateApi, SingleProvider singleProvider, SingleFactory singleFactory) {
        super(singleProvider, singleFactory);
        Intrinsics.checkNotNullParameter(passengerUpdateApi, "passengersRepository");
        Intrinsics.checkNotNullParameter(singleProvider, "executionThread");
        Intrinsics.checkNotNullParameter(singleFactory, "postExecutionThread");
        this.passengersRepository = passengerUpdateApi;
    }

    public static final List getCache() {
        return cache;
    }

    public static final void setCache(List list) {
        PassengersCacheUseCase.cache = list;
    }

    private static final List applyListMapper(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (List) function.invoke(obj);
    }

    private static final SingleSource applyErrorMapper(Function1 function, Object obj) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function.invoke(obj);
    }

    @Override
    protected Single createSingle() {
        Single listSingle = this.passengersRepository.getPassengers();
        Function1 saveToCache = SaveToCache.INSTANCE;
        // map runs only on success, so the cache is written only with lists that actually arrived.
        Single single = listSingle.map(o -> applyListMapper(saveToCache, o));
        Function1 fallbackToCache = FallbackToCache.INSTANCE;
        // onErrorResumeNext sits after map, so it catches errors from the mapping step as well as
        // from the repository.
        Single single2 = single.onErrorResumeNext(o -> applyErrorMapper(fallbackToCache, o));
        Intrinsics.checkNotNullExpressionValue(single2, "onErrorResumeNext(...)");
        return single2;
    }

    public static final class PassengersCacheCompanion {
        public PassengersCacheCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final List getCache() {
            return PassengersCacheUseCase.getCache();
        }

        public final void setCache(List list) {
            PassengersCacheUseCase.setCache(list);
        }

        private PassengersCacheCompanion() {
        }
    }
}
