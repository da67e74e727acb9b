/*
 * Wraps an already inflated detail panel view tree and exposes its children as typed final fields.
 * The static bind method looks up eighteen child views by resource id in a fixed order. It stops
 * at the first one that is absent and reports it by resource name. Otherwise it passes the root
 * and all children to the private constructor. The class has no inflate method, so callers must
 * inflate the layout themselves and hand its root to bind. The object keeps no other state:
 * callers read the public fields directly, and getRoot returns the view that was bound.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

/**
 * Instances exist only through bind, which checks every required child before construction, so
 * each public field refers to a live view inside the bound tree.
 */
public final class DetailPanelBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; typed as FrameLayout because bind casts the
   * incoming view to that type.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout detailPanel;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final RelativeLayout statusPanel;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View footerDivider;

  /**
   * Assignment only; all lookups and null checks happen in bind, which calls this constructor just
   * once, after the last lookup succeeds.
   */
  private DetailPanelBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView titleText, @NonNull View divider, @NonNull ImageView badge,
      @NonNull LinearLayout infoRow, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull LinearLayout actionRow,
      @NonNull FrameLayout overlay, @NonNull View separator, @NonNull RelativeLayout detailPanel,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView statusText, @NonNull RelativeLayout statusPanel,
      @NonNull ImageView badgeIcon, @NonNull ImageView arrowIcon, @NonNull View footerDivider) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.divider = divider;
    this.badge = badge;
    this.infoRow = infoRow;
    this.labelText = labelText;
    this.valueText = valueText;
    this.actionRow = actionRow;
    this.overlay = overlay;
    this.separator = separator;
    this.detailPanel = detailPanel;
    this.nameText = nameText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.statusPanel = statusPanel;
    this.badgeIcon = badgeIcon;
    this.arrowIcon = arrowIcon;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The view passed in must be the root of the detail layout and must be a FrameLayout, or the
   * cast on return throws ClassCastException after all lookups succeed. Each child is found with
   * ViewBindings.findChildViewById using the matching ResourceIds constant. A null result for any
   * of them ends the search early with a NullPointerException, and no binding is returned.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View view) {
    // Any missing required child view breaks out to the error below.
    int id;
    // The labeled block replaces a chain of nested ifs: every failed lookup jumps straight past
    // the return to the error code below, and only the path where all eighteen lookups succeed
    // reaches the constructor.
    missingId: {
      // id is overwritten before each lookup so that, on a break, it still holds the id that
      // failed. For example, if container is found but titleText is not, id equals
      // ResourceIds.detailTitleText when the error is built.
      id = ResourceIds.detailContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.detailTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailDivider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.detailBadge;
      ImageView badge = ViewBindings.findChildViewById(view, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.detailInfoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(view, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ResourceIds.detailLabelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.detailValueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.detailActionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(view, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.detailOverlay;
      FrameLayout overlay = ViewBindings.findChildViewById(view, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.detailSeparator;
      View separator = ViewBindings.findChildViewById(view, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.detailPanel;
      RelativeLayout detailPanel = ViewBindings.findChildViewById(view, id);
      if (detailPanel == null) {
        break missingId;
      }

      id = ResourceIds.detailNameText;
      AppCompatTextView nameText = ViewBindings.findChildViewById(view, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.detailDateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(view, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.detailStatusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(view, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.detailStatusPanel;
      RelativeLayout statusPanel = ViewBindings.findChildViewById(view, id);
      if (statusPanel == null) {
        break missingId;
      }

      id = ResourceIds.detailBadgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(view, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ResourceIds.detailArrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(view, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.detailFooterDivider;
      View footerDivider = ViewBindings.findChildViewById(view, id);
      if (footerDivider == null) {
        break missingId;
      }

      // The root is not looked up by id; it is the view argument itself, cast to the root field's
      // type.
      return new DetailPanelBinding((FrameLayout) view, container, titleText, divider, badge,
          infoRow, labelText, valueText, actionRow, overlay, separator, detailPanel, nameText,
          dateText, statusText, statusPanel, badgeIcon, arrowIcon, footerDivider);
    }
    // Turns the failing numeric id into its resource name so the message identifies which view is
    // missing, then throws; reaching this line means the labeled block was exited by a break.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
