/*
 * Copies a Carrier's id, name, short name, slug and legal name into fields that can only be read
 * back: there are no setters and no conversion to a Carrier. Built with no argument, every string
 * is empty and the id is zero.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Carrier;

public final class EditableCarrier {
    private String name = "";
    private String shortName = "";
    private String slug = "";
    private String legalName = "";
    private int id;

    public EditableCarrier(Carrier carrier) {
        this();
        Intrinsics.checkNotNullParameter(carrier, "carrier");
        this.id = carrier.getId();
        this.name = carrier.getName();
        this.shortName = carrier.getShortName();
        this.slug = carrier.getSlug();
        this.legalName = carrier.getLegalName();
    }

    public final int getId() {
        return this.id;
    }

    public final String getLegalName() {
        return this.legalName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getShortName() {
        return this.shortName;
    }

    public final String getSlug() {
        return this.slug;
    }

    public EditableCarrier() {
    }
}
