/*
 * Inflates or binds a list row layout. Its LinearLayout root holds a button, a row container,
 * several text views, an icon, a divider and an included section bound through
 * ToolbarBinding.bind. bind looks the eleven children up in a fixed order, stops at the first
 * absent one and raises an error naming its resource. The constructor stores each view once under
 * its layout name and again under a second set of names, so both sets refer to the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayoutCompat actionRow;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final AppCompatTextView captionView;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final ImageView iconView;

  /**
   * Typed as a plain View, so bind stores it without a cast and any view type matches.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatTextView badgeView;

  /**
   * Holds the ToolbarBinding made from the included view, not the raw View.
   */
  @NonNull
  public final ToolbarBinding infoSection;

  // The names its callers read the same views by.
  public final AppCompatButton contactButton;
  public final AppCompatButton rateButton;
  public final AppCompatTextView dataSourceLink;
  public final AppCompatTextView databaseLink;
  public final AppCompatTextView disclaimerLink;
  public final TextView infoText;
  public final ToolbarBinding toolbarLayout;


  /**
   * Private. Only bind calls it, passing views already checked for null, in lookup order.
   */
  private ListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView titleView,
      @NonNull LinearLayoutCompat actionRow, @NonNull AppCompatTextView subtitleView,
      @NonNull TextView detailView, @NonNull AppCompatTextView captionView,
      @NonNull AppCompatTextView footerView, @NonNull ImageView iconView,
      @NonNull View dividerView, @NonNull AppCompatTextView badgeView,
      @NonNull ToolbarBinding infoSection) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.actionRow = actionRow;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.captionView = captionView;
    this.footerView = footerView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.badgeView = badgeView;
    this.infoSection = infoSection;
    // contactButton and rateButton both hold actionButton, so they are one button object under
    // three names.
    this.contactButton = this.actionButton;
    this.rateButton = this.actionButton;
    // The link names map to subtitleView, captionView and footerView in that order, and infoText
    // and toolbarLayout map to detailView and infoSection. None of these is a separate lookup.
    this.dataSourceLink = this.subtitleView;
    this.databaseLink = this.captionView;
    this.disclaimerLink = this.footerView;
    this.infoText = this.detailView;
    this.toolbarLayout = this.infoSection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A parent, if given, only supplies layout parameters, and
    // addView below attaches the row only on request, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.layoutListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id the error reports. If both the title and the badge are
      // absent, the error names listItemTitle, because the search stops there.
      id = ResourceIds.listItemActionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.listItemTitle;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.listItemActionRow;
      LinearLayoutCompat actionRow = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.listItemSubtitle;
      AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.listItemDetail;
      TextView detailView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = ResourceIds.listItemCaption;
      AppCompatTextView captionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = ResourceIds.listItemFooter;
      AppCompatTextView footerView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ResourceIds.listItemIcon;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.listItemDivider;
      // The divider is not cast, so its declared type in the layout does not matter here.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.listItemBadge;
      AppCompatTextView badgeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = ResourceIds.listItemInfoSection;
      // The included section must be found before ToolbarBinding.bind runs on it; a null here goes
      // to the error path instead.
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      ToolbarBinding binding_infoSection = ToolbarBinding.bind(infoSection);

      // The root is cast to LinearLayout only once every child has been found.
      return new ListItemBinding((LinearLayout) rootView, actionButton, titleView, actionRow,
          subtitleView, detailView, captionView, footerView, iconView, dividerView, badgeView,
          binding_infoSection);
    }
    // id still holds the resource of the failed lookup, and getResourceName turns it into the name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
