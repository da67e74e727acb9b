package app.orders;

import K4.l_2;

import L4.m_2;
import L4.n_2;

import java.util.List;

import y4.o_2;

final class SortTicketsByStartTime extends n_2 implements l_2 {
    public static final SortTicketsByStartTime instance = new SortTicketsByStartTime();

    SortTicketsByStartTime() {
        super(1);
    }

    /**
     * Final step of GetCurrentAvailableTicketsUseCase. Orders the list with a new
     * TicketStartTimeComparator on each call.
     */
    public final List sortByStartTime(List list) {
        m_2.g(list, "it");
        return o_2.e0((Iterable) list, new TicketStartTimeComparator());
    }

    @Override
    public Object m(Object o) {
        return sortByStartTime((List) o);
    }
}
