/*
 * Binds an item view with a root FrameLayout, an inner frame, an image and a text label. Only bind
 * is provided, so callers inflate the view themselves and pass its root. bind throws naming the
 * first of the three children it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ResourceIds;

public final class FrameItemBinding implements ViewBinding {

    public final FrameLayout container;

    public final FrameLayout frame;

    public final ImageView image;

    public final TextView label;

    /** The label under the name the banner holder reads it by. */
    public final TextView bannerTitle;

    private final FrameLayout rootView;

    private FrameItemBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, TextView textView, FrameLayout frameLayout3) {
        this.rootView = frameLayout;
        this.frame = frameLayout2;
        this.image = imageView;
        this.label = textView;
        // label and bannerTitle are the same TextView, so setting text through one shows through
        // the other.
        this.bannerTitle = textView;
        this.container = frameLayout3;
    }

    /**
     * Only three children are searched. The container field needs no lookup because the root view
     * is reused for it, so getRoot and container return the same FrameLayout.
     */
    public static FrameItemBinding bind(View view) {
        int i = ResourceIds.frameItemFrame;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            i = ResourceIds.frameItemImage;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ResourceIds.frameItemLabel;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root layout also serves as the container.
                    return new FrameItemBinding((FrameLayout) view, frameLayout, imageView, textView, (FrameLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
