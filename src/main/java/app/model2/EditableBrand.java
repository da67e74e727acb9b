/*
 * Mutable mirror of a Brand. The constructor copies id, name, display name, logo text, colour and
 * carrier id; the setters overwrite them one at a time; toBrand packs the six values into a new
 * Brand. Built without a Brand, every string is empty and both ints are zero.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.Brand;

public final class EditableBrand {
    private String displayName = "";
    private String logoText = "";
    private String color = "";
    /**
     * Refers to a carrier by id only; nothing here checks that such a carrier exists.
     */
    private int carrierId;
    private int id;
    private String name = "";

    /**
     * The null check runs after this() has applied the defaults, so a null brand fails before any
     * value is copied.
     */
    public EditableBrand(Brand brand) {
        this();
        Intrinsics.checkNotNullParameter(brand, "brand");
        this.id = brand.getId();
        this.name = brand.getName();
        this.displayName = brand.getDisplayName();
        this.logoText = brand.getLogoText();
        this.color = brand.getColor();
        this.carrierId = brand.getCarrierId();
    }

    public final void setDisplayName(String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "<set-?>");
        this.displayName = displayName;
    }

    public final void setLogoText(String logoText) {
        Intrinsics.checkNotNullParameter(logoText, "<set-?>");
        this.logoText = logoText;
    }

    public final void setColor(String color) {
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setCarrierId(int carrierId) {
        this.carrierId = carrierId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final int getCarrierId() {
        return this.carrierId;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLogoText() {
        return this.logoText;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Arguments are positional and must stay in the order of Brand's constructor: id, name,
     * displayName, logoText, color, carrierId.
     */
    public final Brand toBrand() {
        // isChecked is not kept on the round trip: the Brand starts checked, Brand's default.
        return new Brand(this.id, this.name, this.displayName, this.logoText, this.color, this.carrierId);
    }

    public EditableBrand() {
    }
}
