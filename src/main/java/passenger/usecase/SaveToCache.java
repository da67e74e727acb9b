/*
 * Success mapper for PassengersCacheUseCase. It writes the received list into the shared static
 * cache and returns the same list, so the downstream value is exactly what the repository gave.
 */
package passenger.usecase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class SaveToCache extends Lambda implements Function1 {
    public static final SaveToCache INSTANCE = new SaveToCache();

    SaveToCache() {
        super(1);
    }

    public final List store(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        PassengersCacheUseCase.companion.setCache(list);
        return list;
    }

    @Override
    public Object invoke(Object obj) {
        return store((List) obj);
    }
}
