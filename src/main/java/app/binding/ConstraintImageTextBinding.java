/*
 * Binds a ConstraintLayout-rooted layout to an image and a text, both found by resource id, and
 * exposes the text under two field names. bind stops at the first missing child and throws with
 * its resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

/** View binding for a ConstraintLayout holding an image and a text. */
public final class ConstraintImageTextBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    /**
     * Also reachable as itemCardFeeInfoTosText; the constructor stores the same object in both
     * fields.
     */
    public final AppCompatTextView textView;

    /** The name the screen reads for textView. */

    public final AppCompatTextView itemCardFeeInfoTosText;

    private ConstraintImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.itemCardFeeInfoTosText = textView;
    }


    /**
     * The image is looked up before the text, so if both are missing the message names
     * imageTextImageView and the text lookup never runs.
     */
    public static ConstraintImageTextBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.imageTextImageView;
            AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds.imageTextTextView;
                AppCompatTextView textView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    // The root is cast only here, after both children are found.
                    return new ConstraintImageTextBinding((ConstraintLayout) rootView, imageView, textView);
                }
            }
            break missingId;
        }
        // id holds the identifier of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
