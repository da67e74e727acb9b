/*
 * Static setters that assign BookingFragment's two injected fields, calendarManager and
 * fragmentProvider, each directly from its argument.
 */
package app.booking;

import ui.fragments.FragmentFactory;

import app.ui.CalendarEventIntentBuilder;

public abstract class BookingFragmentInjector {
  public static void setCalendarManager(final BookingFragment target,
      final CalendarEventIntentBuilder someArgument) {
    target.calendarManager = someArgument;
  }

  public static void setFragmentProvider(final BookingFragment target,
      final FragmentFactory someArgument) {
    target.fragmentProvider = someArgument;
  }
}
