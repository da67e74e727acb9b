/*
 * Base class giving subclasses a mutable selection flag. The no-argument constructor passes mask
 * 1, so the flag starts false there.
 */
package pl.torrevex.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelectableItem {
    private boolean isSelected;

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public SelectableItem(boolean isSelected) {
        this.isSelected = isSelected;
    }

    // Bit 1 of mask selects the default for isSelected.
    public SelectableItem(boolean isSelected, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isSelected);
    }

    public SelectableItem() {
        this(false, 1, null);
    }
}
