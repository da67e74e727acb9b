/*
 * Maps a small set of analytics events to Facebook App Events. Sign-in and completed sign-up
 * become named events, and a successful payment becomes a purchase in PLN. Every other event type
 * is ignored. The Facebook logger is created lazily from the stored context on first use.
 */
package i7;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.math.BigDecimal;
import java.util.Currency;

import com.facebook.appevents.AppEventsLogger;

import callbacks.SuccessCallback;

import app.analytics.AnalyticsEvent;
import app.analytics.PaymentSuccessfulEvent;
import app.analytics.SignInEvent;
import app.analytics.SignUpFinishedEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FacebookAnalyticsLogger implements SuccessCallback {
    private final Context context;
    private final Lazy logger;

    public FacebookAnalyticsLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // Defers creating the AppEventsLogger until the first event is logged, then reuses it.
        this.logger = LazyKt.lazy(new Function0<AppEventsLogger>() {
            @Override
            public final AppEventsLogger invoke() {
                return AppEventsLogger.Companion.newLogger(FacebookAnalyticsLogger.this.context);
            }
        });
    }

    private final AppEventsLogger getLogger() {
        Object value = this.logger.getValue();
        return (AppEventsLogger) value;
    }

    @Override // callbacks.SuccessCallback
    public void onSuccess(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only three event types produce a Facebook call; any other AnalyticsEvent falls through
        // silently.
        if (event instanceof SignInEvent) {
            getLogger().logEvent("Logowanie udane");
        }
        else if (event instanceof SignUpFinishedEvent) {
            getLogger().logEvent("fb_mobile_complete_registration");
        }
        else if (event instanceof PaymentSuccessfulEvent) {
            // The amount is converted through its string form, so an amount printed as 12.5
            // becomes exactly BigDecimal 12.5 rather than a long binary expansion. The currency is
            // always PLN, whatever the event carries.
            getLogger().logPurchase(new BigDecimal(String.valueOf(((PaymentSuccessfulEvent) event).getAmount())), Currency.getInstance("PLN"));
        }
    }
}
