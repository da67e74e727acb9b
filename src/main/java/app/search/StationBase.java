/*
 * Serializable station key made of a numeric id and a non-null slug. Equality and hashing use
 * both, so the same id with different slugs gives unequal keys. Example hash: id 5 and slug "x"
 * give 5 * 31 + 120 = 275.
 */
package app.search;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class StationBase implements Serializable {
    private final long id;
    private final String slug;

    public StationBase(long id, String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        this.id = id;
        this.slug = slug;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StationBase)) {
            return false;
        }
        StationBase stationBase = (StationBase) o;
        if (this.id != stationBase.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slug, stationBase.slug)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, so ids beyond the int range
        // still affect the hash.
        return Long.hashCode(this.id) * 31 + this.slug.hashCode();
    }

    @Override
    public String toString() {
        return "StationBase(id=" + this.id + ", slug=" + this.slug + ")";
    }
}
