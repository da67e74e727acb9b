/*
 * Fills SlideActivity's tabLayout, toolbar and viewPager fields from the given root view, and
 * clears them again in unbind.
 */
package pl.melvoza.garralix.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import pl.torrevex.R;

public class SlideActivity_ViewBinding implements Unbinder {

    private SlideActivity target;

    public SlideActivity_ViewBinding(SlideActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks each view up by id in source and casts it to the given
        // class. When a view is missing, it fails with the quoted field description.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.slide_activity_viewpager_tab, "field 'tabLayout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.slide_activity_viewpager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        SlideActivity target = this.target;
        // target is set to null on the first unbind, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.toolbar = null;
        target.viewPager = null;
    }
}
