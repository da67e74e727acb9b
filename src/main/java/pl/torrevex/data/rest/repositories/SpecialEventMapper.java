package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.data.rest.model.SpecialEventJson;
import pl.torrevex.domain.model.SpecialEvent;

/**
 * Stateless singleton converting one SpecialEventJson to a SpecialEvent. A null argument fails
 * before conversion.
 */
final class SpecialEventMapper extends Lambda implements Function1 {
    public static final SpecialEventMapper INSTANCE = new SpecialEventMapper();

    SpecialEventMapper() {
        super(1);
    }

    public final SpecialEvent toSpecialEvent(SpecialEventJson it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toDomain();
    }

    @Override
    public Object invoke(Object p1) {
        return toSpecialEvent((SpecialEventJson) p1);
    }
}
