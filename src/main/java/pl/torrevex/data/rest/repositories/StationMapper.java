package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.EditableStation;

import pl.torrevex.domain.model.Station;

/**
 * Stateless mapper turning one EditableStation into a Station; INSTANCE is shared.
 */
final class StationMapper extends Lambda implements Function1 {
    public static final StationMapper INSTANCE = new StationMapper();

    public final Station mapStation(EditableStation it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.toStation();
    }

    /**
     * Any other input type throws ClassCastException.
     */
    @Override
    public Object invoke(Object value) {
        return mapStation((EditableStation) value);
    }

    StationMapper() {
        super(1);
    }
}
