/*
 * Binds a LinearLayout root to an image, a title and two buttons found by resource id, and also
 * exposes the root as contentLayout. bind looks the children up in order and returns a binding
 * when all four exist. Otherwise it throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.ResourceIds;

/** View binding for a LinearLayout with an image, a title and two buttons. */
public final class LinearButtonsBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind stores the cast root in both fields rather than finding a
     * separate child.
     */
    public final LinearLayout contentLayout;

    public final ImageView imageView;

    public final AppCompatTextView titleText;

    public final Button firstButton;

    public final Button secondButton;

    private LinearButtonsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                                 @NonNull ImageView imageView, @NonNull AppCompatTextView titleText,
                                 @NonNull Button firstButton, @NonNull Button secondButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }


    public static LinearButtonsBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when every child exists.
            LinearLayout contentLayout = (LinearLayout) rootView;
            id = ResourceIds.buttonsImageView;
            // Lookup order is image, title, first button, second button. A missing first button,
            // for example, leaves id at buttonsFirstButton and skips the second button's lookup.
            ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = ResourceIds.buttonsTitleText;
                AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.buttonsFirstButton;
                    Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (firstButton != null) {
                        id = ResourceIds.buttonsSecondButton;
                        Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondButton != null) {
                            // contentLayout is passed both as the root argument and as the content
                            // layout argument.
                            return new LinearButtonsBinding(contentLayout, contentLayout, imageView, titleText, firstButton, secondButton);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
