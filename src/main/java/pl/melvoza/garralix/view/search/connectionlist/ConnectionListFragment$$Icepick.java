/*
 * Saves and restores the filter, DTO, station slugs and search date of a ConnectionListFragment in
 * a Bundle. It uses one shared HELPER, built from the key prefix and the BUNDLERS map. save calls
 * super first and then writes five keys. restore reads the same five keys back into the target's
 * fields and calls super last. A null Bundle makes restore return without touching the target.
 */
package pl.melvoza.garralix.view.search.connectionlist;

import android.os.Bundle;

import h.c;

import java.util.HashMap;
import java.util.Map;

import pl.melvoza.garralix.model.dto.ConnectionListDTO;
import pl.melvoza.garralix.model.filters.ConnectionFilter;

public class ConnectionListFragment$$Icepick<T extends ConnectionListFragment> extends c.b<T> {
    private static final Map<String, h.a<?>> BUNDLERS = new HashMap<>();
    private static final c.a HELPER;

    static {
        // Only the two object-typed fields get a dedicated bundler under their key; the three
        // String fields are passed to HELPER without one.
        BUNDLERS.put("mConnectionFilter", new ConnectionFilter.ConnectionFiltersBundler());
        BUNDLERS.put("mConnectionListDTO", new ConnectionListDTO.ConnectionListDTOBundler());
        HELPER = new c.a("pl.melvoza.garralix.view.search.connectionlist.ConnectionListFragment$$Icepick.", BUNDLERS);
    }

    @Override
    public void restore(T target, Bundle state) {
        // A null state leaves every field of the target as it was, and the super call is skipped
        // too.
        if (state == null) return;
        // Each key here must match the key written for the same field in save, or that field comes
        // back from a different entry.
        target.mConnectionFilter = (ConnectionFilter) HELPER.h(state, "mConnectionFilter");
        target.mConnectionListDTO = (ConnectionListDTO) HELPER.h(state, "mConnectionListDTO");
        target.mStartStationSlug = HELPER.g(state, "mStartStationSlug");
        target.mEndStationSlug = HELPER.g(state, "mEndStationSlug");
        target.mSearchDate = HELPER.g(state, "mSearchDate");
        super.restore(target, state);
    }

    @Override
    public void save(T target, Bundle state) {
        super.save(target, state);
        HELPER.p(state, "mConnectionFilter", target.mConnectionFilter);
        HELPER.p(state, "mConnectionListDTO", target.mConnectionListDTO);
        HELPER.o(state, "mStartStationSlug", target.mStartStationSlug);
        HELPER.o(state, "mEndStationSlug", target.mEndStationSlug);
        HELPER.o(state, "mSearchDate", target.mSearchDate);
    }
}
