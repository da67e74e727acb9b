/*
 * inflate creates the card number layout and optionally attaches it, then hands the root to bind.
 * bind finds the input and the submit button and requires the root to be a LinearLayout.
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
 * The card number page of the new-card form: the number field and the button that moves on.
 */
public final class CardNumberBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText cardNumberInput;

    @NonNull
    public final Button submitButton;

    private CardNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNumberInput, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.cardNumberInput = cardNumberInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardNumberBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.card_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardNumberBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so the exception names the first view not found, the input
        // before the button.
        int id = R.id.cardNumberInput;
        EditText cardNumberInput = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberInput != null) {
            id = R.id.cardNumberSubmit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                // The root is cast to LinearLayout; any other root type throws ClassCastException.
                return new CardNumberBinding((LinearLayout) rootView, cardNumberInput, submitButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
