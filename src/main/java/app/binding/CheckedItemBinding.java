/*
 * Binds a layout whose only view is its CheckedTextView root, so bind needs no child lookup: it
 * casts the root and stores it as both the root and checkedText.
 */
package app.binding;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class CheckedItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView checkedText;

    private CheckedItemBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @NonNull
    public static CheckedItemBinding bind(@NonNull View rootView) {
        // Fails with a NullPointerException naming rootView before the cast; a non-null root of
        // another class fails the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        CheckedTextView checkedText = (CheckedTextView) rootView;
        return new CheckedItemBinding(checkedText, checkedText);
    }

    @Override
    public CheckedTextView getRoot() {
        return rootView;
    }
}
