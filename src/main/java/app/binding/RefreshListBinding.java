/*
 * Binds a refreshable list screen with a ConstraintLayout root to its progress overlay, progress
 * bar, two buttons, a text, a container, a RecyclerView and a SwipeRefreshLayout. inflate creates
 * the layout without letting the inflater attach it and passes the new root to bind. bind looks up
 * eight children by id in a fixed order and either builds the holder or throws an exception naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.melvoza.torrevex.view.ProgressOverlayView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding implements ViewBinding {
    /**
     * This field is separate from retryButton: the two Button fields come from two different ids,
     * looked up third and seventh in bind.
     */
    public final Button button;
    public final LinearLayout layout;
    public final ProgressBar progressBar;
    public final ProgressOverlayView progressOverlay;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final Button retryButton;
    public final AppCompatTextView textView;
    private final ConstraintLayout root;

    private RefreshListBinding(ConstraintLayout constraintLayout, ProgressOverlayView progressOverlayView, ProgressBar progressBar, Button button, AppCompatTextView appCompatTextView, LinearLayout linearLayout, RecyclerView recyclerView, Button button2, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = constraintLayout;
        this.progressOverlay = progressOverlayView;
        this.progressBar = progressBar;
        this.button = button;
        this.textView = appCompatTextView;
        this.layout = linearLayout;
        this.recyclerView = recyclerView;
        this.retryButton = button2;
        this.refreshLayout = swipeRefreshLayout;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static RefreshListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach is false here so the returned view is the inflated root rather than the parent.
        // The parent still supplies layout params, and the flag below adds the view, which
        // requires a non-null parent.
        View inflate = layoutInflater.inflate(LayoutIds.H, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookup order matches the constructor parameters. For example, if the overlay and progress
     * bar are found but the first button is absent, missingId becomes that button's id, the
     * remaining five lookups are skipped, and the message names only that button.
     */
    public static RefreshListBinding bind(View view) {
        int missingId;
        ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, ResourceIds.resIdV2);
        if (progressOverlayView != null) {
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, ResourceIds.resIdW2);
            if (progressBar != null) {
                Button button = (Button) ViewBindings.findChildViewById(view, ResourceIds.resIdZ6);
                if (button != null) {
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, ResourceIds.resIdxa7);
                    if (appCompatTextView != null) {
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxb7);
                        if (linearLayout != null) {
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, ResourceIds.resIdxc7);
                            if (recyclerView != null) {
                                Button button2 = (Button) ViewBindings.findChildViewById(view, ResourceIds.resIdxd7);
                                if (button2 != null) {
                                    // The refresh layout is the last child searched, so it is
                                    // reported missing only when all seven earlier children were
                                    // found.
                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxe7);
                                    if (swipeRefreshLayout != null) {
                                        // Both Button arguments have the same type, so swapping
                                        // button and button2 here would compile and wire the retry
                                        // field to the wrong view.
                                        return new RefreshListBinding((ConstraintLayout) view, progressOverlayView, progressBar, button, appCompatTextView, linearLayout, recyclerView, button2, swipeRefreshLayout);
                                    }
                                    missingId = ResourceIds.resIdxe7;
                                } else {
                                    missingId = ResourceIds.resIdxd7;
                                }
                            } else {
                                missingId = ResourceIds.resIdxc7;
                            }
                        } else {
                            missingId = ResourceIds.resIdxb7;
                        }
                    } else {
                        missingId = ResourceIds.resIdxa7;
                    }
                } else {
                    missingId = ResourceIds.resIdZ6;
                }
            } else {
                missingId = ResourceIds.resIdW2;
            }
        } else {
            missingId = ResourceIds.resIdV2;
        }
        // Resources are used only here, to turn the missing integer id into its name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
