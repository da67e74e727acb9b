/*
 * Holds the typed views of the connection details screen: a ConstraintLayout root, its required
 * child views, and one included toolbar layout that gets its own ToolbarActionsBinding. inflate
 * creates the layout from LayoutIds.connectionDetails and hands the new root to bind. bind finds
 * every child by ID in a fixed order, wraps the included one, and builds the binding through the
 * private constructor. A missing view stops binding at once with a NullPointerException naming
 * that ID, so a binding is built only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import pl.melvoza.torrevex.view.AddButtonView;
import pl.melvoza.torrevex.view.ProgressOverlayView;
import pl.melvoza.torrevex.view.connectiondetails.ConnectionDetailsView;
import pl.melvoza.torrevex.view.passengers.PassengersView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ConnectionDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AddButtonView addButton;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConnectionDetailsView connectionDetails;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final PassengersView passengersView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ProgressOverlayView progressOverlay;

    @NonNull
    public final RelativeLayout footerLayout;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    /**
     * Not a view but the binding object for the included layout, produced by
     * ToolbarActionsBinding.bind from the child found under connectionDetailsIncluded.
     */
    @NonNull
    public final ToolbarActionsBinding includedBinding;

    @NonNull
    public final Button secondaryButton;

    /**
     * Private, so bind is the only way to build an instance; the constructor stores each argument
     * as given and adds no checks of its own, relying on bind having rejected every null lookup
     * first.
     */
    private ConnectionDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AddButtonView addButton,
            @NonNull AppBarLayout appBar,
            @NonNull ConnectionDetailsView connectionDetails,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatTextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull AppCompatTextView tertiaryText,
            @NonNull Button actionButton,
            @NonNull TextView statusText,
            @NonNull CheckBox checkBox,
            @NonNull ConstraintLayout detailsLayout,
            @NonNull TextView valueText,
            @NonNull ProgressBar progressBar,
            @NonNull PassengersView passengersView,
            @NonNull AppCompatTextView labelText,
            @NonNull ProgressOverlayView progressOverlay,
            @NonNull RelativeLayout footerLayout,
            @NonNull AppCompatTextView captionText,
            @NonNull HorizontalScrollView scrollView,
            @NonNull TextView amountText,
            @NonNull TextView dateText,
            @NonNull ToolbarActionsBinding includedBinding,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.appBar = appBar;
        this.connectionDetails = connectionDetails;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.actionButton = actionButton;
        this.statusText = statusText;
        this.checkBox = checkBox;
        this.detailsLayout = detailsLayout;
        this.valueText = valueText;
        this.progressBar = progressBar;
        this.passengersView = passengersView;
        this.labelText = labelText;
        this.progressOverlay = progressOverlay;
        this.footerLayout = footerLayout;
        this.captionText = captionText;
        this.scrollView = scrollView;
        this.amountText = amountText;
        this.dateText = dateText;
        this.includedBinding = includedBinding;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the same root view that bind received, typed as ConstraintLayout so callers need no
     * cast.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout's own root instead of
        // parent, which bind needs for its final cast; passing parent still lets the inflater
        // build layout params for that root.
        View root = inflater.inflate(LayoutIds.connectionDetails, parent, false);
        // Attaching is done by hand after inflating, so a call with attachToParent true needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root goes through the same bind path as an existing view, so an inflated
        // layout lacking any required ID fails the same way.
        return bind(root);
    }

    @NonNull
    public static ConnectionDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup jumps out of this block straight to the error path below, with id
        // still naming the view that was absent; only the return inside the block leaves without
        // an error.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so when several views
            // are absent the message names only the earliest one; for example, addButton's ID is
            // reported even if dateText is also gone.
            id = ResourceIds.connectionDetailsAddButton;
            AddButtonView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsAppBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsView;
            // The custom detail view is found the same way as framework widgets;
            // findChildViewById's generic return type lets each lookup assign straight to the
            // expected view type.
            ConnectionDetailsView connectionDetails = ViewBindings.findChildViewById(rootView, id);
            if (connectionDetails == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsContentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsPrimaryText;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsSecondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsTertiaryText;
            AppCompatTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsActionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsCheckBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsDetailsLayout;
            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsValueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsPassengers;
            PassengersView passengersView = ViewBindings.findChildViewById(rootView, id);
            if (passengersView == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsLabelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsProgressOverlay;
            ProgressOverlayView progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsFooterLayout;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsCaptionText;
            AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsScrollView;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsAmountText;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsDateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = ResourceIds.connectionDetailsIncluded;
            // The included layout is fetched as a plain View and then handed to
            // ToolbarActionsBinding.bind; the field stores that call's result, not the view
            // itself.
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            ToolbarActionsBinding binding_includedBinding = ToolbarActionsBinding.bind(includedBinding);

            // This lookup runs only after ToolbarActionsBinding.bind has returned for the include,
            // so secondaryButton is the last ID checked and is reported only when every earlier
            // view was present.
            id = ResourceIds.connectionDetailsSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all lookups succeed, so a
            // wrong root type surfaces as ClassCastException and never hides a missing-view
            // report. The arguments follow the constructor's parameter order, with the include's
            // binding object, not its view, in the includedBinding slot.
            return new ConnectionDetailsBinding((ConstraintLayout) rootView, addButton, appBar,
                    connectionDetails, contentLayout, primaryText, secondaryText, tertiaryText,
                    actionButton, statusText, checkBox, detailsLayout, valueText, progressBar,
                    passengersView, labelText, progressOverlay, footerLayout, captionText,
                    scrollView, amountText, dateText, binding_includedBinding, secondaryButton);
        }
        // getResourceName renders id as package:type/entry text for the message; if id names no
        // known resource, getResourceName throws Resources.NotFoundException instead of the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
