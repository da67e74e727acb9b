/*
 * Binds an inflated row under a FrameLayout root made of a title, a Material radio button and a
 * subtitle. bind finds the three children by id in that order. The first missing one ends the
 * lookups, and its resource name goes into the thrown exception.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RadioRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextView subtitleView;

    private RadioRowBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleView,
            @NonNull MaterialRadioButton radioButton,
            @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.radioButton = radioButton;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static RadioRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, for example, a row lacking only the
        // subtitle throws naming radioRowSubtitle.
        int id = ResourceIds.radioRowTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleView != null) {
            id = ResourceIds.radioRowButton;
            // Cast to MaterialRadioButton specifically, so a plain RadioButton under this id
            // throws ClassCastException.
            MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {
                id = ResourceIds.radioRowSubtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    return new RadioRowBinding((FrameLayout) rootView, titleView, radioButton, subtitleView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName resolves id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
