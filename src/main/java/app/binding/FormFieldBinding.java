/*
 * Gives typed access to a form field layout rooted in a FrameLayout: a label, a text input layout,
 * its edit text and a ConstraintLayout container. Only bind is offered, so the caller must already
 * hold the inflated view tree and pass its root. bind finds the four children by ID in order and
 * stops with an exception at the first one that is missing or of another class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;

public final class FormFieldBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;

    @NonNull public final AppCompatTextView labelText;
    @NonNull public final TextInputEditText inputField;
    @NonNull public final ConstraintLayout fieldContainer;
    @NonNull public final TextInputLayout inputLayout;
    private FormFieldBinding(
        @NonNull FrameLayout rootView,
            @NonNull AppCompatTextView labelText,
            @NonNull TextInputEditText inputField,
            @NonNull ConstraintLayout fieldContainer,
            @NonNull TextInputLayout inputLayout
    ) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.inputField = inputField;
        this.fieldContainer = fieldContainer;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static FormFieldBinding bind(@NonNull View view) {
        int id;
        {
            // id is set before each lookup so that the failure message names the resource that was
            // not found at that step.
            id = ResourceIds.formFieldLabel;
            View _v_labelText = ViewBindings.findChildViewById(view, id);
            if (_v_labelText == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            androidx.appcompat.widget.AppCompatTextView b_labelText = (androidx.appcompat.widget.AppCompatTextView)_v_labelText;

            // inputField and fieldContainer are plain shared ID names that SearchFieldBinding also
            // reads, with other view classes under them. Each lookup searches only under its own
            // given view, so the same ID in two layouts does not clash.
            id = ResourceIds.inputField;
            View _v_inputField = ViewBindings.findChildViewById(view, id);
            if (_v_inputField == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            com.google.android.material.textfield.TextInputEditText b_inputField = (com.google.android.material.textfield.TextInputEditText)_v_inputField;

            id = ResourceIds.fieldContainer;
            View _v_fieldContainer = ViewBindings.findChildViewById(view, id);
            if (_v_fieldContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            // The container must be a ConstraintLayout or a subclass of it; any other class fails
            // this cast.
            androidx.constraintlayout.widget.ConstraintLayout b_fieldContainer = (androidx.constraintlayout.widget.ConstraintLayout)_v_fieldContainer;

            id = ResourceIds.inputLayout;
            View _v_inputLayout = ViewBindings.findChildViewById(view, id);
            if (_v_inputLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            com.google.android.material.textfield.TextInputLayout b_inputLayout = (com.google.android.material.textfield.TextInputLayout)_v_inputLayout;

            // The FrameLayout cast on the root comes after the child lookups. A wrong root type is
            // reported only when all four children exist.
            return new FormFieldBinding((FrameLayout) view,
            b_labelText,
            b_inputField,
            b_fieldContainer,
            b_inputLayout);
        }
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers get the root without a cast
     * of their own.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
