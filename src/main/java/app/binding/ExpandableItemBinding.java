/*
 * Binds a layout whose root is itself an ExpandableLayout and exposes it both through getRoot and
 * the expandable field. There are no child lookups, so bind only checks for null and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.melvoza.torrevex.view.ExpandableLayout;

import app.resources3.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class ExpandableItemBinding implements ViewBinding {
    public final ExpandableLayout expandable;
    private final ExpandableLayout root;

    private ExpandableItemBinding(ExpandableLayout expandableLayout, ExpandableLayout expandableLayout2) {
        this.root = expandableLayout;
        this.expandable = expandableLayout2;
    }

    public ExpandableLayout getRoot() {
        return this.root;
    }

    public static ExpandableItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ExpandableItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only; a true attachToParent with a null parent fails
        // at addView.
        View view = layoutInflater.inflate(LayoutIds.Q0, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ExpandableItemBinding bind(View view) {
        if (view != null) {
            // The root view is itself the expandable layout.
            ExpandableLayout expandableLayout = (ExpandableLayout) view;
            // Both fields receive the same object, so expandable and getRoot() are
            // interchangeable. A root that is not an ExpandableLayout fails the cast above.
            return new ExpandableItemBinding(expandableLayout, expandableLayout);
        }
        throw new NullPointerException("rootView");
    }
}
