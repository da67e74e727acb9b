/*
 * Gathers the views of a checkout form into one binding object: three buttons, a label, a country
 * spinner, name and address inputs with their layouts, a city layout, a form container, a progress
 * overlay and an included card-details section. inflate builds the layout from
 * LayoutIds.checkoutForm and hands the root to bind. bind walks a fixed chain of thirteen lookups,
 * stopping at the first id it cannot find and throwing with that id's resource name. When every
 * lookup succeeds, the found views go to the private constructor in the same order they were
 * looked up, and the root is kept for getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.melvoza.torrevex.view.ProgressOverlayView;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class CheckoutFormBinding implements ViewBinding {

    public final TextInputEditText addressInput;

    public final TextInputLayout addressLayout;

    public final Button cancelButton;

    public final ToolbarBinding cardDetails;

    public final TextInputLayout cityLayout;

    public final Spinner countrySpinner;

    public final Button confirmButton;

    public final LinearLayout formContainer;

    public final AppCompatTextView label;

    public final TextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final ProgressOverlayView progressOverlay;

    private final ConstraintLayout rootView;

    public final Button submitButton;

    /**
     * Parameters are positional and several share a type (three Buttons, three TextInputLayouts,
     * two TextInputEditTexts), so swapping two arguments in bind still compiles but silently wires
     * the wrong view to a field. The argument order in bind must match this list exactly.
     */
    private CheckoutFormBinding(ConstraintLayout constraintLayout, Button button, AppCompatTextView appCompatTextView, TextInputLayout textInputLayout, LinearLayout linearLayout, Spinner spinner, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, ProgressOverlayView progressOverlayView, Button button2, Button button3, TextInputEditText textInputEditText2, TextInputLayout textInputLayout3, ToolbarBinding toolbarBinding) {
        this.rootView = constraintLayout;
        this.submitButton = button;
        this.label = appCompatTextView;
        this.cityLayout = textInputLayout;
        this.formContainer = linearLayout;
        this.countrySpinner = spinner;
        this.addressInput = textInputEditText;
        this.addressLayout = textInputLayout2;
        this.progressOverlay = progressOverlayView;
        this.cancelButton = button2;
        this.confirmButton = button3;
        this.nameInput = textInputEditText2;
        this.nameLayout = textInputLayout3;
        this.cardDetails = toolbarBinding;
    }

    public static CheckoutFormBinding bind(View view) {
        // Each step overwrites i before its lookup, and the nested ifs stop at the first null. The
        // id left in i when control falls through is therefore the one that was missing, and later
        // views are never searched.
        int i = ResourceIds.checkoutFormSubmitButton;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ResourceIds.checkoutFormLabel;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = ResourceIds.checkoutFormCityLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                if (textInputLayout != null) {
                    i = ResourceIds.checkoutFormContainer;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = ResourceIds.checkoutFormCountrySpinner;
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
                        if (spinner != null) {
                            i = ResourceIds.checkoutFormAddressInput;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                            if (textInputEditText != null) {
                                i = ResourceIds.checkoutFormAddressLayout;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                if (textInputLayout2 != null) {
                                    i = ResourceIds.checkoutFormProgressOverlay;
                                    ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, i);
                                    if (progressOverlayView != null) {
                                        i = ResourceIds.checkoutFormCancelButton;
                                        Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                        if (button2 != null) {
                                            i = ResourceIds.checkoutFormConfirmButton;
                                            Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                                            if (button3 != null) {
                                                i = ResourceIds.checkoutFormNameInput;
                                                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, i);
                                                if (textInputEditText2 != null) {
                                                    i = ResourceIds.checkoutFormNameLayout;
                                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, i);
                                                    if (textInputLayout3 != null) {
                                                        i = ResourceIds.checkoutFormCardDetails;
                                                        // The card-details child is kept as a plain View and
                                                        // wrapped by ToolbarBinding.bind, so that nested
                                                        // binding sees the included layout's own root rather
                                                        // than this form's root.
                                                        View viewFind = ViewBindings.findChildViewById(view, i);
                                                        if (viewFind != null) {
                                                            // The root is cast to ConstraintLayout; a root of
                                                            // any other type throws ClassCastException here,
                                                            // after all thirteen lookups have already succeeded.
                                                            return new CheckoutFormBinding((ConstraintLayout) view, button, appCompatTextView, textInputLayout, linearLayout, spinner, textInputEditText, textInputLayout2, progressOverlayView, button2, button3, textInputEditText2, textInputLayout3, ToolbarBinding.bind(viewFind));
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
        }
        // Reached only when a lookup returned null. For example, if the spinner is absent, the
        // first four lookups succeed, i holds checkoutFormCountrySpinner, and the message ends
        // with that id's full resource name in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CheckoutFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params but attachToRoot stays false, so the returned view is
        // the inflated form root rather than the parent. When attachToParent is true, viewGroup
        // must be non-null for addView.
        View viewInflate = layoutInflater.inflate(LayoutIds.checkoutForm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
