/*
 * Wraps a loading layout whose root is a ConstraintLayout holding a progress bar and a message
 * text. bind looks up those two children by id, throws naming the first one missing, and otherwise
 * builds the binding. There is no inflate method, so the layout must be inflated elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Refers to the same object as the root, because bind assigns the cast root view to it rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout content;

  private LoadingBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView messageText, @NonNull ConstraintLayout content) {
    this.root = root;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View view) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.loadingProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.loadingMessageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root view is always present; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) view;

      return new LoadingBinding((ConstraintLayout) view, progressBar, messageText, content);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
