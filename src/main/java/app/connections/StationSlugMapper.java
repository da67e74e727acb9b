/*
 * Stateless one-argument function that maps a Station to its name slug; a single shared instance
 * serves every lookup.
 */
package app.connections;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.Station;

final class StationSlugMapper extends Lambda implements Function1 {
    public static final StationSlugMapper STATION_SLUG_MAPPER = new StationSlugMapper();

    StationSlugMapper() {
        super(1);
    }

    public final String getStationSlug(final Station m) {
        checkNotNullParameter(m, "it");
        return m.getNameSlug();
    }

    @Override
    public Object invoke(Object obj) {
        // Casts to Station, so an argument of any other type throws ClassCastException.
        return getStationSlug((Station) obj);
    }
}
