/*
 * Error handler for PassengersCacheUseCase. Given the failure, it emits the static passenger cache
 * when a list has been stored there; otherwise it re-emits the same error.
 */
package passenger.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

final class FallbackToCache extends Lambda implements Function1 {
    public static final FallbackToCache INSTANCE = new FallbackToCache();

    FallbackToCache() {
        super(1);
    }

    // Emits the cached list if there is one, otherwise passes the error on.
    public final SingleSource cachedOrError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        List cache = PassengersCacheUseCase.companion.getCache();
        Single single;
        if (cache != null) {
            // An empty cached list still counts as present and is emitted; only a null cache falls
            // through to the error.
            single = Single.just(cache);
            if (single != null) {
                return single;
            }
        }
        single = Single.error(th);
        return single;
    }

    @Override
    public Object invoke(Object obj) {
        return cachedOrError((Throwable) obj);
    }
}
