/*
 * Logs every analytics event to Firebase Analytics under the event's own name. Each event carries
 * a bundle whose only entry flags it as a custom event. The Firebase instance is obtained lazily
 * on the first event. Any failure while logging is caught and handed to ErrorReporting, so
 * analytics problems never reach the caller.
 */
package i7;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import callbacks.SuccessCallback;

import app.analytics.AnalyticsEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FirebaseEventLogger implements SuccessCallback {

    /**
     * Empty companion object with no members.
     */
    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final Lazy analytics;

    public FirebaseEventLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;

        // Resolves FirebaseAnalytics from the context only when the first event is logged, and
        // caches it afterwards.
        this.analytics = LazyKt.lazy(new Function0<FirebaseAnalytics>() {
            @Override
            public final FirebaseAnalytics invoke() {
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(FirebaseEventLogger.this.context);
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                return instance;
            }
        });
    }

    private final FirebaseAnalytics getAnalytics() {
        Object value = this.analytics.getValue();
        return (FirebaseAnalytics) value;
    }

    @Override
    public void onSuccess(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The try covers lazy instance creation as well as the event name and logging. A failure
        // anywhere in that chain is swallowed here.
        try {
            FirebaseAnalytics analytics = getAnalytics();
            String eventName = event.eventName();
            Bundle bundle = new Bundle();
            // Every event gets custom_event set to true, and no other parameters are sent.
            bundle.putBoolean("custom_event", true);
            analytics.logEvent(eventName, bundle);
        }
        catch (Throwable th) {
            // Only Exceptions are recorded by logNetworkError; an Error caught here is swallowed
            // without being reported.
            ErrorReporting.INSTANCE.logNetworkError(th);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
