/*
 * Serializable base for the presentation model, holding a non-null ConnectionFilter; subclasses
 * supply getFilter, whose brands and flags the presenter reads and mutates in place.
 */
package brands.presentation;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import pl.torrevex.domain.model.ConnectionFilter;

public abstract class BrandFilterModel implements Serializable {

    private final ConnectionFilter filter;

    public BrandFilterModel(ConnectionFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");
        this.filter = filter;
    }

    public abstract ConnectionFilter getFilter();

}
