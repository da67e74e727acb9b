package garralix.app.core;

import pl.torrevex.R;

/** Styleable attribute sets of the other version's custom views, bound to R. */
public final class StyleableAttrs {
    public static final int[] TintableImageView = R.styleable.TintableImageView;

    private StyleableAttrs() {
    }
}
