/*
 * Binds a card row whose root is itself a CardView, exposing the card plus its title, icon and
 * subtitle views. bind casts the root first, then finds the three children by id in a fixed order.
 * It throws an exception naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleView;

    private CardItemBinding(@NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull AppCompatTextView titleView,
            @NonNull ImageView iconView,
            @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another class fails here with
        // ClassCastException before any child is checked; the same object later fills both
        // rootView and cardView.
        CardView cardView = (CardView) rootView;
        // Each reassignment keeps id pointing at the view being looked up, so if only the icon is
        // absent, id is cardIcon when the message below is built.
        int id = ResourceIds.cardTitle;
        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourceIds.cardIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = ResourceIds.cardSubtitle;
                AppCompatTextView subtitleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    return new CardItemBinding(cardView, cardView, titleView, iconView, subtitleView);
                }
            }
        }
        // Only a null lookup reaches here; getResourceName resolves the failing id to its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
