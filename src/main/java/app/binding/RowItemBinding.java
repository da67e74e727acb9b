/*
 * Binds a row layout whose root is a RelativeLayout. bind casts the root, then looks up five
 * children by id: separator, icon, title, subtitle and footer. The cast root is stored twice, once
 * as the private root and once as the public container, so both refer to the same view. A missing
 * child stops the lookups, and bind throws with its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as the root, because bind passes the cast root view for this parameter instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  @NonNull
  public final LinearLayout footer;

  private RowItemBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull View separator, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView value, @NonNull LinearLayout footer) {
    this.root = root;
    this.container = container;
    this.separator = separator;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.value = value;
    this.footer = footer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The cast to RelativeLayout comes before any lookup, so a root of another type fails with
   * ClassCastException before any missing-child error can be reported.
   */
  @NonNull
  public static RowItemBinding bind(@NonNull View view) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      RelativeLayout view_;
      // This cast value is what the constructor receives as container; the return statement casts
      // the same view again for root.
      view_ = (RelativeLayout) view;
      id = ResourceIds.rowItemSeparator;
      View separator = ViewBindings.findChildViewById(view, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.rowItemIcon;
      ImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.rowItemTitle;
      TextView title = ViewBindings.findChildViewById(view, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.rowItemSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(view, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.rowItemValue;
      TextView value = ViewBindings.findChildViewById(view, id);
      if (value == null) {
        break missingId;
      }

      id = ResourceIds.rowItemFooter;
      LinearLayout footer = ViewBindings.findChildViewById(view, id);
      if (footer == null) {
        break missingId;
      }

      return new RowItemBinding((RelativeLayout) view, view_, separator, icon, title, subtitle,
          value, footer);
    }
    // id names the first child whose lookup returned null. For example, when icon is present but
    // title is missing, the message names rowItemTitle.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
