/*
 * Turns brand filter interactions into changes to the checked flags of the Brand objects held in
 * the model's ConnectionFilter, then pushes the resulting state to a BrandFilterView. bind must
 * run before any interaction, because every handler reads the model through getPresentationModel
 * and the view through getModel. Each handler works on a fresh concatenation of the visible and
 * expandable brand lists and recomputes two facts from it: whether all brands are checked, where
 * an empty list counts as all, and whether any brand is checked, where an empty list counts as
 * none. The view is re-fetched and null-checked before each call, so handlers still update the
 * model when no view is attached.
 */
package brands.presentation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import pl.torrevex.domain.model.Brand;

import presentation.BasePresenter;
import kotlin.collections.CollectionsKt;

public final class BrandFilterPresenter extends BasePresenter<Object, Object> {

    /**
     * Untyped entry point; the casts throw ClassCastException if the view or model is not of the
     * brand filter types.
     */
    @Override
    public void bind(Object view, Object presentationModel) {
        bindView((BrandFilterView) view, (BrandFilterModel) presentationModel);
    }

    /**
     * Interactions of any other subtype fall through all branches and are ignored.
     */
    public final void handleInteraction(BrandFilterInteraction interaction) {
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        if (interaction instanceof BrandFilterInteraction.ToggleAllInteraction) {
            toggleAllBrands();
        } else if (interaction instanceof BrandFilterInteraction.ApplyInteraction) {
            applyCheckedBrands();
        } else if (interaction instanceof BrandFilterInteraction.BrandToggleInteraction) {
            setBrandChecked(((BrandFilterInteraction.BrandToggleInteraction) interaction).getBrand(), ((BrandFilterInteraction.BrandToggleInteraction) interaction).isChecked());
        } else if (interaction instanceof BrandFilterInteraction.OnlyDirectInteraction) {
            ((BrandFilterModel) getPresentationModel()).getFilter().setOnlyDirect(((BrandFilterInteraction.OnlyDirectInteraction) interaction).getOnlyDirect());
        }
    }

