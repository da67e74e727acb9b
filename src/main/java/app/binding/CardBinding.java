/*
 * bind resolves the title first and then the list, wrapping both with the given root. If either is
 * missing, it fails naming that view's resource.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.torrevex.R;

/**
 * The card payment method: a title the user taps and the list of saved cards. CardPaymentMethodView
 * inflates the layout into itself and binds the result.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ListView cardsView;

    private CardBinding(@NonNull View rootView, @NonNull TextView titleView, @NonNull ListView cardsView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.cardsView = cardsView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so the single throw below names
        // whichever view was missing first.
        int id = R.id.cardMethodTitle;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = R.id.cardMethodList;
            ListView cardsView = ViewBindings.findChildViewById(rootView, id);
            if (cardsView != null) {
                return new CardBinding(rootView, titleView, cardsView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
