package resources;

/** Colour ids the passenger dialog reads. */
public final class ColorIds {
    private ColorIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int discardButton = pl.torrevex.R.color.discardButton;
}
