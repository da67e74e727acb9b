/*
 * Logs in-app purchases to the analytics pipeline once the billing connection is up. initialize
 * looks for the billing library's Purchase class, gets the shared BillingClientWrapper, and when
 * the connection flag is set it queries either purchase history or current purchases for "inapp"
 * products. The query callback then flushes the collected details. Each entry point first checks
 * CrashGuard.isCrashing and hands any Throwable to CrashGuard.handleThrowable, so failures here
 * are contained.
 */
package app.iap;

import android.content.Context;
import crash.CrashGuard;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseEventLogger {

    public static final PurchaseEventLogger INSTANCE = new PurchaseEventLogger();

    private PurchaseEventLogger() {
    }

    /**
     * Completion callback for the purchase-history query; flushes the details that query gathered.
     */
    private static final void flushOnStart() {
        if (CrashGuard.isCrashing(PurchaseEventLogger.class)) {
            return;
        }
        try {
            INSTANCE.flushEvents();
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, PurchaseEventLogger.class);
        }
    }

    /**
     * Completion callback for the current-purchases query; does the same flush as flushOnStart.
     */
    private static final void flushOnStop() {
        if (CrashGuard.isCrashing(PurchaseEventLogger.class)) {
            return;
        }
        try {
            INSTANCE.flushEvents();
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, PurchaseEventLogger.class);
        }
    }

    /**
     * Sends the collected purchase details, with the product details needed to describe them, to
     * PurchaseLoggerManager.
     */
    private final void flushEvents() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
            PurchaseLoggerManager.logPurchases(companion.getPurchaseDetails(), companion.getProductDetails());
            // Clearing after logging keeps the next flush from reporting the same purchases again.
            companion.getPurchaseDetails().clear();
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, this);
        }
    }

    public static final void initialize(Context context) {
        if (CrashGuard.isCrashing(PurchaseEventLogger.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Without the billing library on the classpath there is nothing to query, so the
            // method returns quietly.
            if (ReflectionUtils.findClass("com.android.billingclient.api.Purchase") == null) {
                return;
            }
            BillingClientWrapper.Companion companion = BillingClientWrapper.Companion;
            BillingClientWrapper purchaseLoggingManager = companion.getInstance(context);
            if (purchaseLoggingManager == null) {
                return;
            }
            // Queries start only while the shared connection flag is true; otherwise this call
            // does nothing.
            if (companion.getConnectionState().get()) {
                if (PurchaseLoggerManager.shouldQueryHistory()) {
                    purchaseLoggingManager.queryPurchaseHistory("inapp", () -> flushOnStart());
                } else {
                    purchaseLoggingManager.queryPurchases("inapp", () -> flushOnStop());
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, PurchaseEventLogger.class);
        }
    }
}
