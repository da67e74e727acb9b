package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.List;

import pl.torrevex.data.rest.model.TimetablePositionJson;

import y4.o_2;

/**
 * Converts TimetablePositionJson entries to domain positions in order; an empty list maps to an
 * empty list.
 */
final class TimetablePositionsMapper extends n_2 implements l_2 {
    public static final TimetablePositionsMapper INSTANCE = new TimetablePositionsMapper();

    public final List mapTimetablePositions(List timetable) {
        m_2.g(timetable, "timetable");
        Iterable iterable = timetable;
        ArrayList result = new ArrayList(o_2.u(iterable, 10));
        // Every element must be a TimetablePositionJson, otherwise the cast throws and fails the
        // Single.
        for (Object element : iterable) {
            TimetablePositionJson position = (TimetablePositionJson) element;
            result.add(position.toDomain());
        }
        return result;
    }

    @Override
    public Object m(Object value) {
        return mapTimetablePositions((List) value);
    }

    TimetablePositionsMapper() {
        super(1);
    }
}
