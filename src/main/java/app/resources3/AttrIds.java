package app.resources3;

/** Animation ids the screens pass to fragment transactions. */
public final class AttrIds {
    private AttrIds() {
    }

    // Names the code reads, bound to the resources in src/main/res.
    public static final int enterAnimation = pl.torrevex.R.anim.shell_enter;
    public static final int exitAnimation = pl.torrevex.R.anim.shell_exit;
}
