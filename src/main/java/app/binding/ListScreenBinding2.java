/*
 * Inflates or binds a screen layout whose ConstraintLayout root holds an image, a title, a
 * RecyclerView, a card, a checkbox, two text views and a button. bind finds these eight children
 * in a fixed order, stops at the first absent one and throws an error naming its resource. Seven
 * of them are exposed under two field names each, both set to the same object in the constructor.
 * The card has one name only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /** The name the screen reads for imageView. */

  public final AppCompatImageView tosIcon;

  @NonNull
  public final AppCompatTextView titleView;

  /** The name the screen reads for titleView. */

  public final AppCompatTextView infoTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /** The name the screen reads for recyclerView. */

  public final RecyclerView tosList;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /** The name the screen reads for checkBox. */

  public final AppCompatCheckBox feeCheckBox;

  @NonNull
  public final AppCompatTextView descriptionView;

  /** The name the screen reads for descriptionView. */

  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView footerView;

  /** The name the screen reads for footerView. */

  public final AppCompatTextView tosTitle;

  @NonNull
  public final Button actionButton;

  /** The name the screen reads for actionButton. */

  public final Button feeText;

  /**
   * Private. Each second-name field is assigned right after its first-name field from the same
   * parameter, and all fields are final, so both names stay bound to one view for the holder's
   * lifetime.
   */
  private ListScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView titleView,
      @NonNull RecyclerView recyclerView, @NonNull CardView cardView,
      @NonNull AppCompatCheckBox checkBox, @NonNull AppCompatTextView descriptionView,
      @NonNull AppCompatTextView footerView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tosIcon = imageView;
    this.titleView = titleView;
    this.infoTitle = titleView;
    this.recyclerView = recyclerView;
    this.tosList = recyclerView;
    this.cardView = cardView;
    this.checkBox = checkBox;
    this.feeCheckBox = checkBox;
    this.descriptionView = descriptionView;
    this.infoText = descriptionView;
    this.footerView = footerView;
    this.tosTitle = footerView;
    this.actionButton = actionButton;
    this.feeText = actionButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When parent is given it supplies layout
    // parameters, and addView attaches the root only if attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layoutListScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding2 bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error message. If the image and title are present but the
      // RecyclerView is absent, the error names listScreenRecycler, and the card onward are never
      // looked up.
      id = ResourceIds.listScreenImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.listScreenTitle;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.listScreenRecycler;
      // The cast follows the lookup, so a view with this id but of another type throws
      // ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.listScreenCard;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.listScreenCheckBox;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.listScreenDescription;
      AppCompatTextView descriptionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ResourceIds.listScreenFooter;
      AppCompatTextView footerView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ResourceIds.listScreenActionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is cast to
      // ConstraintLayout here.
      return new ListScreenBinding2((ConstraintLayout) rootView, imageView, titleView, recyclerView,
          cardView, checkBox, descriptionView, footerView, actionButton);
    }
    // id holds the resource of the failed lookup, and getResourceName converts it to the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
