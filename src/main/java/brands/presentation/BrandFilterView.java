/*
 * Callbacks through which the presenter pushes brand lists, the only-direct flag, the select or
 * deselect-all label and the any-checked state, and hands the filter back on apply.
 */
package brands.presentation;

import java.util.List;

import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.ConnectionFilter;

public interface BrandFilterView {

    void refreshSelectionState();

    void setAnyChecked(boolean hasCheckedBrands);

    void setExpandableBrands(List<Brand> brandList);

    void setOnlyDirect(boolean onlyDirect);

    void setVisibleBrands(List<Brand> brandList);

    void showDeselectAll();

    void showFilter(ConnectionFilter filter);

    void showSelectAll();

}
