/*
 * Gathers dimension, drawable and colour resource ids under plain names. Each field copies the id
 * that pl.torrevex.R generates for its resource, so renaming a resource in src/main/res means
 * changing the matching line here.
 */
package app.resources3;

/** Colour, dimension and drawable ids the views read by name. */
public final class ColorIds {
    /**
     * The class only holds static ids and is never instantiated.
     */
    private ColorIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int journeyPlanPadding = pl.torrevex.R.dimen.journeyPlanPadding;
    public static final int journeyPlanMargin = pl.torrevex.R.dimen.journeyPlanMargin;
    public static final int addButtonPadding = pl.torrevex.R.dimen.addButtonPadding;
    public static final int addButtonDrawablePadding = pl.torrevex.R.dimen.addButtonDrawablePadding;
    public static final int search_connection_background = pl.torrevex.R.drawable.search_connection_background;
    public static final int colorId3 = pl.torrevex.R.dimen.colorId3;
    public static final int neutralStatusColor = pl.torrevex.R.color.neutralStatusColor;
    public static final int createdStatusColor = pl.torrevex.R.color.createdStatusColor;
    public static final int paidStatusColor = pl.torrevex.R.color.paidStatusColor;
    public static final int horizontalPadding = pl.torrevex.R.dimen.horizontalPadding;
}
