/*
 * Fragment that shows one order's tickets, built from an OrderTicketsState argument into a
 * TicketPresentationModel whose labels start as null. Its TicketDetailsPresenter then drives the
 * view: setting the route description, adding ticket views, showing labels and the header, or
 * hiding the details section. The screen runs at maximum brightness while resumed and restores it
 * on pause. Tapping the expandable section's parent toggles it, and expansion targets the height
 * measured after labels are inserted. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ticket.ui;

import app.binding.ExpandableScrollBinding;
import app.binding.ToolbarBinding2;
import app.mvp.MvpFragment;
import app.resources3.ColorIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;
import app.ticketlist.TicketView;
import tickets.OrderTicketsState;
import app.tickets.TicketDetailsPresenter;
import app.tickets.TicketDetailsView;
import app.ui.ScreenBrightnessController;
import app.ui.util.UiExtensionsKt;
import ui.fragments.FragmentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import pl.melvoza.torrevex.ui.main.MainActivity;
import pl.melvoza.torrevex.view.ExpandableLayout;
import pl.torrevex.data.rest.model.OrderWithTicketsJson;
import pl.torrevex.domain.model.OrderWithTickets;
import pl.torrevex.domain.model.Ticket;

public final class TicketDetailsFragment extends MvpFragment<TicketPresentationModel, TicketDetailsView, TicketDetailsPresenter> implements TicketDetailsView {
    /**
     * Written by TicketFragmentInjector.
     */
    public FragmentFactory fragmentProvider;

    /**
     * Created in onViewCreated; the null checks in onPause and onResume cover the time before a
     * view exists.
     */
    private ScreenBrightnessController detailsPresenter;

    /**
     * Pixel height of the collapsible part; 0 until measureSecondLayout runs after labels are
     * shown, and read by the toggle listener at tap time.
     */
    private int secondLayoutHeight;

    private ExpandableScrollBinding binding;
    public static final Companion companion = new Companion((DefaultConstructorMarker)null);

    /**
     * Pairs with onResume, so the brightness raise holds only while this fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.detailsPresenter != null) {
            this.detailsPresenter.resetBrightness();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.detailsPresenter != null) {
            this.detailsPresenter.setMaxBrightness();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A new controller is created each time the view is recreated.
        this.detailsPresenter = new ScreenBrightnessController(this.getActivity());
        // Installs the binding's toolbar on the host activity.
        if (this.binding != null && this.binding.toolbarLayout != null) {
            Toolbar toolbar = this.binding.toolbarLayout.toolbar;
            if (toolbar != null) {
                final var activity = this.getActivity();
                if (activity != null) {
                    UiExtensionsKt.setupToolbar(activity, toolbar, true);
                }
            }
        }

        MainActivity mainActivity = null;

        FragmentActivity currentActivity = this.getActivity();
        if (currentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) currentActivity;
        }

        ActionBar actionBar = null;
        if (mainActivity != null) {
            actionBar = mainActivity.getSupportActionBar();
        }

        // Blanks the action bar title, and only when the host is MainActivity.
        if (actionBar != null) {
            actionBar.setTitle("");
        }

        // Runs after the binding exists, because the listener is attached to a view inside it.
        this.setupToggleListener();
    }

    @Override
    public TicketPresentationModel createSavedState() {
        // Reads the OrderTicketsState stored under "ticketDtoTag"; if arguments are missing or the
        // value is null, Optional.map yields empty and the fallback runs, yielding null.
        OrderTicketsState ticketDto = (OrderTicketsState)Optional.ofNullable(this.getArguments()).map((it) -> (OrderTicketsState)getSerializableCompat(it, "ticketDtoTag", OrderTicketsState.class)).orElseGet(() -> {
            // without the ticket argument the screen reports an error and leaves
            TicketDetailsFragment.this.showError(new Exception());

            // popBackStack is queued, not immediate, so this method must still go on to return a
            // model below.
            FragmentActivity activity = TicketDetailsFragment.this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }

            return null;
        });


        OrderWithTickets orderWithTickets;
        // Normal path: the real order, no labels yet and both flags taken from the argument.
        if (ticketDto != null) {
            orderWithTickets = ticketDto.getOrderWithTickets();
            if (orderWithTickets != null) {
                return new TicketPresentationModel(
                        orderWithTickets,
                        null,
                        ticketDto.isArchive(),
                        ticketDto.isUserLoggedIn()
                );
            }
        }

        // Placeholder order built from an empty JSON (every field at its default), so the
        // model's non-null order rule still holds.
        orderWithTickets = new OrderWithTicketsJson().toDomain();

        // Reached when the argument or its order is missing; with no argument both flags are
        // false.
        return new TicketPresentationModel(
                orderWithTickets,
                null,
                ticketDto != null ? ticketDto.isArchive() : false,
                ticketDto != null ? ticketDto.isUserLoggedIn() : false
        );
    }

    /**
     * Also called from createSavedState's fallback when the ticket argument is missing.
     */
    public void showError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        this.handleError(error);
    }

    /**
     * Finds the header inside the expandable layout and makes it visible; does nothing without
     * binding or header.
     */
    @Override
    public void showHeader() {
        TextView header;
        if (this.binding != null && this.binding.expandableLayout != null) {
            header = (TextView)this.binding.expandableLayout.findViewById(ResourceIds.detailsHeader);
            if (header != null) {
                UiExtensionsKt.showView(header);
            }
        }
    }

    /**
     * Builds "<from label> start <to label> end" with single spaces and sets it only as the
     * toolbar root's content description, not as visible text; for stations X and Y that is the
     * from label, X, the to label, Y.
     */
    @Override
    public void setRouteDescription(String startStation, String endStation) {
        Intrinsics.checkNotNullParameter(startStation, "startStation");
        Intrinsics.checkNotNullParameter(endStation, "endStation");
        String label = (new StringBuilder()).append(getString(StringIds2.routeFromLabel)).append(' ').append(startStation).append(' ').append(getString(StringIds2.routeToLabel)).append(' ').append(endStation).toString();

        ExpandableScrollBinding currentBinding = this.binding;
        View toolbarRoot;
        ToolbarBinding2 toolbarBinding;
        if (currentBinding != null) {
            toolbarBinding = currentBinding.toolbarLayout;
            if (toolbarBinding != null) {
                toolbarRoot = toolbarBinding.getRoot();
            } else {
                toolbarRoot = null;
            }
        } else {
            toolbarRoot = null;
        }

        if (toolbarRoot != null) {
            toolbarRoot.setContentDescription(label);
        }

    }

    /**
     * Adds one TicketView per distinct ticket id to the container.
     */
    @Override
    public void addTicket(Ticket ticket, OrderWithTickets orderWithTickets) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        Intrinsics.checkNotNullParameter(orderWithTickets, "orderWithTickets");
        Sequence children;
        Sequence ticketIds;
        if (this.binding != null && this.binding.ticketsContainer != null
                && (children = ViewGroupKt.getChildren(this.binding.ticketsContainer)) != null) {
            // mapNotNull drops children that are not TicketViews or have no ticket, leaving only
            // the ids of tickets already shown.
            ticketIds = SequencesKt.mapNotNull(children, TicketIdSelector.INSTANCE);
        } else {
            ticketIds = null;
        }

        // a ticket that is already shown is not added again
        if (ticketIds == null || !SequencesKt.contains(ticketIds, ticket.getId())) {
            if (this.binding != null) {
                ViewGroup viewGroup = this.binding.ticketsContainer;
                if (viewGroup != null) {
                    Context ctx = this.getContext();

                    TicketView ticketView;
                    if (ctx != null) {
                        // The factory builds the view from both the ticket and its order.
                        ticketView = TicketView.Factory.create(ctx, ticket, orderWithTickets);
                    } else {
                        ticketView = null;
                    }

                    viewGroup.addView(ticketView);
                }
            }
        }
    }

    /**
     * One click handler toggles the section: it collapses when expanded, otherwise it expands to
     * secondLayoutHeight as read at tap time, so later measurements take effect.
     */
    private void setupToggleListener() {
        View parentLayout = null;
        if (this.binding != null && this.binding.expandableLayout != null) {
            parentLayout = this.binding.expandableLayout.getParentLayout();
        }

        if (parentLayout != null) {
            final var parentProvider = this;

            parentLayout.setOnClickListener(l -> {
                Intrinsics.checkNotNullParameter(parentProvider, "this$0");
                // The binding is read again at click time, so clicks are ignored once
                // onDestroyView has cleared it.
                if (parentProvider.binding != null && parentProvider.binding.expandableLayout != null && parentProvider.binding.expandableLayout.isExpanded()) {
                    if (parentProvider.binding != null && parentProvider.binding.expandableLayout != null) {
                        parentProvider.binding.expandableLayout.collapse();
                    }

                }
                else {
                    if (parentProvider.binding != null && parentProvider.binding.expandableLayout != null) {
                        parentProvider.binding.expandableLayout.expand(parentProvider.secondLayoutHeight);
                    }

                }
            });
        }

    }

    // measures the collapsible part so it can be expanded to its full height
    private void measureSecondLayout() {
        // Width is screen width minus the padding on both sides, e.g. 1080 px with 48 px padding
        // gives 984; AT_MOST lets the content be narrower, and UNSPECIFIED height lets it report
        // its full natural height.
        int horizontalPadding2 = getResources().getDimensionPixelSize(ColorIds.horizontalPadding);
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels - horizontalPadding2 * 2);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ExpandableLayout expandable_layout;
        if (this.binding != null) {
            expandable_layout = this.binding.expandableLayout;
            if (expandable_layout != null) {
                if (expandable_layout.getSecondLayout() != null) {
                    expandable_layout.getSecondLayout().measure(widthSpec, heightSpec);
                }
            }
        }

        View secondLayout = null;
        if (this.binding != null) {
            expandable_layout = this.binding.expandableLayout;
            if (expandable_layout != null) {
                secondLayout = expandable_layout.getSecondLayout();
            }
        }
        // Falls back to 0 when the binding, layout or second layout is missing.
        this.secondLayoutHeight = secondLayout != null ? secondLayout.getMeasuredHeight() : 0;
    }

    /**
     * GONE removes the section from layout entirely, not just from sight.
     */
    @Override
    public void hideDetails() {
        if (this.binding != null) {
            if (this.binding.expandableLayout != null) {
                UiExtensionsKt.goneView(this.binding.expandableLayout);
           }

        }
    }

    /**
     * Inflates one text view per label into the labels container, shows the labels header, then
     * re-measures the collapsible part.
     */
    @Override
    public void showTicketLabels(List ticketLabels) {
        Intrinsics.checkNotNullParameter(ticketLabels, "ticketLabels");
        LinearLayout tickets;
        if (this.binding != null && this.binding.expandableLayout != null) {
            tickets = (LinearLayout)this.binding.expandableLayout.findViewById(ResourceIds.labelsContainer);
        } else {
            tickets = null;
        }

        // labels were already added
        if (tickets != null && tickets.getChildCount() > 2) {
            return;
        }

        // Each label is inserted at its list index, so labels A, B go to positions 0 and 1, ahead
        // of the container's existing children and in list order.
        int index = 0;
        Iterator iterator = ticketLabels.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            int position = index++;
            String labelText = (String)next;
            // The fragment root supplies layout parameters, but attachToRoot is false, so the view
            // is added only to the labels container below.
            View labelView = LayoutInflater.from(this.getContext()).inflate(LayoutIds.ticketLabelItem, this.getView() instanceof ViewGroup ? (ViewGroup)this.getView() : null, false);
            AppCompatTextView labelTextView = labelView instanceof AppCompatTextView ? (AppCompatTextView)labelView : null;
            if (labelTextView != null) {
                labelTextView.setText((CharSequence)labelText);
            }

            if (labelTextView != null) {
                // With the next two steps this makes each label non-focusable, non-clickable and
                // without a foreground drawable, so labels are display-only.
                labelTextView.setFocusable(false);
            }

            if (labelTextView != null) {
                labelTextView.setClickable(false);
            }

            if (labelTextView != null) {
                labelTextView.setForeground(null);
            }

            if (tickets != null) {
                tickets.addView((View)labelTextView, position);
            }
        }

        if (tickets != null) {
            TextView header = (TextView)tickets.findViewById(ResourceIds.labelsHeader);
            if (header != null) {
                UiExtensionsKt.showView(header);
            }
        }

        // Runs after the labels are inserted so the measured height includes them.
        this.measureSecondLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Stored for later presenter callbacks; cleared in onDestroyView.
        ExpandableScrollBinding inflated = binding = ExpandableScrollBinding.inflate(inflater, container, false);

        return inflated != null ? inflated.getRoot() : null;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so no view references outlive the view; later callbacks then find
        // null and do nothing.
        this.binding = null;
        super.onDestroyView();
    }

    /**
     * Holds no members; the marker constructor delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
