/*
 * Binds the main drawer screen layout: a progress overlay, a drawer layout, a fragment container
 * and a navigation view. bind looks these up by id in that order, throws naming the first one
 * missing, and otherwise wraps them with the ConstraintLayout root. inflate creates the layout
 * from LayoutIds.drawerMain and delegates to bind, so both entry points apply the same checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class DrawerMainBinding implements ViewBinding {

    public final DrawerLayout drawerLayout;

    public final FragmentContainerView fragmentContainer;

    public final NavigationView navigationView;

    public final ProgressOverlayView progressOverlay;

    private final ConstraintLayout rootView;

    private DrawerMainBinding(ConstraintLayout constraintLayout, ProgressOverlayView progressOverlayView, DrawerLayout drawerLayout, FragmentContainerView fragmentContainerView, NavigationView navigationView) {
        this.rootView = constraintLayout;
        this.progressOverlay = progressOverlayView;
        this.drawerLayout = drawerLayout;
        this.fragmentContainer = fragmentContainerView;
        this.navigationView = navigationView;
    }

    public static DrawerMainBinding bind(View view) {
        // The overlay is checked first, so if several views are missing the exception names the
        // overlay before any drawer view. i is reassigned before each lookup so the throw reports
        // the id that failed.
        int i = ResourceIds.drawerMainProgressOverlay;
        ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, i);
        if (progressOverlayView != null) {
            i = ResourceIds.drawerMainDrawerLayout;
            DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(view, i);
            if (drawerLayout != null) {
                i = ResourceIds.drawerMainFragmentContainer;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, i);
                if (fragmentContainerView != null) {
                    i = ResourceIds.drawerMainNavigationView;
                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, i);
                    if (navigationView != null) {
                        return new DrawerMainBinding((ConstraintLayout) view, progressOverlayView, drawerLayout, fragmentContainerView, navigationView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DrawerMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root for bind. Attaching is done
        // separately, and viewGroup must be non-null when attachToParent is true.
        View viewInflate = layoutInflater.inflate(LayoutIds.drawerMain, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
