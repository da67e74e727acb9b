/*
 * Binds a ConstraintLayout holding two text views and exposes each under two names. Only bind is
 * offered, and it throws naming whichever of the two ids it cannot find first.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class TwoTextBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    /** The names the connection options header reads: the date is the subtitle, the price the title. */
    public final AppCompatTextView dateText;

    public final AppCompatTextView priceText;

    private TwoTextBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.dateText = appCompatTextView2;
        this.priceText = appCompatTextView;
    }

    /**
     * The title is looked up before the subtitle, so if both are missing the message names the
     * title id. No new views are created here; all four text fields point at these two found
     * views.
     */
    public static TwoTextBinding bind(View view) {
        int i = ResourceIds.twoTextTitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = ResourceIds.twoTextSubtitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                return new TwoTextBinding((ConstraintLayout) view, appCompatTextView, appCompatTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
