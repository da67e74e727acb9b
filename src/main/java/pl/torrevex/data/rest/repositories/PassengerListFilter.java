/*
 * Turns the Object array that Single.zip hands to its zipper into a List of Passenger. It keeps
 * array order and drops any element that is null or not a Passenger. PassengerRepositoryImpl uses
 * the shared instance to combine its per-passenger discount lookups.
 */
package pl.torrevex.data.rest.repositories;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Passenger;

final class PassengerListFilter extends Lambda implements Function1 {
    public static final PassengerListFilter INSTANCE = new PassengerListFilter();

    PassengerListFilter() {
        super(1);
    }

    public final List filterPassengers(Object[] objects) {
        Intrinsics.checkNotNullParameter(objects, "objects");
        List results = new ArrayList();
        for (Object element : objects) {
            Object candidate = element;

            Passenger passenger;
            // For example, [Passenger A, null, Passenger B] becomes [A, B], because instanceof is
            // false for null.
            if (candidate instanceof Passenger) {
                passenger = (Passenger) candidate;
            } else {
                passenger = null;
            }
            Passenger it = passenger;
            if (it != null) {
                results.add(it);
            }
        }
        return results;
    }

    @Override
    public Object invoke(Object p1) {
        return filterPassengers((Object[]) p1);
    }
}
