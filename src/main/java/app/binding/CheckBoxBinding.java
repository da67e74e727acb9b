/*
 * Wraps a view that is itself a MaterialCheckBox and does no child lookup. bind casts the given
 * view and stores it both as the root and as checkBox, so both fields and getRoot return the same
 * object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

public final class CheckBoxBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox checkBox;

  private CheckBoxBinding(@NonNull MaterialCheckBox rootView, @NonNull MaterialCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @NonNull
  public static CheckBoxBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails this cast with ClassCastException.
    MaterialCheckBox materialCheckBox = (MaterialCheckBox) view;

    return new CheckBoxBinding((MaterialCheckBox) view, materialCheckBox);
  }

    @Override
    public MaterialCheckBox getRoot() {
        return rootView;
    }
}
