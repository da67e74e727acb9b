package app.resources3;

/**
 * Single dimension id. It is static and not final, so it is read at run time and can be
 * reassigned.
 */
public abstract class DimenIds {
            public static int dimen_a = 2131623936;

    // Names the code reads, bound to the resources in src/main/res.
    public static final int menuResId = pl.torrevex.R.menu.booking_menu;
    public static final int firstPageElevation = pl.torrevex.R.dimen.firstPageElevation;
    public static final int pageElevation = pl.torrevex.R.dimen.pageElevation;
}
