/*
 * Binds a FrameLayout root holding a single ProgressBar. inflate builds it detached from any
 * parent, inflateAttached takes a parent and an attach flag, and both end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ProgressBinding implements ViewBinding {

    public final ProgressBar progressBar;

    private final FrameLayout rootView;

    private ProgressBinding(FrameLayout frameLayout, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.progressBar = progressBar;
    }

    public static ProgressBinding bind(View view) {
        int i = ResourceIds.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressBar != null) {
            return new ProgressBinding((FrameLayout) view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ProgressBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and no attaching, the inflater cannot derive layout params from a
        // parent, and addView is never reached.
        return inflateAttached(layoutInflater, null, false);
    }

    public static ProgressBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View viewInflate = layoutInflater.inflate(LayoutIds.progress, viewGroup, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which requires viewGroup to be non-null.
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
