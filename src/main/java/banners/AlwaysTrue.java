/*
 * Kotlin-style one-argument function that requires a non-null Boolean and always yields true;
 * LoadBannersUseCase uses the shared INSTANCE to turn any save result into success.
 */
package banners;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrue extends Lambda implements Function1 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    AlwaysTrue() {
        super(1);
    }

    public final Boolean alwaysTrue(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return alwaysTrue((Boolean) obj);
    }
}
