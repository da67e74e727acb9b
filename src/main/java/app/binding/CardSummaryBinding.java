/*
 * Wraps a card layout's root view and its required children in one object, so callers read each
 * view as a typed field. bind looks each child up by resource ID in a fixed order. It either
 * returns a binding with every field filled or throws an exception naming the first ID it could
 * not find. There is no inflate here, so the caller must already hold the inflated card root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class CardSummaryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView captionText;

    private CardSummaryBinding(@NonNull CardView rootView, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText, @NonNull TextView valueText,
            @NonNull TextView captionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.captionText = captionText;
    }

    @NonNull
    public static CardSummaryBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the missing ID;
        // only a run where every lookup succeeds reaches the return inside it.
        missingId: {
            id = ResourceIds.cardSummaryContentLayout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.cardSummaryTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.cardSummaryValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.cardSummaryCaptionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a CardView
            // fails with ClassCastException rather than a missing-view error.
            return new CardSummaryBinding((CardView) rootView, contentLayout, titleText, valueText,
                    captionText);
        }
        // getResourceName turns the numeric ID into its package:type/entry text, so the message
        // names the view; for example, with contentLayout found and titleText absent, id is
        // cardSummaryTitleText and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
