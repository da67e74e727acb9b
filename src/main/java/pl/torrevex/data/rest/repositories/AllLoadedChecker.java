/*
 * Acts as the six-argument combiner that getSession hands to Single.zip. It receives the six
 * stored dictionary lists, checks only that none is null and returns TRUE whatever they contain.
 */
package pl.torrevex.data.rest.repositories;

import app.functions.Invoke6;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// Zip combiner: the results are ignored, it only signals that every dictionary was stored.
final class AllLoadedChecker extends Lambda implements Invoke6 {
    public static final AllLoadedChecker INSTANCE = new AllLoadedChecker();

    /**
     * Each check throws on a null list. Empty lists pass, so an empty dictionary still counts as
     * loaded.
     */
    public final Boolean allLoaded(List stations, List discounts, List brands, List attributes, List carriers, List keywords) {
        Intrinsics.checkNotNullParameter(stations, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(discounts, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(brands, "<anonymous parameter 2>");
        Intrinsics.checkNotNullParameter(attributes, "<anonymous parameter 3>");
        Intrinsics.checkNotNullParameter(carriers, "<anonymous parameter 4>");
        Intrinsics.checkNotNullParameter(keywords, "<anonymous parameter 5>");
        return Boolean.TRUE;
    }

    /**
     * Untyped Invoke6 entry point. An argument that is not a List fails the cast before any null
     * check runs.
     */
    @Override
    public Object apply(Object stations, Object discounts, Object brands, Object attributes, Object carriers, Object keywords) {
        return allLoaded((List) stations, (List) discounts, (List) brands, (List) attributes, (List) carriers, (List) keywords);
    }

    AllLoadedChecker() {
        super(6);
    }
}
