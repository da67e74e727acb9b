/*
 * Wraps a root that must be a LinearLayout and exposes no children. bind only checks for null and
 * casts, so a view of another type fails with ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    return new ContainerBinding((LinearLayout) view);
  }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
