/*
 * Immutable pairing of a type string with its list of Relation entries. Both are checked for null
 * at construction, and the list reference is kept as given.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class ReservationExtra implements Serializable {
    private final String type;
    private final List<Relation> relations;

    public ReservationExtra(String type, List<Relation> relations) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(relations, "relations");
        this.type = type;
        this.relations = relations;
    }

    public final String getType() {
        return this.type;
    }

    public final List<Relation> getRelations() {
        return this.relations;
    }
}
