/*
 * Binds the search results screen: two RecyclerViews, an app bar, an empty-state block with icon
 * and title, a progress overlay and bar, a custom search view, tabs, and an included toolbar bound
 * through ToolbarBinding2.bind. The only inflate method inflates LayoutIds.layoutSearchResults
 * without attaching and hands the root to bind. bind resolves eleven children in a fixed order and
 * throws naming the first id it cannot find. Each field is final, so the binding always reflects
 * the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.melvoza.torrevex.view.searchstation.SearchStationView;

/**
 * Only bind constructs instances, after every lookup has returned a view, so no field of a live
 * binding is null.
 */
public final class SearchResultsBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressOverlayView progressOverlay;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchStationView searchView;

  /**
   * A nested binding for the toolbar include, not a view; its own children are reached through the
   * fields of that binding.
   */
  @NonNull
  public final ToolbarBinding2 included;

  @NonNull
  public final TabLayout tabs;

  private SearchResultsBinding2(@NonNull ConstraintLayout root, @NonNull RecyclerView recentList,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView resultList,
      @NonNull LinearLayout emptyState, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView titleText, @NonNull ProgressOverlayView progressOverlay,
      @NonNull ProgressBar progressBar, @NonNull SearchStationView searchView,
      @NonNull ToolbarBinding2 included, @NonNull TabLayout tabs) {
    this.root = root;
    this.recentList = recentList;
    this.appBar = appBar;
    this.resultList = resultList;
    this.emptyState = emptyState;
    this.icon = icon;
    this.titleText = titleText;
    this.progressOverlay = progressOverlay;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.included = included;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There is no one-argument overload here, so callers always supply parent and attachToParent.
   * Passing true with a null parent fails at addView, after inflation has already happened.
   */
  @NonNull
  public static SearchResultsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutSearchResults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since it is cast only at the return. Lookups follow field
   * order, and any null result jumps to the error code that follows the labeled block.
   */
  @NonNull
  public static SearchResultsBinding2 bind(@NonNull View rootView) {
    // Any missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.searchResultsRecentList;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsAppBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsResultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsEmptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsProgressOverlay;
      ProgressOverlayView progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsSearchView;
      SearchStationView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The toolbar include is checked for presence here, then bound at once. Its binding is built
      // before the tabs lookup, so a missing tabs view discards it.
      id = ResourceIds.searchResultsToolbar;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      ToolbarBinding2 binding_included = ToolbarBinding2.bind(included);

      id = ResourceIds.searchResultsTabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The toolbar's own root view is not stored; only the binding produced from it is passed on.
      return new SearchResultsBinding2((ConstraintLayout) rootView, recentList, appBar, resultList,
          emptyState, icon, titleText, progressOverlay, progressBar, searchView, binding_included,
          tabs);
    }
    // If searchResultsEmptyState is the first id not found, the three earlier lookups succeed and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
