/*
 * Wraps any root view with no children bound, so bind only rejects a null root and stores it;
 * getRoot returns it unchanged.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private EmptyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
