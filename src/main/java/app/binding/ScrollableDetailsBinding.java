/*
 * Binds a scrolling details screen. Every bound view except appBar and progressOverlay is exposed
 * under two field names that point at one object: the layout-based name and the name the screen
 * code reads. inflate, with or without a parent, builds the layout from
 * LayoutIds.scrollableDetails and passes its root to bind. bind finds each child by ID in a fixed
 * order, wraps the three included layouts in their own binding types, and hands everything to the
 * private constructor, which fills each pair of fields. A missing child stops bind with a
 * NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import pl.melvoza.torrevex.view.ProgressOverlayView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ScrollableDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TwoTextBinding headerInclude;

    /** The name the screen reads for headerInclude. */

    public final TwoTextBinding header;

    /**
     * appBar and progressOverlay are the only bound views with a single field name.
     */
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearSpinnersBinding summaryInclude;

    /** The name the screen reads for summaryInclude. */

    public final LinearSpinnersBinding extrasSpinners;

    @NonNull
    public final LinearLayout actionsLayout;

    /** The name the screen reads for actionsLayout. */

    public final LinearLayout sectionLayout;

    @NonNull
    public final TextView titleText;

    /** The name the screen reads for titleText. */

    public final TextView totalPriceText;

    @NonNull
    public final TextView subtitleText;

    /** The name the screen reads for subtitleText. */

    public final TextView ticketNumberText;

    @NonNull
    public final Button submitButton;

    /** The name the screen reads for submitButton. */

    public final Button confirmButton;

    @NonNull
    public final TextView statusText;

    /** The name the screen reads for statusText. */

    public final TextView warningsText;

    @NonNull
    public final RecyclerView itemList;

    /** The name the screen reads for itemList. */

    public final RecyclerView pricesList;

    @NonNull
    public final TextView emptyText;

    /** The name the screen reads for emptyText. */

    public final TextView visibilityMarker;

    @NonNull
    public final ProgressOverlayView progressOverlay;

    @NonNull
    public final NestedScrollView scrollContainer;

    /** The name the screen reads for scrollContainer. */

    public final NestedScrollView scrollView;

    @NonNull
    public final ToolbarActionsBinding overlayBinding;

    /** The name the screen reads for overlayBinding. */

    public final ToolbarActionsBinding toolbarLayout;

    /**
     * Each view or include binding comes in once and is written into both of its fields here, so
     * bind never passes aliases separately.
     */
    private ScrollableDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TwoTextBinding headerInclude,
            @NonNull AppBarLayout appBar,
            @NonNull LinearSpinnersBinding summaryInclude,
            @NonNull LinearLayout actionsLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull Button submitButton,
            @NonNull TextView statusText,
            @NonNull RecyclerView itemList,
            @NonNull TextView emptyText,
            @NonNull ProgressOverlayView progressOverlay,
            @NonNull NestedScrollView scrollContainer,
            @NonNull ToolbarActionsBinding overlayBinding) {
        this.rootView = rootView;
        this.headerInclude = headerInclude;
        // Each alias gets the very same object as its partner, so either name reaches one view or
        // binding; the alias fields carry no @NonNull mark but always hold the same value as their
        // @NonNull partners.
        this.header = headerInclude;
        this.appBar = appBar;
        this.summaryInclude = summaryInclude;
        this.extrasSpinners = summaryInclude;
        this.actionsLayout = actionsLayout;
        this.sectionLayout = actionsLayout;
        this.titleText = titleText;
        this.totalPriceText = titleText;
        this.subtitleText = subtitleText;
        this.ticketNumberText = subtitleText;
        this.submitButton = submitButton;
        this.confirmButton = submitButton;
        this.statusText = statusText;
        this.warningsText = statusText;
        this.itemList = itemList;
        this.pricesList = itemList;
        this.emptyText = emptyText;
        this.visibilityMarker = emptyText;
        this.progressOverlay = progressOverlay;
        this.scrollContainer = scrollContainer;
        this.scrollView = scrollContainer;
        this.overlayBinding = overlayBinding;
        this.toolbarLayout = overlayBinding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollableDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers with no parent: with a null parent and no attaching, inflate
        // applies none of the root's XML layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollableDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root rather than parent; attaching is
        // done by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.scrollableDetails, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollableDetailsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks out here with id left on the ID that failed; only the final
        // return leaves the block normally.
        missingId: {
            id = ResourceIds.scrollableDetailsHeaderInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude == null) {
                break missingId;
            }
            // Each include is fetched as a plain View and wrapped in its own binding right away;
            // if a later lookup fails, that already built include binding is dropped along with
            // everything else.
            TwoTextBinding binding_headerInclude = TwoTextBinding.bind(headerInclude);

            id = ResourceIds.scrollableDetailsAppBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsSummaryInclude;
            View summaryInclude = ViewBindings.findChildViewById(rootView, id);
            if (summaryInclude == null) {
                break missingId;
            }
            LinearSpinnersBinding binding_summaryInclude = LinearSpinnersBinding.bind(summaryInclude);

            id = ResourceIds.scrollableDetailsActionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsSubmitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsStatusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsItemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsEmptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsProgressOverlay;
            ProgressOverlayView progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }

            id = ResourceIds.scrollableDetailsScrollContainer;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The overlay include is the last lookup, so its ID is reported only if every earlier
            // view was present.
            id = ResourceIds.scrollableDetailsOverlayInclude;
            View overlayBinding = ViewBindings.findChildViewById(rootView, id);
            if (overlayBinding == null) {
                break missingId;
            }
            ToolbarActionsBinding binding_overlayBinding = ToolbarActionsBinding.bind(overlayBinding);

            // The root is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than a missing-view message.
            return new ScrollableDetailsBinding((ConstraintLayout) rootView,
                    binding_headerInclude, appBar, binding_summaryInclude, actionsLayout, titleText,
                    subtitleText, submitButton, statusText, itemList, emptyText, progressOverlay,
                    scrollContainer, binding_overlayBinding);
        }
        // getResourceName renders id as package:type/entry text; for example, when statusText is
        // the first view absent, the message carries the resource name behind
        // scrollableDetailsStatusText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
