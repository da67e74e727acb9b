/*
 * Gives typed access to one radio option row: a RelativeLayout root with several text views, a
 * RadioButton and a LinearLayout, all required. Only bind is offered, so the caller inflates the
 * row elsewhere and passes its root in. bind looks the children up in a fixed order and throws on
 * the first one it cannot find, naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class RadioOptionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final RadioButton optionRadio;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * Private constructor, reached only from bind after every lookup has returned a non-null view;
     * it copies references and adds no checks.
     */
    private RadioOptionBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView priceText,
            @NonNull TextView descriptionText, @NonNull RadioButton optionRadio,
            @NonNull TextView detailText, @NonNull TextView noteText,
            @NonNull LinearLayout optionsLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.optionRadio = optionRadio;
        this.detailText = detailText;
        this.noteText = noteText;
        this.optionsLayout = optionsLayout;
    }

    /**
     * Returns the same RelativeLayout that bind received, narrowed from the View type the
     * interface declares.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioOptionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Breaking out of this block skips the return and lands on the error path, where id is
        // whatever ID was last tried. For example, if subtitleText is absent, id is
        // radioOptionSubtitleText, and priceText and the later views are never searched.
        missingId: {
            id = ResourceIds.radioOptionTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.radioOptionSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.radioOptionPriceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.radioOptionDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResourceIds.radioOptionRadio;
            RadioButton optionRadio = ViewBindings.findChildViewById(rootView, id);
            if (optionRadio == null) {
                break missingId;
            }

            id = ResourceIds.radioOptionDetailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.radioOptionNoteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = ResourceIds.radioOptionOptionsLayout;
            LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionsLayout == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes after all lookups, so a root of another type throws
            // ClassCastException only once every child was found.
            return new RadioOptionBinding((RelativeLayout) rootView, titleText, subtitleText,
                    priceText, descriptionText, optionRadio, detailText, noteText, optionsLayout);
        }
        // getResourceName gives the resource's full name for the message; an ID unknown to these
        // resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
