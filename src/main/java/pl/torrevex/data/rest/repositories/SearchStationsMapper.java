package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.ArrayList;
import java.util.List;

import app.model2.EditableStation;

import y4.o_2;

/**
 * Converts keyword search results to Station, keeping order; no matches gives an empty list.
 */
final class SearchStationsMapper extends n_2 implements l_2 {
    public static final SearchStationsMapper INSTANCE = new SearchStationsMapper();

    public final List mapStations(List stations) {
        m_2.g(stations, "stations");
        Iterable iterable = stations;
        ArrayList result = new ArrayList(o_2.u(iterable, 10));
        // Every element must be an EditableStation, otherwise the cast throws and fails the
        // Single.
        for (Object element : iterable) {
            EditableStation station = (EditableStation) element;
            result.add(station.toStation());
        }
        return result;
    }

    @Override
    public Object m(Object value) {
        return mapStations((List) value);
    }

    SearchStationsMapper() {
        super(1);
    }
}
