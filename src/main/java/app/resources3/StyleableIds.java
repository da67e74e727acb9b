/*
 * Holds attribute sets and indexes for reading custom view attributes: first non-final int[] sets
 * and int indexes with literal values, then final fields bound to R.styleable. Under Android's
 * scheme, each int[] is passed to obtainStyledAttributes, and each int names a position in the
 * returned TypedArray.
 */
package app.resources3;

public abstract class StyleableIds {
            /**
             * These arrays and the fields that hold them are both mutable, so any code can swap an
             * array or change its elements, and every later reader sees the change.
             */
            public static int[] styleable_a = {2130903202};
            public static int[] styleable_c = {2130903220, 2130903221, 2130903222, 2130903223, 2130903449};
            public static int[] styleable_i = {2130903544};
            public static int[] styleable_k = {2130903740};
            public static int[] styleable_m = {2130903983};
            public static int[] styleable_n = {2130903120, 2130903649, 2130903814, 2130904076, 2130904077};
            /**
             * Index values run from 0 to 4. The values 3 and 4 are in range only for the
             * five-element sets styleable_c and styleable_n, since the other sets hold one or
             * three entries.
             */
            public static int styleable_b = 0;
            public static int styleable_d = 0;
            public static int styleable_g = 3;
            public static int styleable_h = 4;
            public static int styleable_j = 0;
            public static int styleable_l = 0;
            public static int styleable_e = 1;
            public static int styleable_f = 2;
            public static int[] styleable_r = {2130903309, 2130903349, 2130903821};
            public static int[] styleable_s = {2130904342};
            public static int styleable_o = 1;
            public static int styleable_p = 3;
            public static int styleable_q = 4;

    // Names the code reads, bound to the resources in src/main/res.
    public static final int[] addButtonView = pl.torrevex.R.styleable.AddButtonView;
    public static final int addButtonViewText = pl.torrevex.R.styleable.AddButtonView_addButtonText;
    public static final int[] SearchConnectionView = pl.torrevex.R.styleable.SearchConnectionView;
    public static final int SearchConnectionView_launchContext = pl.torrevex.R.styleable.SearchConnectionView_launchContext;
    public static final int[] StationTextView = pl.torrevex.R.styleable.StationTextView;
    /**
     * hint, iconContentDescription and icon drop the StationTextView prefix but still index the
     * StationTextView set above.
     */
    public static final int hint = pl.torrevex.R.styleable.StationTextView_stationHint;
    public static final int iconContentDescription = pl.torrevex.R.styleable.StationTextView_stationIconDescription;
    public static final int icon = pl.torrevex.R.styleable.StationTextView_stationIcon;
    public static final int[] creditCardView = pl.torrevex.R.styleable.CreditCardView;
    /**
     * These five index the CreditCardView set; each is taken from R, so its position follows the
     * attribute order the build generates rather than the order written here.
     */
    public static final int creditCardViewHolderName = pl.torrevex.R.styleable.CreditCardView_ccvHolderName;
    public static final int creditCardViewExpiry = pl.torrevex.R.styleable.CreditCardView_ccvExpiry;
    public static final int creditCardViewNumber = pl.torrevex.R.styleable.CreditCardView_ccvNumber;
    public static final int creditCardViewCvv = pl.torrevex.R.styleable.CreditCardView_ccvCvv;
    public static final int creditCardViewSide = pl.torrevex.R.styleable.CreditCardView_ccvSide;
}
