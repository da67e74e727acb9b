/*
 * Attaches a saved-state owner to a view as a tag, under TagKeys.savedStateTagKey.
 */
package app.restore;

import android.view.View;

public abstract class ViewTreeSavedStateHelper {
   public static final void setViewTreeOwner(View view, SavedStateRegistryOwner owner) {
      view.setTag(TagKeys.savedStateTagKey, owner);
   }
}
