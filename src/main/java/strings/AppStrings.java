package strings;

/** String ids the season offers read. */
public final class AppStrings {
    private AppStrings() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int seasonOffersHeader = pl.torrevex.R.string.seasonOffersHeader;
    public static final int seasonBikeOffersHeader = pl.torrevex.R.string.seasonBikeOffersHeader;
    public static final int seasonOfferLabel = pl.torrevex.R.string.seasonOfferLabel;
}
