package resources;

/** String ids the checkout screen reads. */
public final class Strings {
    private Strings() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int loadingMessage = pl.torrevex.R.string.loadingMessage;
    public static final int ticketNumberSuffixEnabled = pl.torrevex.R.string.ticketNumberSuffixEnabled;
    public static final int ticketNumberSuffixDisabled = pl.torrevex.R.string.ticketNumberSuffixDisabled;
    public static final int firstWarning = pl.torrevex.R.string.firstWarning;
    public static final int secondWarning = pl.torrevex.R.string.secondWarning;
    public static final int thirdWarning = pl.torrevex.R.string.thirdWarning;
    public static final int totalPriceLabel = pl.torrevex.R.string.totalPriceLabel;
}
