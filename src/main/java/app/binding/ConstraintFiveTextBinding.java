/*
 * Binds an inflated layout with a ConstraintLayout root to its title text, image and three further
 * texts, each looked up by resource id. bind checks them in field order and hands all of them to
 * the private constructor. If any lookup returns null, bind instead throws a NullPointerException
 * naming the first id that was missing. getRoot then returns the root that bind was given.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources3.ResourceIds;

/** View binding for a ConstraintLayout with an image and four texts. */
public final class ConstraintFiveTextBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView titleText;

    public final AppCompatImageView imageView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    private ConstraintFiveTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText,
                                      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstText,
                                      @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }


    /**
     * Title, image, first, second and third text are checked in that order. If the image is
     * missing, for example, the later three are never looked up and the message carries the
     * resource name of fiveTextImageView. The root is cast only on success, so a root that is not
     * a ConstraintLayout raises ClassCastException at that point.
     */
    public static ConstraintFiveTextBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.fiveTextTitleText;
            AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ResourceIds.fiveTextImageView;
                AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = ResourceIds.fiveTextFirstText;
                    AppCompatTextView firstText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (firstText != null) {
                        id = ResourceIds.fiveTextSecondText;
                        AppCompatTextView secondText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (secondText != null) {
                            id = ResourceIds.fiveTextThirdText;
                            AppCompatTextView thirdText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (thirdText != null) {
                                return new ConstraintFiveTextBinding((ConstraintLayout) rootView, titleText, imageView, firstText, secondText, thirdText);
                            }
                        }
                    }
                }
            }
            // Reached only when one of the null checks above fails; the success path returns from
            // inside the block.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the view that bind received, cast to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
