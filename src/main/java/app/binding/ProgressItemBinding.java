/*
 * Binds or inflates a LinearLayout holding a message text and a progress bar. The single inflate
 * overload goes through bind, which finds the message first, then the bar. It throws with the
 * resource name of whichever is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView messageView;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView messageView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ProgressItemBinding bind(@NonNull View rootView) {
        // If the message is found but the bar is not, id has moved on to progressBar and the
        // exception names that id.
        int id = ResourceIds.progressMessage;
        AppCompatTextView messageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (messageView != null) {
            id = ResourceIds.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The root is cast to LinearLayout only after both children were found.
                return new ProgressItemBinding((LinearLayout) rootView, messageView, progressBar);
            }
        }
        // Only a null lookup reaches here; getResourceName gives the full name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the value passed to bind; addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.progressItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
