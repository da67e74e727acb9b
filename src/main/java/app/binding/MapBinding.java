/*
 * Binds a map screen layout rooted in a ConstraintLayout: an included header and footer, an action
 * button, an app bar and a Google Maps MapView. bind finds the five children by ID in order, wraps
 * the two included layouts in their own bindings, and throws at the first child that is missing or
 * of the wrong class. inflate inflates the layout and then calls bind. The binding makes no calls
 * on the MapView, so forwarding lifecycle events to it, which that view requires, stays with the
 * caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class MapBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Uses the same binding classes that ConnectionDetailsBinding2 uses for its header and footer,
     * so code that fills those two parts can work with either screen's binding.
     */
    @NonNull public final TwoTextBinding includedHeader;
    @NonNull public final Button actionButton;
    @NonNull public final ToolbarActionsBinding includedFooter;
    @NonNull public final AppBarLayout appBar;
    @NonNull public final MapView mapView;
    private MapBinding(
        @NonNull ConstraintLayout rootView,
            @NonNull TwoTextBinding includedHeader,
            @NonNull Button actionButton,
            @NonNull ToolbarActionsBinding includedFooter,
            @NonNull AppBarLayout appBar,
            @NonNull MapView mapView
    ) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.actionButton = actionButton;
        this.includedFooter = includedFooter;
        this.appBar = appBar;
        this.mapView = mapView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapBinding bind(@NonNull View view) {
        int id;
        {
            id = ResourceIds.mapHeader;
            View _v_includedHeader = ViewBindings.findChildViewById(view, id);
            if (_v_includedHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            // The nested bind checks the header's own children right away, before the action
            // button is looked up.
            TwoTextBinding b_includedHeader = TwoTextBinding.bind(_v_includedHeader);

            id = ResourceIds.mapActionButton;
            View _v_actionButton = ViewBindings.findChildViewById(view, id);
            if (_v_actionButton == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            android.widget.Button b_actionButton = (android.widget.Button)_v_actionButton;

            id = ResourceIds.mapFooter;
            View _v_includedFooter = ViewBindings.findChildViewById(view, id);
            if (_v_includedFooter == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            // The footer is bound in the middle of the sequence. A fault inside it is reported
            // before any problem with the app bar or map view.
            ToolbarActionsBinding b_includedFooter = ToolbarActionsBinding.bind(_v_includedFooter);

            id = ResourceIds.mapAppBar;
            View _v_appBar = ViewBindings.findChildViewById(view, id);
            if (_v_appBar == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            com.google.android.material.appbar.AppBarLayout b_appBar = (com.google.android.material.appbar.AppBarLayout)_v_appBar;

            id = ResourceIds.mapView;
            View _v_mapView = ViewBindings.findChildViewById(view, id);
            if (_v_mapView == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            // This cast only checks the class. Finding the view does not create the map or load
            // anything into it.
            com.google.android.gms.maps.MapView b_mapView = (com.google.android.gms.maps.MapView)_v_mapView;

            // The root is cast last, so a root of another type fails only after all five children
            // have been found.
            return new MapBinding((ConstraintLayout) view,
            b_includedHeader,
            b_actionButton,
            b_includedFooter,
            b_appBar,
            b_mapView);
        }
    }

    @NonNull
    public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so bind receives the layout root itself and the parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(LayoutIds.map, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
