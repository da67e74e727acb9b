package resources;

/** Dimension ids the search form reads. */
public final class DimenIds {
    private DimenIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int search_connection_padding = pl.torrevex.R.dimen.search_connection_padding;
}
