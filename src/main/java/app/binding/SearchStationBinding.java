/*
 * Binds the station search layout, rooted at a ConstraintLayout, giving typed access to its app
 * bar, header texts, two lists, tabs, custom toolbar and progress bar. inflate inflates without
 * attaching, optionally adds the view to the parent and then calls bind. bind resolves the eleven
 * ids in a fixed order. It either builds the binding from all of them or throws naming the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import pl.melvoza.torrevex.ui.searchstation.SearchStationToolbarView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * firstList and secondList share a type, so only their ids tell them apart, and both are
   * required.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final AppCompatImageView logoImage;

  /**
   * One of three AppCompatTextView fields, alongside subtitleText and titleText, so the
   * constructor cannot catch a swap among them by type.
   */
  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final SearchStationToolbarView stationToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameter order differs from field declaration order: headerLayout comes before the texts, and
   * firstList comes after them. Three arguments are AppCompatTextViews and two are RecyclerViews,
   * so a reordering that keeps types aligned still compiles.
   */
  private SearchStationBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout headerLayout, @NonNull AppCompatImageView logoImage,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TabLayout tabs,
      @NonNull SearchStationToolbarView stationToolbar, @NonNull ProgressBar progressBar) {
    this.root = root;
    this.appBar = appBar;
    this.firstList = firstList;
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.secondList = secondList;
    this.tabs = tabs;
    this.stationToolbar = stationToolbar;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchStationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.searchStation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. When attachToParent is true and a view is missing, the
    // exception leaves the new root already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static SearchStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks here with id set to the id just tried. A layout without the tabs
    // has already passed nine lookups and reports searchStationTabs.
    missingId: {
      id = ResourceIds.searchStationAppBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.searchStationHeaderLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchStationLogoImage;
      AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.searchStationCountText;
      AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.searchStationSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.searchStationFirstList;
      RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ResourceIds.searchStationTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.searchStationToolbar;
      // A view of any class other than SearchStationToolbarView under this id fails the cast with
      // ClassCastException before its null check is reached.
      SearchStationToolbarView stationToolbar = (SearchStationToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (stationToolbar == null) {
        break missingId;
      }

      id = ResourceIds.searchStationSecondList;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ResourceIds.searchStationTabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.searchStationProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order. The root is
      // cast to ConstraintLayout only after all eleven children are present.
      return new SearchStationBinding((ConstraintLayout) rootView, appBar, headerLayout, logoImage, countText, subtitleText, titleText, firstList, secondList, tabs, stationToolbar, progressBar);
    }
    // The reported name comes from the id held when the block was left. An id the resources do not
    // know makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
