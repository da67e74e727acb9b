package app.restore;

import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle owner that also exposes a saved-state registry.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
   SavedStateRegistry getSavedStateRegistry();
}
