package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Ignores the deleted row count, so clear emits TRUE even when no rows were removed.
 */
final class TrueMapper extends Lambda implements Function1 {
    public static final TrueMapper INSTANCE = new TrueMapper();

    TrueMapper() {
        super(1);
    }

    public final Boolean invoke(Integer it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((Integer) obj);
    }
}
