/*
 * Converts a list of TimetablePositionJson entries into domain TimetablePosition objects,
 * preserving order. invoke casts its argument to List and delegates to mapTimetablePositions.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.TimetablePositionJson;

import kotlin.collections.CollectionsKt;

final class TimetablePositionsMapper extends Lambda implements Function1 {
    public static final TimetablePositionsMapper INSTANCE = new TimetablePositionsMapper();

    public final List mapTimetablePositions(List timetable) {
        Intrinsics.checkNotNullParameter(timetable, "timetable");
        Iterable iterable = timetable;
        // The capacity equals the input size for a Collection, else 10. The loop then adds one
        // mapped entry per element.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object element : iterable) {
            TimetablePositionJson position = (TimetablePositionJson) element;
            result.add(position.toDomain());
        }
        return result;
    }

    @Override
    public Object invoke(Object value) {
        return mapTimetablePositions((List) value);
    }

    TimetablePositionsMapper() {
        super(1);
    }
}