    private final void toggleAllBrands() {
        boolean allChecked;
        Iterable iterable = (Iterable) getAllBrands();
        // An empty list counts as all checked, so toggling with no brands takes the uncheck branch
        // and shows Select all.
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            allChecked = true;
        } else {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    allChecked = true;
                    break;
                } else if (!((Brand) iterator.next()).isChecked()) {
                    allChecked = false;
                    break;
                }
            }
        }
        // Example: A checked and B unchecked gives allChecked false, so both become checked and
        // the button offers Deselect all; when both were checked, both are cleared and it offers
        // Select all.
        if (allChecked) {
            for (Brand brand : getAllBrands()) {
                brand.setChecked(false);
            }
            BrandFilterView brandFilterView = (BrandFilterView) getModel();
            if (brandFilterView != null) {
                brandFilterView.showSelectAll();
            }
        } else {
            for (Brand brand : getAllBrands()) {
                brand.setChecked(true);
            }
            BrandFilterView brandFilterView = (BrandFilterView) getModel();
            if (brandFilterView != null) {
                brandFilterView.showDeselectAll();
            }
        }
        // Runs after the flags change so the rows show the new checked state.
        BrandFilterView selectionView = (BrandFilterView) getModel();
        if (selectionView != null) {
            selectionView.refreshSelectionState();
        }
        // Recomputed after the mutation: false after clearing all, and true after checking all
        // unless the list is empty.
        BrandFilterView checkedStateView = (BrandFilterView) getModel();
        if (checkedStateView != null) {
            boolean anyChecked;
            Iterable brandsToCheck = (Iterable) getAllBrands();
            if (brandsToCheck instanceof Collection && ((Collection) brandsToCheck).isEmpty()) {
                anyChecked = false;
            } else {
                Iterator checkedIterator = brandsToCheck.iterator();
                while (true) {
                    if (checkedIterator.hasNext()) {
                        if (((Brand) checkedIterator.next()).isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    } else {
                        anyChecked = false;
                        break;
                    }
                }
            }
            checkedStateView.setAnyChecked(anyChecked);
        }
    }

    /**
     * Hands the filter, whose brands were already mutated in place, to the view only when at least
     * one brand is checked; otherwise it only reports that nothing is checked.
     */
    private final void applyCheckedBrands() {
        Iterable iterable = (Iterable) getAllBrands();
        // Starts true and stays true when the loop breaks on the first checked brand; running off
        // the end sets it false.
        boolean anyChecked = true;
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            anyChecked = false;
        } else {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (((Brand) iterator.next()).isChecked()) {
                        break;
                    }
                } else {
                    anyChecked = false;
                    break;
                }
            }
        }
        BrandFilterView brandFilterView = (BrandFilterView) getModel();
        if (brandFilterView != null) {
            if (anyChecked) {
                brandFilterView.showFilter(((BrandFilterModel) getPresentationModel()).getFilter());
            } else {
                brandFilterView.setAnyChecked(false);
            }
        }
    }

    /**
     * Updates the first brand in the filter lists whose id equals the given brand's id, compared
     * with ==, so the argument may be a different instance; visible brands are searched before
     * expandable ones. With no match nothing changes, but the view is still refreshed and re-told
     * whether any brand is checked.
     */
    private final void setBrandChecked(Brand anyBrand, boolean isChecked) {
        boolean anyChecked;
        Object match;
        Iterator iterator = ((Iterable) getAllBrands()).iterator();
        while (true) {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            // With duplicate ids only the earliest match is changed.
            if (((Brand) match).getId() == anyBrand.getId()) {
                break;
            }
        }
        Brand brand = (Brand) match;
        if (brand != null) {
            brand.setChecked(isChecked);
        }
        BrandFilterView selectionView = (BrandFilterView) getModel();
        if (selectionView != null) {
            selectionView.refreshSelectionState();
        }
        BrandFilterView checkedStateView = (BrandFilterView) getModel();
        if (checkedStateView != null) {
            Iterable iterable = (Iterable) getAllBrands();
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                anyChecked = false;
            } else {
                Iterator checkedIterator = iterable.iterator();
                while (true) {
                    if (checkedIterator.hasNext()) {
                        if (((Brand) checkedIterator.next()).isChecked()) {
                            anyChecked = true;
                            break;
                        }
                    } else {
                        anyChecked = false;
                        break;
                    }
                }
            }
            checkedStateView.setAnyChecked(anyChecked);
        }
    }

    /**
     * Stores the view and model, then pushes the only-direct flag, both brand lists, the select or
     * deselect label and the any-checked state.
     */
    public void bindView(BrandFilterView view, BrandFilterModel brandFilterModel) {
        boolean allChecked;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(brandFilterModel, "presentationModel");
        // Must run first: getAllBrands below reads the model through getPresentationModel.
        super.bind(view, brandFilterModel);
        view.setOnlyDirect(brandFilterModel.getFilter().getOnlyDirect());
        view.setVisibleBrands(brandFilterModel.getFilter().getVisibleBrands());
        view.setExpandableBrands(brandFilterModel.getFilter().getExpandableBrands());
        Iterable iterable = (Iterable) getAllBrands();
        if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
            allChecked = true;
        } else {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    allChecked = true;
                    break;
                } else if (!((Brand) iterator.next()).isChecked()) {
                    allChecked = false;
                    break;
                }
            }
        }
        // Same label rule as toggleAllBrands: with every brand checked the next toggle clears them
        // all, so the button offers Deselect all.
        if (allChecked) {
            view.showDeselectAll();
        } else {
            view.showSelectAll();
        }
        Iterable brandsToCheck = (Iterable) getAllBrands();
        boolean anyChecked = true;
        if (brandsToCheck instanceof Collection && ((Collection) brandsToCheck).isEmpty()) {
            anyChecked = false;
        } else {
            Iterator checkedIterator = brandsToCheck.iterator();
            while (true) {
                if (checkedIterator.hasNext()) {
                    if (((Brand) checkedIterator.next()).isChecked()) {
                        break;
                    }
                } else {
                    anyChecked = false;
                    break;
                }
            }
        }
        view.setAnyChecked(anyChecked);
    }

    // Visible brands followed by the expandable ones.
    private final List<Brand> getAllBrands() {
        // Builds a new list on each call; example: visible [A, B] and expandable [C] give [A, B,
        // C]; the Brand objects are shared, so setChecked on them changes the filter.
        return CollectionsKt.plus((Collection) ((BrandFilterModel) getPresentationModel()).getFilter().getVisibleBrands(), (Iterable) ((BrandFilterModel) getPresentationModel()).getFilter().getExpandableBrands());
    }

}
