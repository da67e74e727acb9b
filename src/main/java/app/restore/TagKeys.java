/*
 * Holds the view tag key under which a saved-state owner is stored on a view.
 */
package app.restore;

public abstract class TagKeys {
   public static int savedStateTagKey = 2131297467;
}
