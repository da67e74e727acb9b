/*
 * Holds one mutable static integer resource id, ICON.
 */
package app.resources2;

public abstract class AppResources {

    public static int ICON = 2131165305;
}
