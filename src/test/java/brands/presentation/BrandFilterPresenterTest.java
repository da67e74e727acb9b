/*
 * Unit tests of the brand filter presenter with a recording view that keeps the shown filter, the
 * last any-checked flag, and which toggle-all button was offered. The first test unchecks all
 * brands with toggle-all and expects Apply to show no filter. The second unticks a visible brand,
 * ticks an expandable one and turns direct-only on. It then checks the applied filter's flag and
 * brand ids.
 */
package brands.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.filter.brands.ConnectionFilterParcelable;
import pl.torrevex.domain.model.Brand;
import pl.torrevex.domain.model.ConnectionFilter;

/**
 * Brand / direct-only filter sheet of the connection results: the filter is handed back only while
 * at least one brand is checked, and carries the direct-only switch and the checked brands.
 */
public class BrandFilterPresenterTest {

    /**
     * showSelectAll and showDeselectAll each clear the other flag, so the pair tells which was
     * offered last.
     */
    private static final class RecordingView implements BrandFilterView {
        ConnectionFilter shown;
        /**
         * Boxed, so it stays null until setAnyChecked is first called.
         */
        Boolean anyChecked;
        boolean selectAllOffered;
        boolean deselectAllOffered;

        public void refreshSelectionState() { }
        public void setAnyChecked(boolean hasCheckedBrands) { anyChecked = hasCheckedBrands; }
        public void setExpandableBrands(List<Brand> brandList) { }
        public void setOnlyDirect(boolean onlyDirect) { }
        public void setVisibleBrands(List<Brand> brandList) { }
        public void showDeselectAll() { deselectAllOffered = true; selectAllOffered = false; }
        public void showFilter(ConnectionFilter filter) { shown = filter; }
        public void showSelectAll() { selectAllOffered = true; deselectAllOffered = false; }
    }

    /**
     * The id fills the first and last arguments and the codes: id 7 gives "B7" and "Brand 7".
     */
    private static Brand brand(int id) {
        return new Brand(id, "B" + id, "Brand " + id, "B", "#123456", id);
    }

    /**
     * The filter goes to the presenter wrapped in its parcelable as the model.
     */
    private static BrandFilterPresenter bound(RecordingView view, ConnectionFilter filter) {
        BrandFilterPresenter presenter = new BrandFilterPresenter();
        presenter.bind(view, new ConnectionFilterParcelable(filter));
        return presenter;
    }

    @Test
    public void applyWithNoBrandCheckedKeepsTheSheetOpen() {
        RecordingView view = new RecordingView();
        ConnectionFilter filter = new ConnectionFilter(false, false, new ArrayList<>(Arrays.asList(brand(1), brand(2))), new ArrayList<>());
        BrandFilterPresenter presenter = bound(view, filter);
        assertTrue(view.deselectAllOffered);

        // Toggle-all switches the offer to select-all and reports that nothing is checked.
        presenter.handleInteraction(BrandFilterInteraction.ToggleAllInteraction.INSTANCE);
        assertTrue(view.selectAllOffered);
        assertFalse(view.anyChecked);

        // With nothing checked, Apply shows no filter and the any-checked flag stays false.
        presenter.handleInteraction(BrandFilterInteraction.ApplyInteraction.INSTANCE);
        assertNull(view.shown);
        assertFalse(view.anyChecked);
    }

    @Test
    public void appliedFilterCarriesDirectOnlyAndTheCheckedBrands() {
        RecordingView view = new RecordingView();
        Brand expandable = brand(7);
        // The expandable brand is unticked here, so the bind offers select-all rather than
        // deselect-all.
        expandable.setChecked(false);
        ConnectionFilter filter = new ConnectionFilter(false, false, new ArrayList<>(Arrays.asList(brand(1), brand(2))), new ArrayList<>(Arrays.asList(expandable)));
        BrandFilterPresenter presenter = bound(view, filter);
        assertTrue(view.selectAllOffered);

        // The toggles pass new Brand objects that carry the same ids as the filter's.
        presenter.handleInteraction(new BrandFilterInteraction.BrandToggleInteraction(brand(2), false));
        presenter.handleInteraction(new BrandFilterInteraction.BrandToggleInteraction(brand(7), true));
        presenter.handleInteraction(new BrandFilterInteraction.OnlyDirectInteraction(true));
        presenter.handleInteraction(BrandFilterInteraction.ApplyInteraction.INSTANCE);

        assertTrue(view.shown.getOnlyDirect());
        // Brand 2 was unticked and 7 ticked, so the ids are 1 then 7, visible brands ahead of the
        // expandable one.
        assertEquals(Arrays.asList(1, 7), view.shown.getCheckedBrandIds());
    }
}
