/*
 * Binds a list screen rooted in a ConstraintLayout that holds an action button, a RecyclerView, a
 * progress overlay and the app's own search toolbar view. bind finds the four children by ID in
 * order and throws at the first one that is missing or mistyped. inflate inflates the layout
 * without attaching, adds it to the parent if asked, and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import pl.melvoza.torrevex.view.TorrevexSearchToolbarView;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class SearchToolbarListBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final Button actionButton;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressOverlayView progressOverlay;
    /**
     * The app's own toolbar view class. The binding only casts it and calls nothing on it, so any
     * setup is left to the caller.
     */
    @NonNull public final TorrevexSearchToolbarView searchToolbar;
    private SearchToolbarListBinding(
        @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressOverlayView progressOverlay,
            @NonNull TorrevexSearchToolbarView searchToolbar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.progressOverlay = progressOverlay;
        this.searchToolbar = searchToolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchToolbarListBinding bind(@NonNull View view) {
        int id;
        {
            // The order is action button, list, progress overlay, toolbar. The first ID that finds
            // nothing is the one named in the exception.
            id = ResourceIds.searchToolbarListAction;
            View _v_actionButton = ViewBindings.findChildViewById(view, id);
            if (_v_actionButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            android.widget.Button b_actionButton = (android.widget.Button)_v_actionButton;

            id = ResourceIds.searchToolbarListRecycler;
            View _v_recyclerView = ViewBindings.findChildViewById(view, id);
            if (_v_recyclerView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.recyclerview.widget.RecyclerView b_recyclerView = (androidx.recyclerview.widget.RecyclerView)_v_recyclerView;

            id = ResourceIds.searchToolbarListProgress;
            View _v_progressOverlay = ViewBindings.findChildViewById(view, id);
            if (_v_progressOverlay == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.ProgressOverlayView b_progressOverlay = (pl.melvoza.torrevex.view.ProgressOverlayView)_v_progressOverlay;

            // The cast requires the search toolbar class or a subclass; a plain Toolbar under this
            // ID throws ClassCastException.
            id = ResourceIds.searchToolbarListToolbar;
            View _v_searchToolbar = ViewBindings.findChildViewById(view, id);
            if (_v_searchToolbar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.TorrevexSearchToolbarView b_searchToolbar = (pl.melvoza.torrevex.view.TorrevexSearchToolbarView)_v_searchToolbar;

            // The root is cast last, after all four children have been found.
            return new SearchToolbarListBinding((ConstraintLayout) view,
            b_actionButton,
            b_recyclerView,
            b_progressOverlay,
            b_searchToolbar);
        }
    }

    @NonNull
    public static SearchToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root and the parent only supplies
        // layout parameters.
        View root = inflater.inflate(LayoutIds.searchToolbarList, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
