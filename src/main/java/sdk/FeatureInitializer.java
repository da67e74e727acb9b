/*
 * Loads feature rules once in the background and, on each resumed activity, starts activity
 * tracking when rules exist. initialize posts the work to the SDK executor; the background task
 * fetches a stored token, hands its string to FeatureRule.updateRules, then sets the flag that
 * onActivityResumed checks. Each method except the constructor first asks CrashShield whether this
 * class or instance is marked as crashing and returns early if so. Throwables not caught otherwise
 * go to CrashShield.handleThrowable instead of propagating.
 */
package sdk;

import android.app.Activity;
import android.content.Context;

import common.Features;
import common.Logger;
import common.Token;
import common.TokenStore;

import config.SdkSettings;

import crashshield.CrashShield;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureInitializer {

    public static final FeatureInitializer INSTANCE = new FeatureInitializer();
    private static final String TAG = FeatureInitializer.class.getCanonicalName();
    /**
     * Set only by the background task, so activities resumed before it finishes start no tracking.
     */
    private static boolean initialized;

    private FeatureInitializer() {
    }

    public static final void initialize() {
        if (CrashShield.isObjectCrashing(FeatureInitializer.class)) {
            return;
        }
        try {
            try {
                SdkSettings.getExecutor().execute(() -> initializeOnBackground());
            } catch (Exception e) {
                Logger logger = Logger.INSTANCE;
                Logger.logError(TAG, e);
            }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, FeatureInitializer.class);
        }
    }

    private static final void initializeOnBackground() {
        if (CrashShield.isObjectCrashing(FeatureInitializer.class)) {
            return;
        }
        try {
            Context applicationContext = SdkSettings.getApplicationContext();
            Features features = Features.INSTANCE;
            // Rules load, and the flag is set, only when isEnabled returns false for the
            // application context.
            if (!features.isEnabled(applicationContext)) {
                INSTANCE.loadRules();
                // Set even when loadRules finds no token and returns early; an empty rule set then
                // still keeps onActivityResumed from tracking.
                initialized = true;
            }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, FeatureInitializer.class);
        }
    }

    public static final void onActivityResumed(Activity activity) {
        if (CrashShield.isObjectCrashing(FeatureInitializer.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            try {
                // Checks a snapshot of the rules; any Exception from this check or from starting
                // tracking is swallowed here.
                if (initialized && !FeatureRule.Companion.getRulesCopy().isEmpty()) {
                    ActivityObserver.Companion.startTracking(activity);
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, FeatureInitializer.class);
        }
    }

    private void loadRules() {
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            TokenStore tokenStore = TokenStore.INSTANCE;
            // A missing token, or a token whose string is null, leaves the current rules
            // untouched.
            Token loadedToken = TokenStore.loadToken(SdkSettings.getApplicationId(), false);
            if (loadedToken == null) {
                return;
            }
            String token = loadedToken.getToken();
            if (token == null) {
                return;
            }
            FeatureRule.Companion.updateRules(token);
        } catch (Throwable throwable) {
            CrashShield.handleThrowable(throwable, this);
        }
    }
}
