package pl.torrevex.data.rest.repositories;

import K4.Function1;

import L4.Intrinsics;
import L4.Lambda;

import java.util.List;

/**
 * Ignores the sync result and returns the list captured at construction, so insertFavouriteRecords
 * emits its own input.
 */
final class ConstantListFunction extends Lambda implements Function1 {
    final List $favourites;

    ConstantListFunction(List list) {
        super(1);
        this.$favourites = list;
    }

    public final List invoke(List it) {
        Intrinsics.g(it, "it");
        return this.$favourites;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((List) obj);
    }
}
