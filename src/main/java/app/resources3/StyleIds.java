package app.resources3;

/**
 * Single style id. It is static and not final, so callers see any reassignment.
 */
public abstract class StyleIds {
            public static int style_a = 2131952800;

    // Names the code reads, bound to the resources in src/main/res.
    public static final int InputDialogAnimation = pl.torrevex.R.style.InputDialogAnimation;
    public static final int windowAnimation = pl.torrevex.R.style.windowAnimation;
}
