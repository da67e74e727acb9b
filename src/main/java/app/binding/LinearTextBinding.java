package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources3.ResourceIds;

/** View binding for a LinearLayout holding a text view. */
public final class LinearTextBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final TextView textView;

    private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }


    /**
     * Only one view is required. The root is cast to LinearLayout only after it is found, so a
     * missing view is reported before a wrong root type.
     */
    public static LinearTextBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.linearTextTextView;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            // With a single lookup, an early break replaces the nesting the other bindings use.
            if (textView == null) {
                break missingId;
            }
            return new LinearTextBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
