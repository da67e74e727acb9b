/*
 * Binds or inflates a scrolling form under a ScrollView root. It holds name, email and note text
 * fields each paired with its TextInputLayout, plus a spinner, two radio buttons and their group,
 * a checkbox and a progress overlay view. Both inflate overloads reach bind, which looks up the
 * twelve children by id in a fixed order, each lookup nested inside the success of the one before.
 * The first one absent ends the chain, and the shared id variable names it in the thrown
 * exception; only when all twelve are found is the binding built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding2 implements ViewBinding {
    /**
     * Held privately and exposed through getRoot as a ScrollView, the class bind casts the
     * inflated root to.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameLayout;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final RadioButton firstRadio;

    @NonNull
    public final RadioButton secondRadio;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final ProgressOverlayView overlayView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextInputEditText noteInput;

    @NonNull
    public final TextInputLayout noteLayout;

    private FormBinding2(@NonNull ScrollView rootView,
            @NonNull TextInputEditText nameInput,
            @NonNull TextInputLayout nameLayout,
            @NonNull Spinner spinner,
            @NonNull RadioButton firstRadio,
            @NonNull RadioButton secondRadio,
            @NonNull RadioGroup radioGroup,
            @NonNull TextInputEditText emailInput,
            @NonNull TextInputLayout emailLayout,
            @NonNull ProgressOverlayView overlayView,
            @NonNull CheckBox checkBox,
            @NonNull TextInputEditText noteInput,
            @NonNull TextInputLayout noteLayout) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.spinner = spinner;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.overlayView = overlayView;
        this.checkBox = checkBox;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
    }

    @NonNull
    public static FormBinding2 bind(@NonNull View rootView) {
        // Lookup order is name input, name layout, spinner, both radios, radio group, email input
        // and layout, overlay, checkbox, then note input and layout. id is reassigned before each
        // find, so a null at any depth leaves it on that view; in a layout lacking only the
        // overlay, id is formOverlay at the throw.
        int id = ResourceIds.formNameInput;
        // Each cast assumes the layout's class for that id; a view of another class throws
        // ClassCastException here rather than the missing-view error.
        TextInputEditText nameInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
        if (nameInput != null) {
            id = ResourceIds.formNameLayout;
            TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameLayout != null) {
                id = ResourceIds.formSpinner;
                Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, id);
                if (spinner != null) {
                    id = ResourceIds.formFirstRadio;
                    RadioButton firstRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                    if (firstRadio != null) {
                        id = ResourceIds.formSecondRadio;
                        RadioButton secondRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (secondRadio != null) {
                            id = ResourceIds.formRadioGroup;
                            // All lookups start from rootView, so the radio buttons above are
                            // found by id anywhere beneath the root, not through this group.
                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                            if (radioGroup != null) {
                                id = ResourceIds.formEmailInput;
                                TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                if (emailInput != null) {
                                    id = ResourceIds.formEmailLayout;
                                    TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (emailLayout != null) {
                                        id = ResourceIds.formOverlay;
                                        ProgressOverlayView overlayView = (ProgressOverlayView) ViewBindings.findChildViewById(rootView, id);
                                        if (overlayView != null) {
                                            id = ResourceIds.formCheckBox;
                                            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                            if (checkBox != null) {
                                                id = ResourceIds.formNoteInput;
                                                TextInputEditText noteInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                if (noteInput != null) {
                                                    id = ResourceIds.formNoteLayout;
                                                    TextInputLayout noteLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (noteLayout != null) {
                                                        // The root is cast to ScrollView only here, after
                                                        // all twelve lookups succeeded, so a root of another
                                                        // class surfaces only once every child was found.
                                                        return new FormBinding2((ScrollView) rootView, nameInput, nameLayout, spinner, firstRadio, secondRadio, radioGroup, emailInput, emailLayout, overlayView, checkBox, noteInput, noteLayout);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName turns the failing id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so there are no parent layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the returned view is the form root itself, which bind
        // casts. Attaching is left to addView below when attachToParent is true, and that call
        // needs a non-null parent.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
