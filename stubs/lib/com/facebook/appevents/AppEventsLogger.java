package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Stand-in for the Facebook SDK's app-events logger (it needs an initialised Facebook SDK with an
 * app id and sends to Facebook's servers). Holds just what the app calls; each event is written
 * to the Android log under the tag "AppEventsLogger".
 */
public final class AppEventsLogger {

    public static final Companion Companion = new Companion();

    private AppEventsLogger() {
    }

    public void logEvent(String eventName) {
        Log.i("AppEventsLogger", eventName);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        Log.i("AppEventsLogger", "purchase " + purchaseAmount + " " + currency.getCurrencyCode());
    }

    public static final class Companion {

        private Companion() {
        }

        public AppEventsLogger newLogger(Context context) {
            return new AppEventsLogger();
        }
    }
}
