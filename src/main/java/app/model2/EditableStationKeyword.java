/*
 * Read-only copy of a StationKeyword: the constructor copies its id, keyword and station id, and
 * only getters follow. There is no no-argument constructor, so every instance comes from a
 * StationKeyword.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.StationKeyword;

public final class EditableStationKeyword {
    private String keyword;
    private long id;
    private long stationId;

    public EditableStationKeyword(StationKeyword stationKeyword) {
        Intrinsics.checkNotNullParameter(stationKeyword, "stationKeyword");
        // The empty-string start is overwritten below by the source's keyword.
        this.keyword = "";
        this.id = stationKeyword.getId();
        this.keyword = stationKeyword.getKeyword();
        this.stationId = stationKeyword.getStationId();
    }

    public final long getId() {
        return this.id;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final long getStationId() {
        return this.stationId;
    }
}
