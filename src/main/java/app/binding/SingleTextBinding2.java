/*
 * Binds a layout that consists of one AppCompatTextView, exposing that view both as the root and
 * as textView without any id lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/** View binding whose root is itself the text view. */
public final class SingleTextBinding2 implements androidx.viewbinding.ViewBinding {
    private final AppCompatTextView rootView;

    public final AppCompatTextView textView;

    private SingleTextBinding2(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }


    public static SingleTextBinding2 bind(@NonNull View rootView) {
        // Rejects a null argument with a NullPointerException whose message is rootView, before
        // the cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both constructor arguments are the same cast view, so textView and getRoot return one
        // object.
        return new SingleTextBinding2((AppCompatTextView) rootView, (AppCompatTextView) rootView);
    }


    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

}
