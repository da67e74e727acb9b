package pl.torrevex.data.rest.repositories;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import app.model2.EditableStation;

import pl.torrevex.domain.model.Station;

/**
 * Stateless mapper turning one EditableStation into a Station; INSTANCE is shared.
 */
final class StationMapper extends n_2 implements l_2 {
    public static final StationMapper INSTANCE = new StationMapper();

    public final Station mapStation(EditableStation it) {
        m_2.g(it, "it");
        return it.toStation();
    }

    /**
     * Any other input type throws ClassCastException.
     */
    @Override
    public Object m(Object value) {
        return mapStation((EditableStation) value);
    }

    StationMapper() {
        super(1);
    }
}
