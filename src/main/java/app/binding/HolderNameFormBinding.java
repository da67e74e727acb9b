/*
 * inflate builds the holder name layout, attaching it to parent only on request, and passes the
 * root to bind. bind resolves the name field and then the next button, failing on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.torrevex.R;

/**
 * The card holder page of the new-card form: the name field and the button that moves on.
 */
public final class HolderNameFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText input;

    @NonNull
    public final Button actionButton;

    private HolderNameFormBinding(@NonNull LinearLayout rootView, @NonNull EditText input, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.input = input;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderNameFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.holder_name_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderNameFormBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the final throw reports the view that could not
        // be found.
        int id = R.id.holderNameInput;
        EditText input = ViewBindings.findChildViewById(rootView, id);
        if (input != null) {
            id = R.id.holderNameNext;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                // Cast to LinearLayout, so the layout's root must be one, or this throws
                // ClassCastException.
                return new HolderNameFormBinding((LinearLayout) rootView, input, actionButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
