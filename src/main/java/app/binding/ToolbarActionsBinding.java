/*
 * Binds a layout whose root view is itself a Toolbar containing a title, a subtitle, an action
 * button and a divider. bind casts the root first, then checks four child ids in order and throws
 * naming the first one not found. The root and toolbar fields end up holding the same object. Two
 * more fields are second names for the subtitle and title views, so each pair changes together.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarActionsBinding implements ViewBinding {
  @NonNull
  private final Toolbar root;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  /** The name the screen reads for subtitleText. */

  public final TextView startStationText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /** The name the screen reads for titleText. */

  public final TextView endStationText;

  private ToolbarActionsBinding(@NonNull Toolbar root, @NonNull ImageButton actionButton,
      @NonNull View divider, @NonNull TextView subtitleText, @NonNull Toolbar toolbar,
      @NonNull TextView titleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.startStationText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.endStationText = titleText;
  }

  @NonNull
  public static ToolbarActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar fails with ClassCastException
      // ahead of the missing-id check. This local and the later root cast refer to the same
      // object.
      Toolbar toolbar = (Toolbar) rootView;
      // The title is checked first, so a layout missing both the title and the divider reports the
      // title id.
      id = ResourceIds.toolbarActionsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbarActionsButton;
      ImageButton actionButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbarActionsSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbarActionsDivider;
      // Looked up as a plain View, so any view class is accepted under the divider id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ToolbarActionsBinding((Toolbar) rootView, actionButton, divider, subtitleText,
          toolbar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * The only way to reach the private root. It returns the same Toolbar as the public toolbar
     * field.
     */
    @Override
    public Toolbar getRoot() {
        return root;
    }
}
