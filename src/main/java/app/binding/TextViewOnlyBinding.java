/*
 * Wraps a view that must be an AppCompatTextView and returns it from getRoot; there are no child
 * fields and no lookups.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/** View binding whose root is a single AppCompatTextView. */
public final class TextViewOnlyBinding implements androidx.viewbinding.ViewBinding {
    private final AppCompatTextView rootView;

    private TextViewOnlyBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }


    public static TextViewOnlyBinding bind(@NonNull View rootView) {
        // Null gives a NullPointerException with the message rootView. A non-null view of another
        // type fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TextViewOnlyBinding((AppCompatTextView) rootView);
    }


    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

}
