/*
 * Binds a list screen with a ConstraintLayout root to its floating action button, title and
 * subtitle texts, a container, a RecyclerView, a progress overlay, a button and a toolbar. Callers
 * get it through the three-argument inflate, which inflates the layout and passes the root to
 * bind, or by calling bind on an existing root. bind searches eight children by id and either
 * returns the holder or throws an exception naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pl.melvoza.torrevex.view.ProgressOverlayView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FabListBinding implements ViewBinding {
    public final Button button;
    public final LinearLayout container;
    public final FloatingActionButton fab;
    public final ProgressOverlayView progressOverlay;
    public final RecyclerView recyclerView;
    public final AppCompatTextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    private final ConstraintLayout root;

    private FabListBinding(ConstraintLayout constraintLayout, FloatingActionButton floatingActionButton, TextView textView, AppCompatTextView appCompatTextView, LinearLayout linearLayout, RecyclerView recyclerView, ProgressOverlayView progressOverlayView, Button button, Toolbar toolbar) {
        this.root = constraintLayout;
        this.fab = floatingActionButton;
        this.titleText = textView;
        this.subtitleText = appCompatTextView;
        this.container = linearLayout;
        this.recyclerView = recyclerView;
        this.progressOverlay = progressOverlayView;
        this.button = button;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Callers must pass a parent and the attach flag. The parent goes to the inflater only for
     * layout params, and addView is done here so that bind always receives the inflated layout's
     * own root rather than the parent.
     */
    public static FabListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.I, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in constructor order, each nested in the success of the last. For example, with
     * the FAB, title and subtitle present but the container absent, missingId becomes the
     * container's id, the RecyclerView, overlay, button and toolbar are never searched, and the
     * message names the container.
     */
    public static FabListBinding bind(View view) {
        int missingId;
        // Each result is cast to the expected widget type, so a view of another type under one of
        // these ids throws ClassCastException instead of the missing-view message.
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, ResourceIds.resIdX2);
        if (floatingActionButton != null) {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdY2);
            if (textView != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, ResourceIds.resIdZ2);
                if (appCompatTextView != null) {
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxa3);
                    if (linearLayout != null) {
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, ResourceIds.resIdxb3);
                        if (recyclerView != null) {
                            ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, ResourceIds.resIdxc3);
                            if (progressOverlayView != null) {
                                Button button = (Button) ViewBindings.findChildViewById(view, ResourceIds.resIdxd3);
                                if (button != null) {
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, ResourceIds.resIdxe3);
                                    if (toolbar != null) {
                                        // The root cast requires the layout's top view to be a
                                        // ConstraintLayout; the other eight arguments follow the
                                        // lookup order.
                                        return new FabListBinding((ConstraintLayout) view, floatingActionButton, textView, appCompatTextView, linearLayout, recyclerView, progressOverlayView, button, toolbar);
                                    }
                                    missingId = ResourceIds.resIdxe3;
                                } else {
                                    missingId = ResourceIds.resIdxd3;
                                }
                            } else {
                                missingId = ResourceIds.resIdxc3;
                            }
                        } else {
                            missingId = ResourceIds.resIdxb3;
                        }
                    } else {
                        missingId = ResourceIds.resIdxa3;
                    }
                } else {
                    missingId = ResourceIds.resIdZ2;
                }
            } else {
                missingId = ResourceIds.resIdY2;
            }
        } else {
            missingId = ResourceIds.resIdX2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
