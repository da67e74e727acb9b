/*
 * Binds the search results layout, rooted at a LinearLayout, to seven typed child fields. This
 * works either after inflating the layout through inflate or, via bind, for a view built
 * elsewhere. Both routes end in bind, which looks up each id in turn, stops at the first absent
 * one and throws with its resource name. An instance exists only when all seven views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pl.melvoza.torrevex.view.SearchGlassView;
import pl.melvoza.torrevex.view.SnapRecyclerView;
import pl.melvoza.torrevex.view.searchconnection.SearchConnectionView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SearchConnectionView connectionView;

  @NonNull
  public final SearchGlassView glassView;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * Typed as the custom SnapRecyclerView, unlike resultsList, which is a plain RecyclerView. A
   * plain RecyclerView placed under this id fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final SnapRecyclerView snapList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView resultsList;

  private SearchResultsBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBar,
      @NonNull SearchConnectionView connectionView, @NonNull SearchGlassView glassView,
      @NonNull LinearLayout searchLayout, @NonNull SnapRecyclerView snapList,
      @NonNull TextView titleText, @NonNull RecyclerView resultsList) {
    this.root = root;
    this.appBar = appBar;
    this.connectionView = connectionView;
    this.glassView = glassView;
    this.searchLayout = searchLayout;
    this.snapList = snapList;
    this.titleText = titleText;
    this.resultsList = resultsList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. The add is left to the check below, so
    // the caller chooses whether the root joins the parent.
    View root = inflater.inflate(LayoutIds.searchResults, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break from any check skips the return and leads to the throw, with id holding the id just
    // tried. If the title text is absent, no later lookup runs and the message names
    // searchResultsTitleText.
    missingId: {
      id = ResourceIds.searchResultsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsList;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsAppBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsConnectionView;
      SearchConnectionView connectionView = (SearchConnectionView) ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsSearchLayout;
      LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsGlassView;
      SearchGlassView glassView = (SearchGlassView) ViewBindings.findChildViewById(rootView, id);
      if (glassView == null) {
        break missingId;
      }

      id = ResourceIds.searchResultsSnapList;
      SnapRecyclerView snapList = (SnapRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (snapList == null) {
        break missingId;
      }

      // The root's LinearLayout cast happens only once all children are found. The argument order
      // differs from the lookup order and must match the constructor.
      return new SearchResultsBinding((LinearLayout) rootView, appBar, connectionView, glassView,
          searchLayout, snapList, titleText, resultsList);
    }
    // The message ends with the full resource name of the missing id. An id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
