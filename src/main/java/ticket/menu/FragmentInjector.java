/*
 * Sets the calendar intent builder and fragment factory on a TicketMenuFragment; both must be set
 * before the fragment's getters are used, or those getters throw.
 */
package ticket.menu;

import app.ui.CalendarEventIntentBuilder;

import ui.fragments.FragmentFactory;

public abstract class FragmentInjector {
        public static void setCalendarManager(TicketMenuFragment injectingFragment, CalendarEventIntentBuilder calendarEventIntentBuilder) {
            injectingFragment.calendarManager = calendarEventIntentBuilder;
        }

        public static void setFragmentProvider(TicketMenuFragment injectingFragment, FragmentFactory fragmentFactory2) {
            injectingFragment.fragmentProvider = fragmentFactory2;
        }
    }
