package app.resources3;

/**
 * Single color id. It is static and not final, so any code may reassign it.
 */
public abstract class ColorIds2 {
            public static int color_a = 2131820565;

    // Names the code reads, bound to the resources in src/main/res.
    public static final int mapStyle = pl.torrevex.R.raw.map_style;
}
