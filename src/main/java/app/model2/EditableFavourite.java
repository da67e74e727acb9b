/*
 * Mutable form of a Favourite route: start and end station ids, via station ids, a hit count and a
 * persisted flag. The constructor copies a Favourite, the setters change single values, and
 * toFavourite builds a new Favourite. Start and end ids are nullable here so an edit can leave an
 * end unset; toFavourite turns each missing end into 0.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pl.torrevex.domain.model.Favourite;

import kotlin.collections.CollectionsKt;

public final class EditableFavourite {
    /**
     * Null means unset; an instance built without a Favourite starts with both station ids null.
     */
    private Long endStationId;
    private long hits;
    private long id;
    /**
     * Copied from the source and written back unchanged unless setPersisted is called.
     */
    private boolean persisted;
    private Long startStationId;
    /**
     * Starts as a read-only empty list; replace it through setViaStationIds rather than adding to
     * it.
     */
    private List viaStationIds = CollectionsKt.emptyList();

    public EditableFavourite(Favourite favourite) {
        this();
        Intrinsics.checkNotNullParameter(favourite, "favourite");
        this.id = favourite.getId();
        this.startStationId = favourite.getStartStationId();
        this.endStationId = favourite.getEndStationId();
        this.hits = favourite.getHits();
        this.viaStationIds = favourite.getViaStationIds();
        this.persisted = favourite.getPersisted();
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setStartStationId(Long startStationId) {
        this.startStationId = startStationId;
    }

    public final void setEndStationId(Long endStationId) {
        this.endStationId = endStationId;
    }

    public final void setHits(long hits) {
        this.hits = hits;
    }

    public final void setViaStationIds(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.viaStationIds = list;
    }

    public final void setPersisted(boolean persisted) {
        this.persisted = persisted;
    }

    public final Long getEndStationId() {
        return this.endStationId;
    }

    public final long getHits() {
        return this.hits;
    }

    public final long getId() {
        return this.id;
    }

    public final Long getStartStationId() {
        return this.startStationId;
    }

    public final List getViaStationIds() {
        return this.viaStationIds;
    }

    public final boolean isPersisted() {
        return this.persisted;
    }

    public final Favourite toFavourite() {
        long id = this.id;
        Long start = this.startStationId;
        // Example: start null and end 42 give a Favourite with start 0 and end 42.
        long startId = start != null ? start.longValue() : 0L;
        Long end = this.endStationId;
        // The last three arguments are always null; no field here supplies them.
        return new Favourite(id, startId, end != null ? end.longValue() : 0L, this.hits, this.viaStationIds, this.persisted, null, null, null);
    }

    public EditableFavourite() {
    }
}
