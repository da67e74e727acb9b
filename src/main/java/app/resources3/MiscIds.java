package app.resources3;

/**
 * Resource ids of other kinds that the screens read by name (the user data screen's check box
 * font), bound to src/main/res.
 */
public final class MiscIds {
    private MiscIds() {
    }

    public static final int checkBoxFont = pl.torrevex.R.font.item_font;
}
