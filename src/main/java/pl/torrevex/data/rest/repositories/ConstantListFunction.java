/*
 * Function whose invoke ignores its list argument and returns the list captured at construction,
 * so TicketRepository can swap a storage-sync result for the original favourites.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class ConstantListFunction extends Lambda implements Function1 {
    final List $favourites;

    ConstantListFunction(List list) {
        super(1);
        this.$favourites = list;
    }

    public final List invoke(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.$favourites;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((List) obj);
    }
}
