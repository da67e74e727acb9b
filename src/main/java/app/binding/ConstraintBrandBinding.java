/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes each required child, found
 * by resource id, as a final field. The static bind method checks the children one at a time in a
 * fixed order and stops at the first missing one, throwing with that view's resource name. When
 * every child is found, bind passes them all to the private constructor. The root plays two roles:
 * getRoot returns it and the secondPanel field holds the same object, so a change made through one
 * shows through the other.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.TorrevexBrandView;

/** View binding for a ConstraintLayout with a brand view and text panels. */
public final class ConstraintBrandBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Returned by getRoot and set once, from the view given to bind.
     */
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final ConstraintLayout firstPanel;

    public final TextView firstLabel;

    public final TextView firstValue;

    public final TorrevexBrandView brandView;

    /**
     * Not looked up by id: bind casts the root view to ConstraintLayout and stores it here, so
     * this is the same object as rootView.
     */
    public final ConstraintLayout secondPanel;

    public final TextView secondLabel;

    public final TextView secondValue;

    public final TextView thirdValue;

    private ConstraintBrandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
                                   @NonNull ConstraintLayout firstPanel, @NonNull TextView firstLabel,
                                   @NonNull TextView firstValue, @NonNull TorrevexBrandView brandView,
                                   @NonNull ConstraintLayout secondPanel, @NonNull TextView secondLabel,
                                   @NonNull TextView secondValue, @NonNull TextView thirdValue) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.firstPanel = firstPanel;
        this.firstLabel = firstLabel;
        this.firstValue = firstValue;
        this.brandView = brandView;
        this.secondPanel = secondPanel;
        this.secondLabel = secondLabel;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }


    /**
     * Looks children up in the order title, first panel, first label, first value, brand view,
     * second label, second value, third value. For example, if the first four are found but the
     * brand view is not, id still holds brandBrandView when the block is left, so the exception
     * names that view.
     */
    public static ConstraintBrandBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.brandTitleText;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.brandFirstPanel;
                ConstraintLayout firstPanel = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (firstPanel != null) {
                    id = ResourceIds.brandFirstLabel;
                    TextView firstLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (firstLabel != null) {
                        id = ResourceIds.brandFirstValue;
                        TextView firstValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (firstValue != null) {
                            id = ResourceIds.brandBrandView;
                            TorrevexBrandView brandView = (TorrevexBrandView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (brandView != null) {
                                // The cast comes only after the first five lookups succeed, so a
                                // root of the wrong type fails here with ClassCastException rather
                                // than with the missing-view message.
                                ConstraintLayout secondPanel = (ConstraintLayout) rootView;
                                id = ResourceIds.brandSecondLabel;
                                TextView secondLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (secondLabel != null) {
                                    id = ResourceIds.brandSecondValue;
                                    TextView secondValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (secondValue != null) {
                                        id = ResourceIds.brandThirdValue;
                                        TextView thirdValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (thirdValue != null) {
                                            // secondPanel is passed twice, once as the root and
                                            // once as the panel, which is why those two fields
                                            // hold one object.
                                            return new ConstraintBrandBinding(secondPanel, titleText, firstPanel, firstLabel, firstValue, brandView, secondPanel, secondLabel, secondValue, thirdValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break, so id is the last id assigned: the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
