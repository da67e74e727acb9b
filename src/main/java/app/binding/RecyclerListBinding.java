/*
 * Binds a list layout rooted in a LinearLayout that holds a RecyclerView and an included header
 * wrapped in ToolbarBinding. bind looks up the list first and then the header, throwing at the
 * first one missing. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final RecyclerView recyclerView;
    /**
     * This is ToolbarBinding, not ToolbarBinding2, which ExpandableScrollBinding and
     * TabbedPagerBinding2 use. The included header layout must match the children that
     * ToolbarBinding.bind expects.
     */
    @NonNull public final ToolbarBinding includedHeader;
    private RecyclerListBinding(
        @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBinding includedHeader
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.includedHeader = includedHeader;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View view) {
        int id;
        {
            // The list is checked before the header, so with both missing the message names the
            // recycler ID.
            id = ResourceIds.recyclerListRecycler;
            View _v_recyclerView = ViewBindings.findChildViewById(view, id);
            if (_v_recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.recyclerview.widget.RecyclerView b_recyclerView = (androidx.recyclerview.widget.RecyclerView)_v_recyclerView;

            id = ResourceIds.recyclerListHeader;
            View _v_includedHeader = ViewBindings.findChildViewById(view, id);
            if (_v_includedHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            ToolbarBinding b_includedHeader = ToolbarBinding.bind(_v_includedHeader);

            return new RecyclerListBinding((LinearLayout) view,
            b_recyclerView,
            b_includedHeader);
        }
    }

    /**
     * A shortcut that inflates with no parent. No parent layout parameters are applied and nothing
     * is attached, so the caller adds getRoot to a container itself.
     */
    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind gets the layout root rather than the parent.
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
