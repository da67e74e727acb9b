/*
 * bind is the way in: it looks up four children beneath the supplied root in a fixed order, stops
 * at the first absent one and throws with its resource name. Only then does it cast the root to
 * ConstraintLayout for the private constructor to store.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Row with a label, a radio button, an icon and detail text. It has no inflate, so the
 * caller inflates the layout.
 */
public final class LabeledRadioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView labelView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final AppCompatTextView detailView;

    private LabeledRadioBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView labelView,
            @NonNull RadioButton radioButton,
            @NonNull ImageView iconView,
            @NonNull AppCompatTextView detailView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.radioButton = radioButton;
        this.iconView = iconView;
        this.detailView = detailView;
    }

    @NonNull
    public static LabeledRadioBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if the radio button is absent the throw names
        // labeledRadioButton even though the label before it was found.
        int id = ResourceIds.labeledRadioLabel;
        AppCompatTextView labelView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (labelView != null) {
            id = ResourceIds.labeledRadioButton;
            // Cast to RadioButton; a view of another class under this id fails with
            // ClassCastException instead of the missing-view message.
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {
                id = ResourceIds.labeledRadioIcon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = ResourceIds.labeledRadioDetail;
                    AppCompatTextView detailView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (detailView != null) {
                        // The root cast comes last, after all four children were found.
                        return new LabeledRadioBinding((ConstraintLayout) rootView, labelView, radioButton, iconView, detailView);
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName resolves id to the full name used in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
