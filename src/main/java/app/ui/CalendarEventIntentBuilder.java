/*
 * Builds calendar insert Intents aimed at the calendar provider's events URI, from either a
 * transfer DTO or a domain connection. Both paths set the begin and end times and put the start
 * station in the event location. Both title the event with a localized prefix, a space and the end
 * station name. The context must be injected before any build call, because the title prefix is
 * read from resources through it.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import app.resources3.StringIds2;
import pl.torrevex.domain.model.CalendarEventDto;
import pl.torrevex.domain.model.Connection;
import pl.torrevex.domain.model.Station;

public final class CalendarEventIntentBuilder {
    /**
     * Filled by the injector and read only through getContext.
     */
    public Context context;

    private final long getDepartureMillis(Connection connection) {
        return connection.getDeparture().getTimeInMillis();
    }

    private final long getArrivalMillis(Connection connection) {
        return connection.getArrival().getTimeInMillis();
    }

    private final String prefixTitle(String title) {
        String prefix = this.getContext().getString(StringIds2.calendar_title_prefix);
        return prefix + ' ' + title;
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // Throws when the context was never injected, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        return null;
    }

    public final Intent buildFromDto(CalendarEventDto dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        // Unlike buildFromConnection, every extra is put without a null check. With a prefix "P"
        // and end station "B", the title is "P B".
        Intent intent = (new Intent("android.intent.action.INSERT")).setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", dto.getDepartureTS()).putExtra("endTime", dto.getArrivalTS()).putExtra("title", this.getContext().getString(StringIds2.calendar_title_prefix) + ' ' + dto.getEndStation()).putExtra("eventLocation", dto.getStartStation());
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
        return intent;
    }

    public final Intent buildFromConnection(Connection mConnection, String sharingMessage) {
        Intrinsics.checkNotNullParameter(mConnection, "connection");
        // Times are taken in epoch milliseconds from the connection's departure and arrival
        // objects.
        Intent intent = (new Intent("android.intent.action.INSERT")).setData(CalendarContract.Events.CONTENT_URI).putExtra("beginTime", this.getDepartureMillis(mConnection)).putExtra("endTime", this.getArrivalMillis(mConnection));
        Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");

        Station startStation = mConnection.getStartStation();
        // Location, title and description are each added only when their source value is non-null,
        // so a missing station or message leaves that extra out.
        if (startStation != null) {
            String startName = startStation.getName();

            if (startName != null) {
                intent.putExtra("eventLocation", startName);
            }

        }

        Station endStation = mConnection.getEndStation();
        if (endStation != null) {
            String endName = endStation.getName();
            if (endName != null) {
                intent.putExtra("title", this.prefixTitle(endName));
            }
        }

        if (sharingMessage != null) {
            intent.putExtra("description", sharingMessage);
        }

        return intent;
    }
}
