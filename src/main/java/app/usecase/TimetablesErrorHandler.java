/*
 * Error-recovery function for the timetable save chain. It holds the list already loaded, turns an
 * IllegalStateException into a Single of that list, and passes every other Throwable on as
 * Single.error.
 */
package app.usecase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class TimetablesErrorHandler extends Lambda implements Function1 {
    /**
     * Captured at construction so that recovery re-emits this same list.
     */
    final List timetables;

    TimetablesErrorHandler(List list) {
        timetables = list;
        super(1);
    }

    public final SingleSource handle(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof IllegalStateException ? Single.just(timetables) : Single.error(it);
    }

    @Override
    public Object invoke(Object o) {
        return handle((Throwable) o);
    }
}
