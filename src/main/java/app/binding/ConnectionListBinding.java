/*
 * Binds the connection list screen: a ConstraintLayout root holding a floating action button, a
 * RecyclerView, a custom swipe-refresh layout, a progress overlay, and two included layouts, each
 * wrapped in its own binding type. inflate builds the layout from LayoutIds.connectionList and
 * passes its root to bind. bind either returns a filled binding or throws, naming the first view
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.melvoza.torrevex.ui.search.connectionlist.views.ConnectionSwipeRefreshLayout;
import pl.melvoza.torrevex.view.ProgressOverlayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ConnectionListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final RecyclerView connectionList;

    @NonNull
    public final ProgressOverlayView progressOverlay;

    /**
     * overlayBinding and toolbarInclude hold binding objects for included layouts, not views; they
     * come from two different classes, ToolbarActionsBinding and LinearButtonsBinding.
     */
    @NonNull
    public final ToolbarActionsBinding overlayBinding;

    @NonNull
    public final LinearButtonsBinding toolbarInclude;

    @NonNull
    public final ConnectionSwipeRefreshLayout swipeRefresh;

    private ConnectionListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton addFab,
            @NonNull RecyclerView connectionList,
            @NonNull ProgressOverlayView progressOverlay,
            @NonNull ToolbarActionsBinding overlayBinding,
            @NonNull LinearButtonsBinding toolbarInclude,
            @NonNull ConnectionSwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.addFab = addFab;
        this.connectionList = connectionList;
        this.progressOverlay = progressOverlay;
        this.overlayBinding = overlayBinding;
        this.toolbarInclude = toolbarInclude;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated root, which bind needs; attaching
        // happens below only on request, and then parent must not be null.
        View root = inflater.inflate(LayoutIds.connectionList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectionListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The toolbar include is found and bound before any other child, so when it is absent
            // its ID is the one reported, even if later views are missing too.
            id = ResourceIds.connectionListToolbarInclude;
            View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
            if (toolbarInclude == null) {
                break missingId;
            }
            LinearButtonsBinding binding_toolbarInclude = LinearButtonsBinding.bind(toolbarInclude);

            id = ResourceIds.connectionListAddFab;
            FloatingActionButton addFab = ViewBindings.findChildViewById(rootView, id);
            if (addFab == null) {
                break missingId;
            }

            id = ResourceIds.connectionListRecycler;
            RecyclerView connectionList = ViewBindings.findChildViewById(rootView, id);
            if (connectionList == null) {
                break missingId;
            }

            id = ResourceIds.connectionListSwipeRefresh;
            ConnectionSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = ResourceIds.connectionListProgressOverlay;
            ProgressOverlayView progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = ResourceIds.connectionListOverlayInclude;
            View overlayBinding = ViewBindings.findChildViewById(rootView, id);
            if (overlayBinding == null) {
                break missingId;
            }
            // Bound as the last step, so a missing overlay include is reported only when every
            // other view was found.
            ToolbarActionsBinding binding_overlayBinding = ToolbarActionsBinding.bind(overlayBinding);

            // The arguments follow the constructor's order, not the lookup order; the two include
            // bindings have different types, so swapping them would not compile.
            return new ConnectionListBinding((ConstraintLayout) rootView, addFab, connectionList,
                    progressOverlay, binding_overlayBinding, binding_toolbarInclude, swipeRefresh);
        }
        // id still holds the ID of the failed lookup, which getResourceName turns into readable
        // text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
