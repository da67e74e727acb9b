/*
 * Binds a layout whose ConstraintLayout root holds an app bar, a toolbar, a progress bar, a
 * ViewPager2 and a TabLayout. inflate inflates without attaching, adds to the parent on request
 * and calls bind. bind checks five ids in order and throws naming the first one missing. The
 * toolbar is not kept as a view but wrapped in its own ToolbarBinding2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabbedPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * A nested binding rather than a view. Its root and toolbar fields both hold the Toolbar found
   * under the toolbar id.
   */
  @NonNull
  public final ToolbarBinding2 toolbarBinding;

  private TabbedPagerBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull ToolbarBinding2 toolbarBinding, @NonNull ProgressBar progressBar,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs) {
    this.root = root;
    this.appBar = appBar;
    this.progressBar = progressBar;
    this.pager = pager;
    this.tabs = tabs;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.tabbedPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.tabbedPagerAppBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Looked up as a plain View. The null check runs first so ToolbarBinding2.bind never
      // receives null. Its cast to Toolbar throws ClassCastException if this id names another view
      // class.
      id = ResourceIds.tabbedPagerToolbar;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      ToolbarBinding2 binding_toolbarBinding = ToolbarBinding2.bind(toolbarBinding);

      id = ResourceIds.tabbedPagerProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tabbedPagerPager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = ResourceIds.tabbedPagerTabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The toolbar binding comes second in the constructor, unlike the field order, so edits must
      // keep the argument list aligned.
      return new TabbedPagerBinding((ConstraintLayout) rootView, appBar, binding_toolbarBinding,
          progressBar, pager, tabs);
    }
    // id holds the last id tried when the block was left, so the message names the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
