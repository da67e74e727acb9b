/*
 * Binds a ConstraintLayout root to a title, a text input field and its surrounding input layout,
 * each found by resource id. Callers either inflate the constraintInput layout through inflate,
 * which also binds it, or pass an already inflated view to bind. In both cases a missing child
 * ends in a NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

/** View binding for a ConstraintLayout with a title and a text input. */
public final class ConstraintInputBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleText;

    public final TextInputEditText inputText;

    public final TextInputLayout inputLayout;

    private ConstraintInputBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
                                   @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
    }


    /**
     * Checks title, input text and input layout in that order. A missing input text, for example,
     * leaves id at inputInputText, and the input layout is never looked up.
     */
    public static ConstraintInputBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.inputTitleText;
            AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.inputInputText;
                TextInputEditText inputText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (inputText != null) {
                    id = ResourceIds.inputInputLayout;
                    TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        return new ConstraintInputBinding((ConstraintLayout) rootView, titleText, inputText, inputLayout);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ConstraintInputBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters for
        // the new root; the view is added afterwards, and only when the caller asks.
        View root = inflater.inflate(LayoutIds.constraintInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The new root is bound after it is attached, so if binding throws, a view requested with
        // attachToParent true is already in the parent.
        return bind(root);
    }


    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
