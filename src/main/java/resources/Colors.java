package resources;

/** Colour ids the connection list reads. */
public final class Colors {
    private Colors() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int defaultText = pl.torrevex.R.color.defaultText;
    public static final int accent = pl.torrevex.R.color.accent;
}
