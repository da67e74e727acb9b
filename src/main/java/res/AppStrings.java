package res;

import pl.torrevex.R;

/** Format strings the connection descriptions use. */
public final class AppStrings {
    private AppStrings() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int TRAIN_FORMAT = pl.torrevex.R.string.TRAIN_FORMAT;
    public static final int TRANSFER_FORMAT = pl.torrevex.R.string.TRANSFER_FORMAT;
}
