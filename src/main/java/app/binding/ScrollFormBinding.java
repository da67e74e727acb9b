/*
 * Binds a form layout whose root is itself a ScrollView, holding a title, subtitle, summary card,
 * total text and confirm button. bind finds the five children by ID and uses the root view as the
 * scroll view, so scrollView and the private rootView hold the same object. inflate inflates the
 * layout and calls bind. A root that is not a ScrollView fails at the cast in bind, partway
 * through the lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * This is the same object as the public scrollView field, so getRoot and that field are two
     * routes to one view.
     */
    @NonNull private final ScrollView rootView;

    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final CardView summaryCard;
    @NonNull public final ScrollView scrollView;
    @NonNull public final AppCompatTextView totalText;
    @NonNull public final Button confirmButton;
    private ScrollFormBinding(
        @NonNull ScrollView rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull CardView summaryCard,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView totalText,
            @NonNull Button confirmButton
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.summaryCard = summaryCard;
        this.scrollView = scrollView;
        this.totalText = totalText;
        this.confirmButton = confirmButton;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View view) {
        int id;
        {
            // The lookups run in this order: title, subtitle, card, then the root cast, then total
            // and confirm button. The first failure ends the call.
            id = ResourceIds.scrollFormTitle;
            View _v_titleText = ViewBindings.findChildViewById(view, id);
            if (_v_titleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatTextView b_titleText = (androidx.appcompat.widget.AppCompatTextView)_v_titleText;

            id = ResourceIds.scrollFormSubtitle;
            View _v_subtitleText = ViewBindings.findChildViewById(view, id);
            if (_v_subtitleText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatTextView b_subtitleText = (androidx.appcompat.widget.AppCompatTextView)_v_subtitleText;

            id = ResourceIds.scrollFormCard;
            View _v_summaryCard = ViewBindings.findChildViewById(view, id);
            if (_v_summaryCard == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.cardview.widget.CardView b_summaryCard = (androidx.cardview.widget.CardView)_v_summaryCard;

            // The root view itself is the scroll view
            ScrollView b_scrollView = (ScrollView)view;

            // findChildViewById never matches the view it starts from, which is why the scroll
            // view is taken from view directly. That cast runs before this lookup, so a root of
            // the wrong type throws ClassCastException even when the total and confirm views are
            // also missing.
            id = ResourceIds.scrollFormTotal;
            View _v_totalText = ViewBindings.findChildViewById(view, id);
            if (_v_totalText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatTextView b_totalText = (androidx.appcompat.widget.AppCompatTextView)_v_totalText;

            id = ResourceIds.scrollFormConfirm;
            View _v_confirmButton = ViewBindings.findChildViewById(view, id);
            if (_v_confirmButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            android.widget.Button b_confirmButton = (android.widget.Button)_v_confirmButton;

            // b_scrollView is passed twice, once as the root and once for the scrollView field.
            return new ScrollFormBinding(b_scrollView,
            b_titleText,
            b_subtitleText,
            b_summaryCard,
            b_scrollView,
            b_totalText,
            b_confirmButton);
        }
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the ScrollView root and not the parent.
        View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
