/*
 * Ignores the array it receives, after checking it is not null, and always returns the list given
 * at construction. This lets a zip combiner yield that list once all sources have emitted.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ConstantListSupplier extends Lambda implements Function1 {
    final List list;

    public final List returnList(Object[] it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return list;
    }

    @Override
    public Object invoke(Object value) {
        return returnList((Object[]) value);
    }

    ConstantListSupplier(List list) {
        super(1);
        this.list = list;
    }
}
