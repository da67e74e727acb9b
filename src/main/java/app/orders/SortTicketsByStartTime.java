/*
 * Final step of the ticket pipeline: returns a new list sorted by first-ticket start time using
 * TicketStartTimeComparator, leaving the input list untouched.
 */
package app.orders;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class SortTicketsByStartTime extends Lambda implements Function1 {
    public static final SortTicketsByStartTime instance = new SortTicketsByStartTime();

    SortTicketsByStartTime() {
        super(1);
    }

    public final List sortByStartTime(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Kotlin's sortedWith is stable, so entries with equal start times keep their earlier
        // order.
        return CollectionsKt.sortedWith((Iterable) list, new TicketStartTimeComparator());
    }

    @Override
    public Object invoke(Object o) {
        return sortByStartTime((List) o);
    }
}
