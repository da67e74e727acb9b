/*
 * Binds an already-inflated header layout. bind looks up one brand view and four text views under
 * the given root, in a fixed order, and stores them with the root in a new holder whose fields
 * never change. Lookup stops at the first absent child, and the error names that child's resource.
 * Callers pass in a view they inflated elsewhere, and getRoot returns it as a ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.TorrevexBrandView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorrevexBrandView brandView;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final AppCompatTextView captionView;

  @NonNull
  public final AppCompatTextView footerView;

  /**
   * Private, so bind is the only way to build one, and bind passes the views only after each has
   * been found non-null.
   */
  private BrandHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorrevexBrandView brandView, @NonNull AppCompatTextView labelView,
      @NonNull AppCompatTextView valueView, @NonNull AppCompatTextView captionView,
      @NonNull AppCompatTextView footerView) {
    this.rootView = rootView;
    this.brandView = brandView;
    this.labelView = labelView;
    this.valueView = valueView;
    this.captionView = captionView;
    this.footerView = footerView;
  }

  @NonNull
  public static BrandHeaderBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the error path below. The return at the end
    // of the block is the only successful exit, and it is reached only when all five views were
    // found.
    missingId: {
      id = ResourceIds.brandHeaderBrand;
      TorrevexBrandView brandView = (TorrevexBrandView) ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = ResourceIds.brandHeaderLabel;
      AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.brandHeaderValue;
      AppCompatTextView valueView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = ResourceIds.brandHeaderCaption;
      AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ResourceIds.brandHeaderFooter;
      AppCompatTextView footerView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new BrandHeaderBinding((ConstraintLayout) rootView, brandView, labelView, valueView,
          captionView, footerView);
    }
    // Example: if the label view is absent, id still holds ResourceIds.brandHeaderLabel when
    // control lands here, so the message names that resource, and the caption and footer are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
