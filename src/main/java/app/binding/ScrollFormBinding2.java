/*
 * Binds a layout rooted in a ScrollView to two input layouts, a label, a spinner, a text input
 * field, a progress overlay and a check box, each found by resource id. inflate creates the
 * scrollForm layout, optionally adds it to the parent and binds it; bind alone works on a view
 * already inflated elsewhere. A missing child makes bind throw a NullPointerException carrying
 * that child's resource name. Nothing is built until all seven are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.ProgressOverlayView;

/** View binding for a form layout rooted in a ScrollView. */
public final class ScrollFormBinding2 implements androidx.viewbinding.ViewBinding {
    private final ScrollView rootView;

    public final TextInputLayout inputLayout;

    public final TextView label;

    public final Spinner spinner;

    public final TextInputEditText inputText;

    /**
     * Looked up by its own id, scrollFormSecondInputLayout, separately from inputLayout.
     */
    public final TextInputLayout secondInputLayout;

    /**
     * Typed as ProgressOverlayView, so the view found must be of that class or the cast in bind
     * fails.
     */
    public final ProgressOverlayView progressOverlay;

    public final CheckBox checkBox;

    private ScrollFormBinding2(@NonNull ScrollView rootView, @NonNull TextInputLayout inputLayout,
                               @NonNull TextView label, @NonNull Spinner spinner,
                               @NonNull TextInputEditText inputText,
                               @NonNull TextInputLayout secondInputLayout,
                               @NonNull ProgressOverlayView progressOverlay, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.label = label;
        this.spinner = spinner;
        this.inputText = inputText;
        this.secondInputLayout = secondInputLayout;
        this.progressOverlay = progressOverlay;
        this.checkBox = checkBox;
    }


    /**
     * Lookups run input layout, label, spinner, input text, second input layout, progress overlay,
     * check box. If the overlay is absent, for instance, id stays at scrollFormProgressOverlay and
     * the check box is never looked up, so a layout missing both reports only the overlay.
     */
    public static ScrollFormBinding2 bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.scrollFormInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inputLayout != null) {
                id = ResourceIds.scrollFormLabel;
                TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    id = ResourceIds.scrollFormSpinner;
                    Spinner spinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (spinner != null) {
                        id = ResourceIds.scrollFormInputText;
                        TextInputEditText inputText = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (inputText != null) {
                            id = ResourceIds.scrollFormSecondInputLayout;
                            TextInputLayout secondInputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (secondInputLayout != null) {
                                id = ResourceIds.scrollFormProgressOverlay;
                                ProgressOverlayView progressOverlay = (ProgressOverlayView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (progressOverlay != null) {
                                    id = ResourceIds.scrollFormCheckBox;
                                    CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (checkBox != null) {
                                        // The root is cast to ScrollView only here, so a root of
                                        // another type raises ClassCastException after all seven
                                        // children have been found.
                                        return new ScrollFormBinding2((ScrollView) rootView, inputLayout, label, spinner, inputText, secondInputLayout, progressOverlay, checkBox);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    public static ScrollFormBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToParent is false in this call so the parent only supplies layout parameters. The
        // addView below attaches the view when asked, and bind runs afterwards.
        View root = inflater.inflate(LayoutIds.scrollForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If this throws, a root added with attachToParent true stays in the parent.
        return bind(root);
    }


    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

}
