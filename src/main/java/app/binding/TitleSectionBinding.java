/*
 * Inflates or binds a title section layout: a LinearLayout root holding a title text view and an
 * included section. bind finds the title, then the included view, which it wraps with
 * ToolbarBinding.bind. The first absent view stops the search and raises an error naming its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Holds the ToolbarBinding made from the included view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding infoSection;

  private TitleSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull ToolbarBinding infoSection) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.infoSection = infoSection;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. addView attaches the root only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.layoutTitleSection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleSectionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.titleSectionTitle;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.titleSectionInfoSection;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      // Runs only after the included view was found non-null, so ToolbarBinding.bind never
      // receives null from here.
      ToolbarBinding binding_infoSection = ToolbarBinding.bind(infoSection);

      return new TitleSectionBinding((LinearLayout) rootView, titleView,
          binding_infoSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
