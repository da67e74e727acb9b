/*
 * Binds a tabbed screen rooted in a ConstraintLayout: an app bar, a progress overlay, a TabLayout,
 * an included footer wrapped in ToolbarBinding2, and a ViewPager2. bind finds the five children by
 * ID in order and throws at the first one that is missing or mistyped. Both inflate overloads
 * inflate the layout and call bind. The binding does not connect the tabs to the pager, so that
 * wiring is the caller's job.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class TabbedPagerBinding2 implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppBarLayout appBar;
    @NonNull public final pl.melvoza.torrevex.view.ProgressOverlayView progressOverlay;
    /**
     * Only held here; nothing in this class links it to pager, so selecting a tab does nothing
     * until the caller connects them.
     */
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ToolbarBinding2 includedFooter;
    /**
     * This must be androidx ViewPager2; the cast in bind rejects the older ViewPager class.
     */
    @NonNull public final ViewPager2 pager;
    private TabbedPagerBinding2(
        @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull pl.melvoza.torrevex.view.ProgressOverlayView progressOverlay,
            @NonNull TabLayout tabLayout,
            @NonNull ToolbarBinding2 includedFooter,
            @NonNull ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.progressOverlay = progressOverlay;
        this.tabLayout = tabLayout;
        this.includedFooter = includedFooter;
        this.pager = pager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedPagerBinding2 bind(@NonNull View view) {
        int id;
        {
            // The lookups run in this order: app bar, progress, tabs, footer, pager. The first
            // missing ID ends the call with its name in the message.
            id = ResourceIds.tabbedPagerAppBar;
            View _v_appBar = ViewBindings.findChildViewById(view, id);
            if (_v_appBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            com.google.android.material.appbar.AppBarLayout b_appBar = (com.google.android.material.appbar.AppBarLayout)_v_appBar;

            id = ResourceIds.tabbedPagerProgress;
            View _v_progressOverlay = ViewBindings.findChildViewById(view, id);
            if (_v_progressOverlay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.ProgressOverlayView b_progressOverlay = (pl.melvoza.torrevex.view.ProgressOverlayView)_v_progressOverlay;

            id = ResourceIds.tabbedPagerTabs;
            View _v_tabLayout = ViewBindings.findChildViewById(view, id);
            if (_v_tabLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            com.google.android.material.tabs.TabLayout b_tabLayout = (com.google.android.material.tabs.TabLayout)_v_tabLayout;

            id = ResourceIds.tabbedPagerFooter;
            View _v_includedFooter = ViewBindings.findChildViewById(view, id);
            if (_v_includedFooter == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            // The footer's nested bind runs before the pager lookup, so a fault inside the footer
            // is reported even if the pager is also missing.
            ToolbarBinding2 b_includedFooter = ToolbarBinding2.bind(_v_includedFooter);

            id = ResourceIds.tabbedPagerPager;
            View _v_pager = ViewBindings.findChildViewById(view, id);
            if (_v_pager == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.viewpager2.widget.ViewPager2 b_pager = (androidx.viewpager2.widget.ViewPager2)_v_pager;

            // The root is cast only after all five children are found.
            return new TabbedPagerBinding2((ConstraintLayout) view,
            b_appBar,
            b_progressOverlay,
            b_tabLayout,
            b_includedFooter,
            b_pager);
        }
    }

    /**
     * Inflates with no parent: no parent layout parameters apply and nothing is attached, so the
     * caller adds getRoot to a container.
     */
    @NonNull
    public static TabbedPagerBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabbedPagerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root rather than the parent.
        View root = inflater.inflate(LayoutIds.tabbedPager, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
