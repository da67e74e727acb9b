/*
 * Single-method listener handed an AnalyticsEvent through its onSuccess call.
 */
package callbacks;

import app.analytics.AnalyticsEvent;

public interface SuccessCallback {
    void onSuccess(AnalyticsEvent analyticsEvent);
}
