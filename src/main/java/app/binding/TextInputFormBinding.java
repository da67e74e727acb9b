/*
 * Binds a text input form whose root is a LinearLayout. Each view is exposed under two field
 * names, the layout name and the name the screen reads, except cancelButton, which has only one.
 * bind finds the children by ID in a fixed order and throws, naming the first one missing.
 * contentLayout is not looked up but is the root itself. Only bind is offered, so the caller
 * supplies an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class TextInputFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    /** The name the screen reads for titleText. */

    public final AppCompatTextView titleTextView;

    @NonNull
    public final RelativeLayout footerLayout;

    /** The name the screen reads for footerLayout. */

    public final RelativeLayout inputContainer;

    /**
     * The only view with a single name; no alias field is set for it.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /** The name the screen reads for confirmButton. */

    public final Button applyButton;

    @NonNull
    public final LinearLayout contentLayout;

    /** The name the screen reads for contentLayout. */

    public final LinearLayout couponContainer;

    @NonNull
    public final TextView messageText;

    /** The name the screen reads for messageText. */

    public final TextView tosTextView;

    @NonNull
    public final TextInputLayout inputLayout;

    /** The name the screen reads for inputLayout. */

    public final TextInputLayout couponInputLayout;

    private TextInputFormBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull RelativeLayout footerLayout,
            @NonNull Button cancelButton, @NonNull Button confirmButton,
            @NonNull LinearLayout contentLayout, @NonNull TextView messageText,
            @NonNull TextInputLayout inputLayout) {
        // Each alias is assigned the same object as its partner, so a change made through either
        // name affects one view.
        this.rootView = rootView;
        this.titleText = titleText;
        this.titleTextView = titleText;
        this.footerLayout = footerLayout;
        this.inputContainer = footerLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.applyButton = confirmButton;
        this.contentLayout = contentLayout;
        this.couponContainer = contentLayout;
        this.messageText = messageText;
        this.tosTextView = messageText;
        this.inputLayout = inputLayout;
        this.couponInputLayout = inputLayout;
    }

    @NonNull
    public static TextInputFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = ResourceIds.textInputFormTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.textInputFormFooterLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.textInputFormCancelButton;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.textInputFormConfirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // contentLayout is the root itself, taken by a cast instead of an ID lookup, so there
            // is no missing-view case for it. Because the cast happens here, a root that is not a
            // LinearLayout throws ClassCastException before messageText and inputLayout are
            // searched.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ResourceIds.textInputFormMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.textInputFormInputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The same LinearLayout is passed as rootView and as contentLayout, so rootView,
            // contentLayout and couponContainer all refer to one view.
            return new TextInputFormBinding((LinearLayout) rootView, titleText, footerLayout,
                    cancelButton, confirmButton, contentLayout, messageText, inputLayout);
        }
        // Reached only through a break, so id names the first view not found; for example, it is
        // textInputFormFooterLayout when the title exists but the footer does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, the same object held in contentLayout.
        return rootView;
    }
}
