package app.resources3;

/**
 * Single dimension id. It is static and not final, so it is read at run time and can be
 * reassigned.
 */
public abstract class DimenIds {
            public static int dimen_a = 2131623936;
}
