/*
 * Binds a LinearLayout root to a single AppCompatTextView found by resource id, throwing a
 * NullPointerException with that id's resource name when the view is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.ResourceIds;

/** View binding for a LinearLayout holding an AppCompatTextView. */
public final class LinearTextViewBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * Set once by bind from the linearTextViewText lookup.
     */
    public final AppCompatTextView textView;

    private LinearTextViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public static LinearTextViewBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            // With only one lookup, a failure message always names linearTextViewText.
            id = ResourceIds.linearTextViewText;
            AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            // The root is cast only after the text is found, so a missing text is reported before
            // a wrong root type is.
            return new LinearTextViewBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;

    }
}
