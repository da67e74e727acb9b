/*
 * Compares two PagingParams by getLimit, ascending, through compareValues. intersectStations uses
 * it to restore the position order that addToCart wrote.
 */
package pl.torrevex.data.local.repositories;

import app.model2.PagingParams;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/* Orders recent-station entries by their stored index. */
public final class StationOrderComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((PagingParams) t).getLimit(), ((PagingParams) t2).getLimit());
    }
}
