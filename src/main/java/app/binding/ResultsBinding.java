/*
 * Binds a results screen: a title, a card container, a RecyclerView, three buttons and a progress
 * overlay, under a ConstraintLayout root. inflate creates the layout from LayoutIds.results and
 * passes it to bind. bind checks seven children in a fixed order; the first missing one ends the
 * search and its id goes into the exception message. With all found, the private constructor
 * stores them in public final fields that stay tied to this view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ResultsBinding implements ViewBinding {

    public final Button actionButton;

    public final CardView cardContainer;

    public final Button firstButton;

    public final ProgressOverlayView progressOverlay;

    public final RecyclerView recycler;

    private final ConstraintLayout rootView;

    public final Button secondaryButton;

    public final AppCompatTextView title;

    /**
     * Three Button parameters are positional: first, secondary, then action, in that order. bind
     * must keep its arguments in the same sequence or the button fields swap silently.
     */
    private ResultsBinding(ConstraintLayout constraintLayout, Button button, AppCompatTextView appCompatTextView, CardView cardView, RecyclerView recyclerView, Button button2, ProgressOverlayView progressOverlayView, Button button3) {
        this.rootView = constraintLayout;
        this.firstButton = button;
        this.title = appCompatTextView;
        this.cardContainer = cardView;
        this.recycler = recyclerView;
        this.secondaryButton = button2;
        this.progressOverlay = progressOverlayView;
        this.actionButton = button3;
    }

    public static ResultsBinding bind(View view) {
        // Search order is first button, title, card container, recycler, secondary button,
        // progress overlay, action button. For example, a missing recycler leaves i at
        // resultsRecycler and skips the last three lookups.
        int i = ResourceIds.resultsFirstButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.resultsTitle;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = ResourceIds.resultsCardContainer;
                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                if (cardView != null) {
                    i = ResourceIds.resultsRecycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = ResourceIds.resultsSecondaryButton;
                        Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                        if (button2 != null) {
                            i = ResourceIds.resultsProgressOverlay;
                            ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, i);
                            if (progressOverlayView != null) {
                                i = ResourceIds.resultsActionButton;
                                Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                                if (button3 != null) {
                                    return new ResultsBinding((ConstraintLayout) view, button, appCompatTextView, cardView, recyclerView, button2, progressOverlayView, button3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ResultsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the results root rather than the parent
        // while still using the parent for layout params. viewGroup must be non-null when
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(LayoutIds.results, viewGroup, false);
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
