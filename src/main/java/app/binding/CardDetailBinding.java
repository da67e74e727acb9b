/*
 * Binds a card whose root is a CardView to its two text views and a linear layout container;
 * callers hand bind a view that is already in the hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardDetailBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView firstText;
    public final TextView secondText;
    private final CardView root;

    private CardDetailBinding(CardView cardView, TextView textView, TextView textView2, LinearLayout linearLayout) {
        this.root = cardView;
        this.firstText = textView;
        this.secondText = textView2;
        this.container = linearLayout;
    }

    /**
     * Looks the three children up in constructor order and stops at the first missing one. For
     * example, if the first text is found but the second is absent, the exception names the second
     * id and the container is never searched. A root that is not a CardView fails the cast
     * instead.
     */
    public static CardDetailBinding bind(View view) {
        int missingId;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdA9);
        if (textView != null) {
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdB9);
            if (textView2 != null) {
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdG9);
                if (linearLayout != null) {
                    return new CardDetailBinding((CardView) view, textView, textView2, linearLayout);
                }
                missingId = ResourceIds.resIdG9;
            } else {
                missingId = ResourceIds.resIdB9;
            }
        } else {
            missingId = ResourceIds.resIdA9;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
