/*
 * Gives typed access to an input row made of a leading icon, a FrameLayout container, a text input
 * layout and its edit text. bind takes the root of an already inflated tree and finds the four
 * children by ID in order, throwing at the first one missing or mistyped. There is no inflate
 * here. Unlike the other bindings in this package, the root is kept as a plain View with no cast,
 * so any root type is accepted.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.ResourceIds;

public final class ImageTextInputBinding implements ViewBinding {
    /**
     * Typed as View, so getRoot gives callers no layout-specific type, and they must cast it
     * themselves if they need one.
     */
    @NonNull private final View rootView;

    @NonNull public final AppCompatImageView leadingIcon;
    @NonNull public final FrameLayout container;
    @NonNull public final TextInputLayout inputLayout;
    @NonNull public final TextInputEditText inputField;
    private ImageTextInputBinding(
        @NonNull View rootView,
            @NonNull AppCompatImageView leadingIcon,
            @NonNull FrameLayout container,
            @NonNull TextInputLayout inputLayout,
            @NonNull TextInputEditText inputField
    ) {
        this.rootView = rootView;
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.inputLayout = inputLayout;
        this.inputField = inputField;
    }

    @NonNull
    public static ImageTextInputBinding bind(@NonNull View view) {
        int id;
        {
            id = ResourceIds.imageTextInputIcon;
            View _v_leadingIcon = ViewBindings.findChildViewById(view, id);
            if (_v_leadingIcon == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            AppCompatImageView b_leadingIcon = (AppCompatImageView)_v_leadingIcon;

            id = ResourceIds.imageTextInputContainer;
            View _v_container = ViewBindings.findChildViewById(view, id);
            if (_v_container == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            FrameLayout b_container = (FrameLayout)_v_container;

            // inputLayout is the same resource ID that FormFieldBinding looks up. Each lookup
            // searches only under its own root, so both layouts can reuse it.
            id = ResourceIds.inputLayout;
            View _v_inputLayout = ViewBindings.findChildViewById(view, id);
            if (_v_inputLayout == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            com.google.android.material.textfield.TextInputLayout b_inputLayout = (com.google.android.material.textfield.TextInputLayout)_v_inputLayout;

            // The edit text comes from its own ID, not the shared inputField ID that
            // FormFieldBinding reads.
            id = ResourceIds.imageTextInputField;
            View _v_inputField = ViewBindings.findChildViewById(view, id);
            if (_v_inputField == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            com.google.android.material.textfield.TextInputEditText b_inputField = (com.google.android.material.textfield.TextInputEditText)_v_inputField;

            // The given view is passed straight through as the root. Any child missing from it has
            // already thrown above.
            return new ImageTextInputBinding(view,
            b_leadingIcon,
            b_container,
            b_inputLayout,
            b_inputField);
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
