/*
 * Wraps an inflated screen layout whose root is a ConstraintLayout and hands out typed references
 * to its header, footer, details container and connection details view. A caller either passes an
 * already inflated tree to bind, or calls inflate, which inflates the layout and then calls bind.
 * bind looks each child up by ID and stops with an exception at the first one that is missing. It
 * builds nested bindings for the two included layouts, so every field is set once construction
 * finishes, and none is ever reassigned since all are final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ConnectionDetailsBinding2 implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the view it is given to
     * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * Holds the binding of the included header rather than the raw view. TwoTextBinding.bind has
     * already checked that layout's own children by the time this binding exists.
     */
    @NonNull public final TwoTextBinding includedHeader;
    @NonNull public final ToolbarActionsBinding includedFooter;
    @NonNull public final LinearLayout detailsContainer;
    @NonNull public final pl.melvoza.torrevex.view.connectiondetails.ConnectionDetailsView connectionDetails;
    private ConnectionDetailsBinding2(
        @NonNull ConstraintLayout rootView,
            @NonNull TwoTextBinding includedHeader,
            @NonNull ToolbarActionsBinding includedFooter,
            @NonNull LinearLayout detailsContainer,
            @NonNull pl.melvoza.torrevex.view.connectiondetails.ConnectionDetailsView connectionDetails
    ) {
        this.rootView = rootView;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.detailsContainer = detailsContainer;
        this.connectionDetails = connectionDetails;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionDetailsBinding2 bind(@NonNull View view) {
        int id;
        {
            // ViewBindings.findChildViewById searches only the views below the given one, never
            // the view itself. id is reassigned before each lookup so that the failure message
            // names the ID of the step that failed.
            id = ResourceIds.connectionDetailsHeader;
            View _v_includedHeader = ViewBindings.findChildViewById(view, id);
            // getResourceName runs only on failure, turning the numeric ID into its resource name
            // for the message. Checks run in field order, so if both header and footer are missing
            // only the header is reported.
            if (_v_includedHeader == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            TwoTextBinding b_includedHeader = TwoTextBinding.bind(_v_includedHeader);

            id = ResourceIds.connectionDetailsFooter;
            View _v_includedFooter = ViewBindings.findChildViewById(view, id);
            if (_v_includedFooter == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            ToolbarActionsBinding b_includedFooter = ToolbarActionsBinding.bind(_v_includedFooter);

            id = ResourceIds.connectionDetailsContainer;
            View _v_detailsContainer = ViewBindings.findChildViewById(view, id);
            if (_v_detailsContainer == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            // A plain cast: a view found under this ID but of another class throws
            // ClassCastException here rather than the NullPointerException above.
            LinearLayout b_detailsContainer = (LinearLayout)_v_detailsContainer;

            id = ResourceIds.connectionDetailsView;
            View _v_connectionDetails = ViewBindings.findChildViewById(view, id);
            if (_v_connectionDetails == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            pl.melvoza.torrevex.view.connectiondetails.ConnectionDetailsView b_connectionDetails = (pl.melvoza.torrevex.view.connectiondetails.ConnectionDetailsView)_v_connectionDetails;

            return new ConnectionDetailsBinding2((ConstraintLayout) view,
            b_includedHeader,
            b_includedFooter,
            b_detailsContainer,
            b_connectionDetails);
        }
    }

    @NonNull
    public static ConnectionDetailsBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, and a non-null parent
        // still supplies its layout parameters. Attaching is then done by hand, so bind always
        // receives the layout root and never the parent.
        View root = inflater.inflate(LayoutIds.connectionDetails, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
