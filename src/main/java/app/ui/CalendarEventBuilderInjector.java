/*
 * Sets the builder's context, which must happen before the builder reads its context.
 */
package app.ui;

import android.content.Context;

public abstract class CalendarEventBuilderInjector {
    public static void injectContext(CalendarEventIntentBuilder instance, Context context) {
        instance.context = context;
    }
}
