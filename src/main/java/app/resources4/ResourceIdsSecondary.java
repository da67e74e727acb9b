/*
 * Holds one public, mutable static resource id, set when the class initializes.
 */
package app.resources4;

public abstract class ResourceIdsSecondary {
    public static int resId;

    static {
        resId = 2131952788;
    }
}
