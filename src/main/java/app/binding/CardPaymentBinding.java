/*
 * Holds typed references to the views of the card payment layout: a pager, a credit card view, a
 * progress overlay and an included card-details section wrapped in ToolbarBinding2. inflate builds
 * the layout and passes its root to bind. bind looks up each required child by id and either
 * returns a filled binding or throws, naming the first child it could not find. All references are
 * final and set once, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.melvoza.torrevex.view.newcard.CreditCardView;
import pl.melvoza.torrevex.view.newcard.NonSwipeableViewPager;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class CardPaymentBinding implements ViewBinding {

    public final CreditCardView cardView;

    public final ToolbarBinding2 cardDetails;

    /** The name the new-card screen reads for cardDetails. */
    public final ToolbarBinding2 toolbarBinding;

    public final ProgressOverlayView progressOverlay;

    private final ConstraintLayout rootView;

    public final NonSwipeableViewPager pager;

    private CardPaymentBinding(ConstraintLayout constraintLayout, NonSwipeableViewPager nonSwipeableViewPager, CreditCardView creditCardView, ProgressOverlayView progressOverlayView, ToolbarBinding2 toolbarBinding2) {
        this.rootView = constraintLayout;
        this.pager = nonSwipeableViewPager;
        this.cardView = creditCardView;
        this.progressOverlay = progressOverlayView;
        this.cardDetails = toolbarBinding2;
        // Both public names receive the single ToolbarBinding2 made in bind, so code reading
        // either field works on the same included views.
        this.toolbarBinding = toolbarBinding2;
    }

    public static CardPaymentBinding bind(View view) {
        int i = ResourceIds.cardPaymentPager;
        // i always holds the id being looked up, so a null result lets the throw below report that
        // exact id. A view with this id but of another type fails the cast with ClassCastException
        // instead.
        NonSwipeableViewPager nonSwipeableViewPager = (NonSwipeableViewPager) ViewBindings.findChildViewById(view, i);
        if (nonSwipeableViewPager != null) {
            i = ResourceIds.cardPaymentCardView;
            CreditCardView creditCardView = (CreditCardView) ViewBindings.findChildViewById(view, i);
            if (creditCardView != null) {
                i = ResourceIds.cardPaymentProgressOverlay;
                ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, i);
                if (progressOverlayView != null) {
                    i = ResourceIds.cardPaymentCardDetails;
                    View viewFind = ViewBindings.findChildViewById(view, i);
                    if (viewFind != null) {
                        // The root view itself is cast to ConstraintLayout, so bind only accepts a
                        // view tree whose root has that type.
                        return new CardPaymentBinding((ConstraintLayout) view, nonSwipeableViewPager, creditCardView, progressOverlayView, ToolbarBinding2.bind(viewFind));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CardPaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from
        // the parent while still returning the inflated root, which bind needs. viewGroup must be
        // non-null whenever attachToParent is true.
        View viewInflate = layoutInflater.inflate(LayoutIds.cardPayment, viewGroup, false);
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
