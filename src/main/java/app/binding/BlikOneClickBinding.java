/*
 * bind checks for the aliases list inside the given root and wraps both in a binding whose getRoot
 * returns that root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.torrevex.R;

/**
 * The BLIK one-click payment method: the list of the user's BLIK aliases.
 * BlikOneClickPaymentMethodView inflates the layout into itself and binds the result.
 */
public final class BlikOneClickBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ListView aliasesView;

    private BlikOneClickBinding(@NonNull View rootView, @NonNull ListView aliasesView) {
        this.rootView = rootView;
        this.aliasesView = aliasesView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BlikOneClickBinding bind(@NonNull View rootView) {
        // The lookup searches the root's children for the alias list id. When it is absent, the
        // exception names the resource, not just the number.
        ListView aliasesView = ViewBindings.findChildViewById(rootView, R.id.blikAliasesList);
        if (aliasesView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.blikAliasesList)));
        }
        return new BlikOneClickBinding(rootView, aliasesView);
    }
}
