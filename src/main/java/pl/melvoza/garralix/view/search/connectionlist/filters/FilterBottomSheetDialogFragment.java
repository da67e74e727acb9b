/*
 * Lets the user edit a ConnectionFilter passed in through the arguments Bundle: a direct-only
 * switch and one checkbox row per BrandFilter, split between an always-shown container and an
 * expandable one behind the more button. setupDialog inflates and binds the content view, unwraps
 * the filter, then builds the rows. Row checkboxes write straight into the shared BrandFilter
 * objects, so the filter is changed in place while the dialog is open. On apply, the switches are
 * copied in and the filter is handed to the target fragment only when it is a
 * ConnectionListFragment and at least one brand is checked.
 */
package pl.melvoza.garralix.view.search.connectionlist.filters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import common.app.ui.animation.CameraUpdates;
import common.domain.data.model.BrandFilter;
import common.domain.data.model.Connection;

import org.parceler.Parcels;

import pl.melvoza.garralix.model.filters.ConnectionFilter;
import pl.melvoza.garralix.ui.TorrevexBrandView;
import pl.melvoza.garralix.view.search.connectionlist.ConnectionListFragment;
import pl.torrevex.R;

public class FilterBottomSheetDialogFragment extends BottomSheetDialogFragment {

  private Unbinder unbinder;
  /**
   * Unwrapped in setupDialog; every helper that reads it must run after that point.
   */
  private ConnectionFilter connectionFilter;

  @BindView(R.id.connection_filter_direct_switch)
  Switch onlyDirectSwitch;
  @BindView(R.id.connection_filter_purchasable_switch)
  Switch onlyPurchasableSwitch;
  @BindView(R.id.connection_filter_brand_container)
  LinearLayout visibleBrandContainer;
  @BindView(R.id.connection_filter_expandable_brand_container)
  LinearLayout expandableBrandContainer;
  @BindView(R.id.connection_filter_scroll_view)
  NestedScrollView scrollView;
  @BindView(R.id.connection_filter_triangle_button)
  View triangleButton;
  @BindView(R.id.connection_filter_all_brands_checkbox)
  CheckBox allBrandsCheckbox;
  @BindView(R.id.connection_filter_more_button)
  RelativeLayout moreButton;


  public static ConnectionFilter createFilter(List<Connection> connections,
      List<BrandFilter> allPossibleBrands) {
    return ConnectionFilterUtils.createFilter(allPossibleBrands);
  }

