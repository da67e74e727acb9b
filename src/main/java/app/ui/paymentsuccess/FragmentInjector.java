/*
 * Static setters that place the calendar intent builder and the fragment factory into a
 * PaymentSuccessFragment's public fields before its getters are used.
 */
package app.ui.paymentsuccess;

import ui.fragments.FragmentFactory;

import app.ui.CalendarEventIntentBuilder;

public abstract class FragmentInjector {

    public static void setCalendarManager(PaymentSuccessFragment instance, CalendarEventIntentBuilder calendarManager) {
        instance.calendarManager = calendarManager;
    }

    public static void setFragmentProvider(PaymentSuccessFragment instance, FragmentFactory fragmentProvider) {
        instance.fragmentProvider = fragmentProvider;
    }
}
