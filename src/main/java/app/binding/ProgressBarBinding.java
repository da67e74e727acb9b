/*
 * Wraps a view that is itself a ProgressBar. bind casts the given view and stores it as both the
 * root and progressBar, so both fields and getRoot hold one object, and a view of another type
 * fails the cast.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private ProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) view;

    return new ProgressBarBinding((ProgressBar) view, progressBar);
  }

    @Override
    public ProgressBar getRoot() {
        return rootView;
    }
}
