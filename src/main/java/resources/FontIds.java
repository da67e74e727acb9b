package resources;

/** Font ids the discount list reads. */
public final class FontIds {
    private FontIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int itemFont = pl.torrevex.R.font.item_font;
}
