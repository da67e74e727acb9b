/*
 * Orders CurrentAvailableTicket values by the validFrom of the first ticket in each order,
 * earliest first.
 */
package app.orders;

import kotlin.comparisons.ComparisonsKt;

import app.util.DateUtils;

import java.util.Calendar;
import java.util.Comparator;

import pl.torrevex.domain.model.CurrentAvailableTicket;
import pl.torrevex.domain.model.Ticket;

import kotlin.collections.CollectionsKt;

public final class TicketStartTimeComparator implements Comparator<CurrentAvailableTicket> {
    @Override
    public final int compare(CurrentAvailableTicket ticket1, CurrentAvailableTicket ticket2) {
        DateUtils dateUtils = DateUtils.INSTANCE;

        Ticket ticket1Item = (Ticket) CollectionsKt.firstOrNull(ticket1.getOrderWithTickets().getTickets());
        // With no first ticket, null is passed to parseCalendar; a null result counts as time 0.
        Calendar calendar1 = dateUtils.parseCalendar(ticket1Item != null ? ticket1Item.getValidFrom() : null);
        Long valueOf = calendar1 != null ? Long.valueOf(calendar1.getTimeInMillis()) : 0L;

        Ticket ticket2Item = (Ticket) CollectionsKt.firstOrNull(ticket2.getOrderWithTickets().getTickets());
        Calendar calendar2 = dateUtils.parseCalendar(ticket2Item != null ? ticket2Item.getValidFrom() : null);
        // Undated entries therefore compare as 0 against any positive time, so they sort before
        // every dated one.
        return ComparisonsKt.compareValues(valueOf, calendar2 != null ? Long.valueOf(calendar2.getTimeInMillis()) : 0L);
    }
}
