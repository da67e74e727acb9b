/*
 * Fans one analytics event out to a list of success callbacks, so a caller can hold a single
 * callback while several loggers each receive the event.
 */
package i7;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import callbacks.SuccessCallback;

import app.analytics.AnalyticsEvent;

public final class CompositeEventLogger implements SuccessCallback {

    private final List loggers;

    public CompositeEventLogger(List analyticsLoggerEventsLoggerList) {
        Intrinsics.checkNotNullParameter(analyticsLoggerEventsLoggerList, "analyticsLoggerEventsLoggerList");
        this.loggers = analyticsLoggerEventsLoggerList;
    }

    @Override
    public void onSuccess(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Delivers the event to each logger in list order. An exception thrown by one logger stops
        // delivery to the rest. An empty list makes this a no-op. Elements are cast to
        // SuccessCallback only when they are reached.
        Iterator it = this.loggers.iterator();
        while (it.hasNext()) {
            ((SuccessCallback) it.next()).onSuccess(event);
        }
    }
}
