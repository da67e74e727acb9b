/*
 * Dagger factory whose static create returns a new intent builder whose context is not yet
 * injected.
 */
package app.ui;

import dagger.internal.Factory;

public abstract class CalendarEventBuilderFactory implements Factory {
    public static CalendarEventIntentBuilder create() {
        return new CalendarEventIntentBuilder();
    }
}
