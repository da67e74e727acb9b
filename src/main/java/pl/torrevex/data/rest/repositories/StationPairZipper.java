/*
 * Zip combiner that converts each of two EditableStation results with toStation and writes them as
 * start and end station into the favourite draft captured at construction. TicketRepository zips
 * the two station lookups through it.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model2.EditableStation;

import pl.torrevex.domain.model.Favourite;

final class StationPairZipper extends Lambda implements Function2 {
    final Favourite $favouriteDraft;

    StationPairZipper(Favourite favourite) {
        super(2);
        this.$favouriteDraft = favourite;
    }

    public final Favourite invoke(EditableStation startStation, EditableStation endStation) {
        Intrinsics.checkNotNullParameter(startStation, "startStation");
        Intrinsics.checkNotNullParameter(endStation, "endStation");
        // The draft is mutated in place and the same object returned, so a later error fallback in
        // resolveStations returns it with these stations already set.
        Favourite favourite = this.$favouriteDraft;
        favourite.setStartStation(startStation.toStation());
        favourite.setEndStation(endStation.toStation());
        return favourite;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((EditableStation) obj, (EditableStation) obj2);
    }
}
