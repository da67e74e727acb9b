/*
 * Turns an order into a calendar event holding the start and end station names and the departure
 * and arrival times in epoch milliseconds. All four values are required. The first one found
 * missing stops execute with an exception naming it, which leaves through sneakyThrow without
 * being declared.
 */
package app.connections;

import kotlin.jvm.internal.Intrinsics;

import app.usecase2.UseCase;
import app.util.DateUtils;

import java.util.Calendar;

import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.Order;
import pl.torrevex.domain.model.Station;

public final class OrderCalendarEvent implements UseCase {
    private final Order order;

    public OrderCalendarEvent(Order order) {
        Intrinsics.checkNotNullParameter(order, "order");
        this.order = order;
    }

    @Override
    public CalendarEventDto execute() {
        try {
            Station startStation = this.order.getStartStation();
            String name = startStation != null ? startStation.getName() : null;
            if (name == null) {
                throw new Exception("null start station");
            }
            Station endStation = this.order.getEndStation();
            String name2 = endStation != null ? endStation.getName() : null;
            if (name2 == null) {
                throw new Exception("null end station");
            }
            DateUtils dateUtils = DateUtils.INSTANCE;
            // A null Calendar from parseCalendar counts as a missing departure. The arrival is
            // checked the same way afterwards.
            Calendar calendarParseCalendar = dateUtils.parseCalendar(this.order.getStartDatetime());
            if (calendarParseCalendar == null) {
                throw new Exception("null departure");
            }
            long timeInMillis = calendarParseCalendar.getTimeInMillis();
            Calendar calendarParseCalendar2 = dateUtils.parseCalendar(this.order.getEndDatetime());
            if (calendarParseCalendar2 != null) {
                return new CalendarEventDto(name, name2, timeInMillis, calendarParseCalendar2.getTimeInMillis());
            }
            throw new Exception("null arrival");
        } catch (Throwable thrown) {
            // Every Throwable from the block leaves execute as the same object rather than
            // wrapped. This covers the plain Exceptions above and any thrown by the getters or
            // DateUtils.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
