package app.resources3;

/**
 * Single style id. It is static and not final, so callers see any reassignment.
 */
public abstract class StyleIds {
            public static int style_a = 2131952800;
}
