/*
 * Stateless singleton function that maps any non-null Integer to Boolean.TRUE;
 * RestoreTokenRepository.clear uses it to turn a row count into a success flag.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TrueMapper extends Lambda implements Function1 {
    public static final TrueMapper INSTANCE;

    static {
        TrueMapper trueMapper = new TrueMapper();
        INSTANCE = trueMapper;
    }

    TrueMapper() {
        super(1);
    }

    public final Boolean toTrue(Integer it) {
        // A null argument throws here instead of mapping to true.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object obj) {
        return toTrue((Integer) obj);
    }
}
