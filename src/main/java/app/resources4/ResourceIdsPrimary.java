/*
 * Holds one public, mutable static resource id, assigned during class initialization.
 */
package app.resources4;

public abstract class ResourceIdsPrimary {
    public static int resId;

    static {
        resId = 2130903413;
    }
}
