/*
 * Binds a LinearLayout root to a brand view and a check box found by resource id, and exposes the
 * root a second time as footerLayout. bind throws with the resource name of whichever of the two
 * children is missing first.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.resources3.ResourceIds;
import pl.melvoza.torrevex.view.TorrevexBrandView;

/** View binding for a LinearLayout with a brand view and a check box. */
public final class LinearBrandBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final TorrevexBrandView brandView;

    public final CheckBox checkBox;

    /**
     * Not looked up: bind passes the root itself here, so this field and getRoot return the same
     * LinearLayout.
     */
    public final LinearLayout footerLayout;

    private LinearBrandBinding(@NonNull LinearLayout rootView, @NonNull TorrevexBrandView brandView,
                               @NonNull CheckBox checkBox, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.brandView = brandView;
        this.checkBox = checkBox;
        this.footerLayout = footerLayout;
    }


    public static LinearBrandBinding bind(@NonNull View rootView) {
        // A missing view leaves the block, and id then names the view that was not found.
        int id;
        missingId:
        {
            id = ResourceIds.linearBrandBrandView;
            TorrevexBrandView brandView = (TorrevexBrandView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (brandView != null) {
                id = ResourceIds.linearBrandCheckBox;
                CheckBox checkBox = (CheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (checkBox != null) {
                    // The root is cast once for each of two arguments; both casts yield the same
                    // object, which fills rootView and footerLayout alike.
                    return new LinearBrandBinding((LinearLayout) rootView, brandView, checkBox, (LinearLayout) rootView);
                }
            }
            // Reached when either lookup returned null; id then holds linearBrandBrandView or
            // linearBrandCheckBox.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
