/*
 * Binds a CardView root to four linear layout containers, a divider and three text views, all
 * found by id beneath the root. Only bind creates it. It is also reached when CardSectionsBinding
 * binds its middle section, so every one of these children must exist under the view that caller
 * finds.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding implements ViewBinding {
    public final View divider;
    public final LinearLayout firstContainer;
    public final LinearLayout fourthContainer;
    public final LinearLayout secondContainer;
    public final LinearLayout thirdContainer;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText;
    private final CardView root;

    private CardInfoBinding(CardView cardView, LinearLayout linearLayout, View view, TextView textView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView2, TextView textView3) {
        this.root = cardView;
        this.firstContainer = linearLayout;
        this.divider = view;
        this.titleText = textView;
        this.secondContainer = linearLayout2;
        this.thirdContainer = linearLayout3;
        this.fourthContainer = linearLayout4;
        this.subtitleText = textView2;
        this.valueText = textView3;
    }

    /**
     * Eight lookups run in a fixed order, each nested inside the success of the one before, so the
     * error reports the earliest missing id in that order even when several are absent. For
     * example, if the divider and the value text are both gone, only the divider's id appears in
     * the message.
     */
    public static CardInfoBinding bind(View view) {
        int missingId;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxr9);
        if (linearLayout != null) {
            // The divider is kept as a plain View, so any view type under this id is accepted
            // without a cast.
            View dividerView = ViewBindings.findChildViewById(view, ResourceIds.resIdxs9);
            if (dividerView != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdxt9);
                if (textView != null) {
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxy9);
                    if (linearLayout2 != null) {
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdxz9);
                        if (linearLayout3 != null) {
                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, ResourceIds.resIdD9);
                            if (linearLayout4 != null) {
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdE9);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, ResourceIds.resIdF9);
                                    if (textView3 != null) {
                                        // Constructor arguments follow the lookup order exactly.
                                        // Four arguments share the LinearLayout type and three
                                        // share TextView, so a swap would still compile and
                                        // silently bind the wrong views.
                                        return new CardInfoBinding((CardView) view, linearLayout, dividerView, textView, linearLayout2, linearLayout3, linearLayout4, textView2, textView3);
                                    }
                                    missingId = ResourceIds.resIdF9;
                                } else {
                                    missingId = ResourceIds.resIdE9;
                                }
                            } else {
                                missingId = ResourceIds.resIdD9;
                            }
                        } else {
                            missingId = ResourceIds.resIdxz9;
                        }
                    } else {
                        missingId = ResourceIds.resIdxy9;
                    }
                } else {
                    missingId = ResourceIds.resIdxt9;
                }
            } else {
                missingId = ResourceIds.resIdxs9;
            }
        } else {
            missingId = ResourceIds.resIdxr9;
        }
        // Resolves the missing id to its resource name only on failure, so the successful path
        // never touches Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
