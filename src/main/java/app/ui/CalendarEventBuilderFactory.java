package app.ui;

import X3.c_2;

public abstract class CalendarEventBuilderFactory implements c_2 {
    /**
     * Returns a builder without a context; call CalendarEventBuilderInjector.injectContext before
     * use.
     */
    public static CalendarEventIntentBuilder create() {
        return new CalendarEventIntentBuilder();
    }
}
