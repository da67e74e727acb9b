/*
 * Wraps one shared analytics object and forwards events and user properties to it, but only after
 * per-origin checks in a_2 pass. getInstance builds the singleton once, under a class lock, and
 * passes in a bundle that may carry a dataCollectionDefaultEnabled flag. registerListener stores
 * at most one wrapper per origin in listeners. Only the origins "fiam" and "clx" get a wrapper.
 */
package app.analytics.connector;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.I0_2;
import com.google.firebase.f_2;

import d3.d_2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import x1.q_2;

public class AnalyticsConnectorImpl implements AnalyticsConnector {
    /**
     * Declared volatile so that the unlocked first read in getInstance sees an instance that
     * another thread has fully built.
     */
    private static volatile AnalyticsConnector instance;
    private final V1.a_2 analytics;
    /**
     * Maps each origin to the wrapper built by registerListener; an origin that already holds a
     * non-null entry is refused.
     */
    final Map<String, Object> listeners;

    private AnalyticsConnectorImpl(V1.a_2 a) {
        q_2.l(a);
        this.analytics = a;
        this.listeners = new ConcurrentHashMap();
    }

    public static AnalyticsConnector getInstance(f_2 firebaseApp, Context context, d_2 publisher) {
        q_2.l(firebaseApp);
        q_2.l(context);
        q_2.l(publisher);
        q_2.l(context.getApplicationContext());
        // Checked again inside the lock so that two threads racing past the outer check build only
        // one instance; later calls skip the lock entirely.
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    // The bundle stays empty unless firebaseApp.u() is true, in which case it
                    // carries the value of firebaseApp.t().
                    if (firebaseApp.u()) {
                        publisher.b(com.google.firebase.b_2.class, Runnable::run, event -> {
                            throw null;
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.t());
                    }
                    instance = new AnalyticsConnectorImpl(I0_2.f(context, null, null, null, bundle).w());
                }
            }
        }
        return instance;
    }

    /**
     * True only for a non-empty appId whose map entry exists and is non-null; an empty string
     * always counts as having no listener.
     */
    private final boolean hasListener(String appId) {
        return (appId.isEmpty() || !this.listeners.containsKey(appId) || this.listeners.get(appId) == null) ? false : true;
    }

    @Override // app.analytics.connector.AnalyticsConnector
    public void logEvent(String origin, String name, Bundle params) {
        // A null params becomes an empty bundle, so the checks and the forwarding below always
        // receive a bundle.
        if (params == null) {
            params = new Bundle();
        }
        // All three checks must pass or the event is dropped silently; b runs on params before
        // forwarding, so analytics.a gets the bundle after b has seen it.
        if (com.google.firebase.analytics.connector.internal.a_2.g(origin) && com.google.firebase.analytics.connector.internal.a_2.c(name, params) && com.google.firebase.analytics.connector.internal.a_2.e(origin, name, params)) {
            com.google.firebase.analytics.connector.internal.a_2.b(origin, name, params);
            this.analytics.a(origin, name, params);
        }
    }

    @Override // app.analytics.connector.AnalyticsConnector
    public AnalyticsConnector.ListenerRegistration registerListener(String str, AnalyticsListener analyticsListener) {
        q_2.l(analyticsListener);
        // Returns null rather than a registration when the origin fails check g or already has a
        // listener.
        if (!com.google.firebase.analytics.connector.internal.a_2.g(str) || hasListener(str)) {
            return null;
        }
        V1.a_2 a = this.analytics;
        Object dVar = null;
        // Only these two origins map to a wrapper; any other origin that passes the checks still
        // returns null and stores nothing.
        if ("fiam".equals(str)) {
            dVar = new com.google.firebase.analytics.connector.internal.d_2(a, analyticsListener);
        } else if ("clx".equals(str)) {
            dVar = new com.google.firebase.analytics.connector.internal.f_2(a, analyticsListener);
        }
        if (dVar == null) {
            return null;
        }
        this.listeners.put(str, dVar);
        return new AnalyticsConnector.ListenerRegistration() {
        };
    }

    @Override // app.analytics.connector.AnalyticsConnector
    public void setUserProperty(String origin, String name, Object value) {
        // Both checks must pass; otherwise the property is dropped with no signal to the caller.
        if (!com.google.firebase.analytics.connector.internal.a_2.g(origin) || !com.google.firebase.analytics.connector.internal.a_2.d(origin, name)) {
            return;
        }
        this.analytics.c(origin, name, value);
    }
}
