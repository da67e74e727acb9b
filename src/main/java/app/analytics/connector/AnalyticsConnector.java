/*
 * Declares the analytics bridge: log an event or a user property under an origin, and register one
 * listener per origin to receive callbacks.
 */
package app.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);

    void setUserProperty(String origin, String name, Object value);

    interface AnalyticsListener {
        void onEvent(int event, Bundle params);
    }

    interface ListenerRegistration {
    }

    ListenerRegistration registerListener(String origin, AnalyticsListener listener);
}
