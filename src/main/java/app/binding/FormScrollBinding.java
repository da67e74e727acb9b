/*
 * Binds a scrollable form layout containing a title, a card, email and password inputs with their
 * TextInputLayouts, and a submit button. Unlike the ConstraintLayout bindings, its root is a
 * ScrollView, and getRoot returns that type. bind checks seven children in a fixed order and
 * throws with the first missing id's resource name. inflate builds the layout from
 * LayoutIds.formScroll and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class FormScrollBinding implements ViewBinding {

    public final CardView card;

    public final TextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final TextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    private final ScrollView rootView;

    public final Button submitButton;

    public final AppCompatTextView title;

    /**
     * Two TextInputEditText and two TextInputLayout parameters share types, so email and password
     * arguments can be swapped without a compile error. bind passes them in lookup order: email
     * first, then the button, then password.
     */
    private FormScrollBinding(ScrollView scrollView, AppCompatTextView appCompatTextView, CardView cardView, TextInputEditText textInputEditText, TextInputLayout textInputLayout, Button button, TextInputEditText textInputEditText2, TextInputLayout textInputLayout2) {
        this.rootView = scrollView;
        this.title = appCompatTextView;
        this.card = cardView;
        this.emailInput = textInputEditText;
        this.emailLayout = textInputLayout;
        this.submitButton = button;
        this.passwordInput = textInputEditText2;
        this.passwordLayout = textInputLayout2;
    }

    public static FormScrollBinding bind(View view) {
        // Lookup order is title, card, email input, email layout, submit button, password input,
        // password layout. i tracks the current id so the exception names the first one that
        // returned null.
        int i = ResourceIds.formScrollTitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = ResourceIds.formScrollCard;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
            if (cardView != null) {
                i = ResourceIds.formScrollEmailInput;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                if (textInputEditText != null) {
                    i = ResourceIds.formScrollEmailLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                    if (textInputLayout != null) {
                        i = ResourceIds.formScrollSubmitButton;
                        Button button = (Button) ViewBindings.findChildViewById(view, i);
                        if (button != null) {
                            i = ResourceIds.formScrollPasswordInput;
                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                            if (textInputEditText2 != null) {
                                i = ResourceIds.formScrollPasswordLayout;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                if (textInputLayout2 != null) {
                                    // The root must be a ScrollView; any other root type throws
                                    // ClassCastException here even though all children were found.
                                    return new FormScrollBinding((ScrollView) view, appCompatTextView, cardView, textInputEditText, textInputLayout, button, textInputEditText2, textInputLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FormScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but not attaching keeps the returned view as the form root and
        // still lets the parent shape its layout params. viewGroup must be non-null when
        // attachToParent is true.
        View viewInflate = layoutInflater.inflate(LayoutIds.formScroll, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }
}
