/*
 * Binds a form with a ConstraintLayout root to a progress overlay, two text input fields and three
 * buttons. inflate creates the layout and hands its root to bind. bind searches the six children
 * by id in constructor order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import pl.melvoza.torrevex.view.ProgressOverlayView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressFormBinding implements ViewBinding {
    public final TextInputEditText emailInput;
    public final AppCompatButton primaryButton;
    public final ProgressOverlayView progressOverlay;
    public final TextInputEditText passwordInput;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton tertiaryButton;
    private final ConstraintLayout root;

    private ProgressFormBinding(ConstraintLayout constraintLayout, ProgressOverlayView progressOverlayView, TextInputEditText textInputEditText, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextInputEditText textInputEditText2, AppCompatButton appCompatButton3) {
        this.root = constraintLayout;
        this.progressOverlay = progressOverlayView;
        this.emailInput = textInputEditText;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
        this.passwordInput = textInputEditText2;
        this.tertiaryButton = appCompatButton3;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The parent only lends layout params to the inflater, and addView attaches the view when the
     * flag is true, which needs a non-null parent. Inflating with attach false also keeps the
     * inflater's return value as the new root, which is what bind expects.
     */
    public static ProgressFormBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.G, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The overlay is checked first, so a layout without it fails with the overlay's id even if
     * every input and button is also absent.
     */
    public static ProgressFormBinding bind(View view) {
        int missingId;
        ProgressOverlayView progressOverlayView = (ProgressOverlayView) ViewBindings.findChildViewById(view, ResourceIds.resIdU2);
        if (progressOverlayView != null) {
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, ResourceIds.resIdxp6);
            if (textInputEditText != null) {
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, ResourceIds.resIdxq6);
                if (appCompatButton != null) {
                    AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, ResourceIds.resIdxr6);
                    if (appCompatButton2 != null) {
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, ResourceIds.resIdxs6);
                        if (textInputEditText2 != null) {
                            AppCompatButton appCompatButton3 = (AppCompatButton) ViewBindings.findChildViewById(view, ResourceIds.resIdxt6);
                            if (appCompatButton3 != null) {
                                // The inputs and buttons arrive interleaved (input, button,
                                // button, input, button), matching the lookup order. Same-typed
                                // arguments can be swapped without a compile error, so this list
                                // must stay aligned with the constructor.
                                return new ProgressFormBinding((ConstraintLayout) view, progressOverlayView, textInputEditText, appCompatButton, appCompatButton2, textInputEditText2, appCompatButton3);
                            }
                            missingId = ResourceIds.resIdxt6;
                        } else {
                            missingId = ResourceIds.resIdxs6;
                        }
                    } else {
                        missingId = ResourceIds.resIdxr6;
                    }
                } else {
                    missingId = ResourceIds.resIdxq6;
                }
            } else {
                missingId = ResourceIds.resIdxp6;
            }
        } else {
            missingId = ResourceIds.resIdU2;
        }
        // The NullPointerException carries the resource name of the missing id and is thrown only
        // when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
