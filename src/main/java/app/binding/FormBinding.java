/*
 * Binds the form layout to typed fields, either by inflating LayoutIds.layoutForm or by wrapping
 * an existing root view. Both inflate overloads end in bind. bind finds eleven required children
 * by resource id, including one included sub-layout that is bound separately through
 * IncludeInfoBinding.bind, and throws naming the first id it cannot find. The constructed object
 * only stores references; the view tree it points to is owned by whoever inflated or attached it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.ProgressOverlayView;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LinearLayout contentBox;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final ProgressOverlayView progressOverlay;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final Button secondaryButton;

  /**
   * Holds a nested binding rather than a view, so children of the included layout are reached
   * through this object's own fields instead of this class.
   */
  @NonNull
  public final IncludeInfoBinding included;

  private FormBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView titleText,
      @NonNull LinearLayout contentBox, @NonNull AppCompatTextView subtitleText,
      @NonNull Button actionButton, @NonNull ImageView photo, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView detailText, @NonNull ProgressOverlayView progressOverlay,
      @NonNull AppCompatTextView footerText, @NonNull Button secondaryButton,
      @NonNull IncludeInfoBinding included) {
    this.root = root;
    this.titleText = titleText;
    this.contentBox = contentBox;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.photo = photo;
    this.nameText = nameText;
    this.detailText = detailText;
    this.progressOverlay = progressOverlay;
    this.footerText = footerText;
    this.secondaryButton = secondaryButton;
    this.included = included;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the returned root has no parent
   * and no layout params from a container.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent, when given, is only used to
   * build fitting layout params. When attachToParent is true, the root is added by hand with
   * addView, which needs a non-null parent. bind then runs on the new root in either case.
   */
  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast on return. Lookups run in field order.
   * The first null result jumps to the error at the end of the method, and id then names the
   * missing view.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.formTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.formContentBox;
      LinearLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = ResourceIds.formSubtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.formActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.formPhoto;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ResourceIds.formNameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.formDetailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.formProgressOverlay;
      ProgressOverlayView progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = ResourceIds.formFooterText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.formSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The include is located like any other child, but only its root view is checked here; the
      // stored value is whatever IncludeInfoBinding.bind returns for that view.
      id = ResourceIds.formInfo;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      IncludeInfoBinding binding_included = IncludeInfoBinding.bind(included);

      // Reached only when all eleven lookups succeeded; the included view itself is not stored,
      // only its binding.
      return new FormBinding((ConstraintLayout) rootView, titleText, contentBox, subtitleText,
          actionButton, photo, nameText, detailText, progressOverlay, footerText, secondaryButton,
          binding_included);
    }
    // id holds the last value assigned before the break. If formPhoto is absent, the lookups for
    // the four views before it succeed, and the message names the formPhoto resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
