/*
 * Binds a layout whose root is itself the only view: bind casts the root to TextView and stores
 * that one object both as the root and as label.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView label;

    private SingleTextBinding(@NonNull TextView rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message rootView; a root that
        // is not a TextView fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView label = (TextView) rootView;

        return new SingleTextBinding((TextView) rootView, label);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
