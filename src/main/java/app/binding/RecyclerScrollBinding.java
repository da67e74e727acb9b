/*
 * Binds a NestedScrollView root that holds one RecyclerView. Only bind is offered: callers supply
 * an already inflated view, and bind throws naming the recycler id if it is absent.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class RecyclerScrollBinding implements ViewBinding {

    public final RecyclerView recyclerView;

    private final NestedScrollView rootView;

    private RecyclerScrollBinding(NestedScrollView nestedScrollView, RecyclerView recyclerView) {
        this.rootView = nestedScrollView;
        this.recyclerView = recyclerView;
    }

    public static RecyclerScrollBinding bind(View view) {
        int i = ResourceIds.recyclerScrollRecyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            // A root of any type other than NestedScrollView fails this cast with
            // ClassCastException after the recycler was found.
            return new RecyclerScrollBinding((NestedScrollView) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
