/*
 * Binds or inflates a FrameLayout that holds a TextInputEditText and its TextInputLayout. Both
 * inflate overloads funnel into bind, which finds the edit text first and then the layout. It
 * throws with the resource name of the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final TextInputLayout inputLayout;

    private TextInputBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText inputText,
            @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static TextInputBinding bind(@NonNull View rootView) {
        int id = ResourceIds.textInputEditText;
        // The edit text is looked up first and from the root, so whenever it is absent the message
        // names textInputEditText, whether or not the layout is present.
        TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (inputText != null) {
            id = ResourceIds.textInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                // The root is cast to FrameLayout only after both children were found.
                return new TextInputBinding((FrameLayout) rootView, inputText, inputLayout);
            }
        }
        // Reached only after a null lookup; getResourceName gives the full name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the FrameLayout root that bind casts;
        // attachToParent true then adds it and requires a non-null parent.
        View root = inflater.inflate(LayoutIds.textInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
