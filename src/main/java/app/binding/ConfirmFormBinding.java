/*
 * Inflates or binds a form layout that holds an input field, a card and a submit button under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, which finds the three
 * children in order and fails on the first absent one with an error naming its resource. The input
 * field and the button are each also exposed under a second field name that holds the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText inputField;

  /** The name the screen reads for inputField. */

  public final EditText input;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button submitButton;

  /** The name the screen reads for submitButton. */

  public final Button actionButton;

  private ConfirmFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputField,
      @NonNull CardView cardView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.inputField = inputField;
    // This is the same object as inputField, not a second view, so anything set through either
    // name affects one widget.
    this.input = inputField;
    this.cardView = cardView;
    this.submitButton = submitButton;
    this.actionButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters. The root is added below only on request, and bind sees the inflated root either
    // way.
    View root = inflater.inflate(LayoutIds.layoutConfirmForm, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmFormBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.confirmFormInput;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = ResourceIds.confirmFormCard;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.confirmFormSubmit;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new ConfirmFormBinding((ConstraintLayout) rootView, inputField, cardView,
          submitButton);
    }
    // id holds the last resource tried. For example, it is ResourceIds.confirmFormCard when the
    // input was found but the card is missing, and the button is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
