/*
 * Connects FilterBottomSheetDialogFragment's @BindView fields and @OnClick handlers to views in
 * the inflated content view, and undoes all of it in unbind. The constructor looks up each view by
 * id and assigns the fragment's fields. It keeps the four clickable views and gives each a
 * DebouncingOnClickListener that forwards to the matching fragment method. unbind nulls the fields
 * and detaches those listeners, and it may run only once.
 */
package pl.melvoza.garralix.view.search.connectionlist.filters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pl.torrevex.R;

public class FilterBottomSheetDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FilterBottomSheetDialogFragment target;

  /**
   * This and the next three fields hold the clickable views so unbind can remove their listeners.
   */
  private View allBrandsCheckboxView;

  private View moreButtonView;

  private View cancelButtonView;

  private View applyButtonView;

  public FilterBottomSheetDialogFragment_ViewBinding(final FilterBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    target.onlyDirectSwitch = Utils.d(source, R.id.connection_filter_direct_switch, "field 'onlyDirectSwitch'", Switch.class);
    target.onlyPurchasableSwitch = Utils.d(source, R.id.connection_filter_purchasable_switch, "field 'onlyPurchasableSwitch'", Switch.class);
    target.visibleBrandContainer = Utils.d(source, R.id.connection_filter_brand_container, "field 'visibleBrandContainer'", LinearLayout.class);
    target.expandableBrandContainer = Utils.d(source, R.id.connection_filter_expandable_brand_container, "field 'expandableBrandContainer'", LinearLayout.class);
    target.scrollView = Utils.d(source, R.id.connection_filter_scroll_view, "field 'scrollView'", NestedScrollView.class);
    // findRequiredView throws if the id is missing from the content view, so the layout must
    // contain every bound view.
    target.triangleButton = Utils.findRequiredView(source, R.id.connection_filter_triangle_button, "field 'triangleButton'");
    // This view is both a field and a click target, so the description string names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.connection_filter_all_brands_checkbox, "field 'allBrandsCheckbox' and method 'onAllBrandsCheckBoxClicked'");
    target.allBrandsCheckbox = Utils.b(view, R.id.connection_filter_all_brands_checkbox, "field 'allBrandsCheckbox'", CheckBox.class);
    allBrandsCheckboxView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllBrandsCheckBoxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.connection_filter_more_button, "field 'moreButton' and method 'showMoreBrands'");
    target.moreButton = Utils.b(view, R.id.connection_filter_more_button, "field 'moreButton'", RelativeLayout.class);
    moreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreBrands();
      }
    });
    // The cancel and apply buttons have only handlers and no field, so only the view is kept, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.connection_filter_cancel_button, "method 'dismissDialog'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismissDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.connection_filter_apply_button, "method 'applyFilters'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilters();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local, checked, then cleared, so a repeated call fails fast
    // instead of nulling fields twice.
    FilterBottomSheetDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlyDirectSwitch = null;
    target.onlyPurchasableSwitch = null;
    target.visibleBrandContainer = null;
    target.expandableBrandContainer = null;
    target.scrollView = null;
    target.triangleButton = null;
    target.allBrandsCheckbox = null;
    target.moreButton = null;

    // Removing the listeners stops these views from holding a reference back to the fragment after
    // unbinding.
    allBrandsCheckboxView.setOnClickListener(null);
    allBrandsCheckboxView = null;
    moreButtonView.setOnClickListener(null);
    moreButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
