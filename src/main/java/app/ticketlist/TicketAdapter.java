/*
 * Shows CurrentAvailableTicket items in a RecyclerView, each as a card with title, validity and
 * detail text. setTickets replaces the whole list and triggers a full rebind. onCreateViewHolder
 * inflates the card layout and gives each holder the same click function, and onBindViewHolder
 * fills a holder for its position. Tapping a card calls that function with the id of the ticket's
 * order, not of a single ticket.
 */
package app.ticketlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringIds2;
import app.util.DateUtils;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pl.torrevex.domain.model.CurrentAvailableTicket;
import pl.torrevex.domain.model.Ticket;

public final class TicketAdapter extends RecyclerView.Adapter {
    /**
     * Receives an order id when a card is tapped, and every holder shares this one function.
     */
    private final Function1 onClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first setTickets call.
     */
    private List tickets;

    /**
     * Looks up its views once in the constructor and reuses them for every bind. Each bind
     * replaces the texts and the card's click listener.
     */
    public static final class TicketViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout cardLayout;
        private final Function1 onClickListener;
        private TextView titleView;
        private final View view;
        private TextView validityView;
        private TextView detailView;

        /**
         * Receives the ticket captured when the listener was set in bind, so the reported id
         * belongs to the ticket last bound to this holder.
         */
        private static final void onTicketClicked(TicketViewHolder ticketViewHolder, CurrentAvailableTicket currentAvailableTicket, View view) {
            Intrinsics.checkNotNullParameter(ticketViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(currentAvailableTicket, "$ticket");
            ticketViewHolder.onClickListener.invoke(currentAvailableTicket.getOrderWithTickets().getId());
        }

        public TicketViewHolder(View view, Function1 onClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
            this.view = view;
            this.onClickListener = onClickListener;
            // Each lookup is checked for null, so a layout missing any of the four ids fails here
            // when the holder is created rather than during bind.
            View titleFound = this.itemView.findViewById(ResourceIds.ticketTitle);
            Intrinsics.checkNotNullExpressionValue(titleFound, "findViewById(...)");
            this.titleView = (TextView) titleFound;
            View validityFound = this.itemView.findViewById(ResourceIds.ticketValidity);
            Intrinsics.checkNotNullExpressionValue(validityFound, "findViewById(...)");
            this.validityView = (TextView) validityFound;
            View detailFound = this.itemView.findViewById(ResourceIds.ticketDetails);
            Intrinsics.checkNotNullExpressionValue(detailFound, "findViewById(...)");
            this.detailView = (TextView) detailFound;
            View cardFound = this.itemView.findViewById(ResourceIds.ticketCard);
            Intrinsics.checkNotNullExpressionValue(cardFound, "findViewById(...)");
            this.cardLayout = (ConstraintLayout) cardFound;
        }

        public final void bind(final CurrentAvailableTicket currentAvailableTicket) {
            String validity;
            Intrinsics.checkNotNullParameter(currentAvailableTicket, "ticket");
            this.view.requestLayout();
            this.titleView.setText(currentAvailableTicket.title());
            // Validity comes only from the first ticket of the order. An order with no tickets
            // gives null for both dates.
            Ticket ticket = (Ticket) CollectionsKt.firstOrNull(currentAvailableTicket.getOrderWithTickets().getTickets());
            String validFrom = ticket != null ? ticket.getValidFrom() : null;
            Ticket ticket2 = (Ticket) CollectionsKt.firstOrNull(currentAvailableTicket.getOrderWithTickets().getTickets());
            String validTo = ticket2 != null ? ticket2.getValidTo() : null;
            TextView textView = this.validityView;
            // A Normal ticket shows only its start date, formatted with the false flag, or an
            // empty string when formatting yields null. RegioCard and Season tickets both show a
            // from–to range through validityPeriodFormat.
            if (currentAvailableTicket instanceof CurrentAvailableTicket.Normal) {
                String formatted = DateUtils.INSTANCE.formatOptionalDate(validFrom, false);
                validity = formatted == null ? "" : formatted;
            } else if (currentAvailableTicket instanceof CurrentAvailableTicket.RegioCard) {
                Context context = this.view.getContext();
                int formatRes = StringIds2.validityPeriodFormat;
                DateUtils dateUtils = DateUtils.INSTANCE;
                validity = context.getString(formatRes, dateUtils.formatDateOrNull(validFrom), dateUtils.formatDateOrNull(validTo));
            } else {
                // Any subtype other than the three handled here throws
                // NoWhenBranchMatchedException.
                if (!(currentAvailableTicket instanceof CurrentAvailableTicket.Season)) {
                    throw new NoWhenBranchMatchedException();
                }
                Context context = this.view.getContext();
                int formatRes = StringIds2.validityPeriodFormat;
                DateUtils dateUtils = DateUtils.INSTANCE;
                validity = context.getString(formatRes, dateUtils.formatDateOrNull(validFrom), dateUtils.formatDateOrNull(validTo));
            }
            textView.setText(validity);
            this.detailView.setText(currentAvailableTicket.detailInfo());
            // Each bind sets a new listener in place of the previous one, so a tap on a recycled
            // card reports the ticket currently bound to it.
            this.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TicketAdapter.TicketViewHolder.onTicketClicked(TicketViewHolder.this, currentAvailableTicket, view);
                }
            });
        }
    }

    public TicketAdapter(Function1 onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.onClickListener = onClickListener;
        this.tickets = CollectionsKt.emptyList();
    }

    public void bindTicket(TicketViewHolder ticketViewHolder, int position) {
        Intrinsics.checkNotNullParameter(ticketViewHolder, "holder");
        // getOrNull means an out-of-range position leaves the holder with its earlier contents
        // instead of throwing.
        CurrentAvailableTicket currentAvailableTicket = (CurrentAvailableTicket) CollectionsKt.getOrNull(this.tickets, position);
        if (currentAvailableTicket != null) {
            ticketViewHolder.bind(currentAvailableTicket);
        }
    }

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflated = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds.itemCurrentTicket, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        return new TicketViewHolder(inflated, this.onClickListener);
    }

    /**
     * Keeps the given list by reference, and notifyDataSetChanged rebinds every visible row.
     */
    public final void setTickets(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        this.tickets = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.tickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindTicket((TicketViewHolder) viewHolder, position);
    }
}