  public static FilterBottomSheetDialogFragment newInstance(
      ConnectionFilter connectionFilters) {
    final FilterBottomSheetDialogFragment fragment =
        new FilterBottomSheetDialogFragment();
    final Bundle args = new Bundle();
    // The key must match the one read back in setupDialog; Parcels.wrap makes the filter storable
    // in a Bundle.
    args.putParcelable("connectionFiltersKey", Parcels.wrap(connectionFilters));
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Builds a new list with the visible brands first, then the expandable ones, which may be null.
   * With 3 visible and 2 expandable brands it has 5 entries. The list is a copy, but the
   * BrandFilter objects are shared with the filter, so setChecked on them changes the filter.
   */
  private List<BrandFilter> getAllBrands() {
    List<BrandFilter> brandFilters = new ArrayList<>(this.connectionFilter
        .getVisibleBrands());
    if (this.connectionFilter.getExpandableBrands() != null) {
      brandFilters.addAll(this.connectionFilter.getExpandableBrands());
    }
    return brandFilters;
  }

  /**
   * Returns true on the first checked brand. Otherwise, including when there are no brands at all,
   * it shows a long toast and returns false.
   */
  private boolean validateBrandsChecked() {
    for (BrandFilter brandFilter : getAllBrands()) {
      if (brandFilter.isChecked()) {
        return true;
      }
    }
    Toast.makeText(getContext(),
        R.string.connection_list_filter_brands_not_checked,
        Toast.LENGTH_LONG).show();
    return false;
  }

  /**
   * Updates the models first, then every row checkbox in both containers, which assumes each row
   * has a filter_item_checkbox. Each setChecked also fires that row's checked-change listener,
   * which writes the same value into the model again.
   */
  private void setAllBrandsChecked(boolean checked) {
    for (BrandFilter brandFilter : getAllBrands()) {
      brandFilter.setChecked(checked);
    }
    for (int i = 0; i < visibleBrandContainer.getChildCount(); i++) {
      View listItem = visibleBrandContainer
          .getChildAt(i);
      CheckBox checkBox = listItem.findViewById(R.id.filter_item_checkbox);
      checkBox.setChecked(checked);
    }
    for (int i = 0; i < expandableBrandContainer.getChildCount(); i++) {
      View listItem = expandableBrandContainer
          .getChildAt(i);
      CheckBox checkBox = listItem.findViewById(R.id.filter_item_checkbox);
      checkBox.setChecked(checked);
    }
  }

  /**
   * With A checked and B unchecked, the box is unchecked, reads "select all" and the method
   * returns early. If all brands are checked, the box is checked and is shown only when there are
   * more than 2 brands, so 3 brands shows it and 2 hides it.
   */
  private void updateAllBrandsCheckbox() {
    for (BrandFilter brandFilter : getAllBrands()) {
      if (!brandFilter.isChecked()) {
        allBrandsCheckbox.setChecked(false);
        allBrandsCheckbox
            .setText(getString(R.string.connection_list_filter_select_all));
        return;
      }
    }
    allBrandsCheckbox.setChecked(true);
    allBrandsCheckbox
        .setText(getString(R.string.connection_list_filter_deselect_all));
    if (getAllBrands().size() > 2) {
      allBrandsCheckbox.setVisibility(View.VISIBLE);
    } else {
      allBrandsCheckbox.setVisibility(View.GONE);
    }
  }

  /**
   * Needs getActivity() to be non-null, so the fragment must already be attached.
   */
  private void addBrandViews(List<BrandFilter> brandFilters,
      LinearLayout container) {
    for (BrandFilter brandFilter : brandFilters) {
      LinearLayout itemView = (LinearLayout) getActivity()
          .getLayoutInflater()
          .inflate(R.layout.connection_list_filter_item, null);
      bindBrandItem(itemView, brandFilter);
      container.addView(itemView);
    }
  }

  /**
   * Three listeners keep the row, its model and the select-all box in step. A checkbox click
   * refreshes the select-all state. A tap on the row body toggles the box itself. The
   * checked-change listener copies every change into the model, including programmatic ones from
   * setAllBrandsChecked.
   */
  private void bindBrandItem(LinearLayout view, BrandFilter brandFilter) {
    CheckBox checkbox = view.findViewById(R.id.filter_item_checkbox);
    checkbox.setChecked(brandFilter.isChecked());
    checkbox.setOnClickListener((v -> updateAllBrandsCheckbox()));
    // Tapping anywhere on the row toggles the checkbox
    view.setOnClickListener((v) -> {
      checkbox.setChecked(!checkbox.isChecked());
      brandFilter.setChecked(checkbox.isChecked());
      updateAllBrandsCheckbox();
    });
    checkbox.setOnCheckedChangeListener((compoundButton, checked) -> {
      brandFilter.setChecked(checked);
    });
    // Reads the value set above back into the model, so model and checkbox agree from the start.
    brandFilter.setChecked(checkbox.isChecked());
    TorrevexBrandView brandLogoView = view
        .findViewById(R.id.filter_item_brand_logo);
    brandLogoView.setup(brandFilter);
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View contentView = View
        .inflate(getContext(), R.layout.connection_list_filter_dialog, null);
    this.unbinder = ButterKnife.bind(this, contentView);
    dialog.setContentView(contentView);
    connectionFilter = (ConnectionFilter) Parcels.unwrap(getArguments()
        .getParcelable("connectionFiltersKey"));
    bindSwitches();
    addBrandViews(connectionFilter.getVisibleBrands(), visibleBrandContainer);
    // The more button appears only when an expandable list exists. The expandable container's own
    // visibility is left as the layout sets it.
    if (connectionFilter.getExpandableBrands() != null) {
      moreButton.setVisibility(View.VISIBLE);
      addBrandViews(connectionFilter.getExpandableBrands(),
          expandableBrandContainer);
    }
    updateAllBrandsCheckbox();
    ConnectionFilterUtils.configureContentView(contentView);
  }

  private void bindSwitches() {
    onlyDirectSwitch.setChecked(connectionFilter.getOnlyDirect());
    // The purchasable switch is hidden and not set from the filter, yet applyFilters still copies
    // its layout-given state into the filter.
    onlyPurchasableSwitch.setVisibility(View.GONE);
  }

  @OnClick(R.id.connection_filter_apply_button)
  public void applyFilters() {
    // If the target is not a ConnectionListFragment, including when none is set, the click does
    // nothing and the dialog stays open.
    Fragment fragment = getTargetFragment();

    if (fragment instanceof ConnectionListFragment) {
      if (validateBrandsChecked()) {
        // The switches are copied only after validation passes. Brand choices are already in the
        // filter through the row listeners.
        connectionFilter.setOnlyDirect(onlyDirectSwitch.isChecked());
        connectionFilter
            .setOnlyPurchasable(onlyPurchasableSwitch.isChecked());

        ((ConnectionListFragment) fragment)
            .applyFilter(connectionFilter);

        m1();
      }
    }
  }

  @OnClick(R.id.connection_filter_cancel_button)
  public void dismissDialog() {
    m1();
  }

  @OnClick(R.id.connection_filter_all_brands_checkbox)
  public void onAllBrandsCheckBoxClicked() {
    // Runs after the click has toggled the box, so isChecked() already gives the new state.
    if (allBrandsCheckbox.isChecked()) {
      setAllBrandsChecked(true);
      allBrandsCheckbox
          .setText(getString(R.string.connection_list_filter_deselect_all));
    } else {
      setAllBrandsChecked(false);
      allBrandsCheckbox
          .setText(getString(R.string.connection_list_filter_select_all));
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound fields and click listeners. A second call throws IllegalStateException.
    unbinder.unbind();
  }

  @OnClick(R.id.connection_filter_more_button)
  public void showMoreBrands() {
    // Toggles the expandable list and rotates the triangle indicator
    if (expandableBrandContainer.getVisibility() == View.GONE) {
      expandableBrandContainer.setVisibility(View.VISIBLE);
      CameraUpdates.a(triangleButton, 0f, 180f, 100)
          .start();
    } else {
      CameraUpdates.a(triangleButton, 180f, 0f, 100)
          .start();
      expandableBrandContainer.setVisibility(View.GONE);
    }
  }
}
