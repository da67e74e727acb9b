package common;

/** String ids the new-card screen reads. */
public final class AppStrings {
    private AppStrings() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int loading_message = pl.torrevex.R.string.loading_message;
}
