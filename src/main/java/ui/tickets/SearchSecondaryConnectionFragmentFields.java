/*
 * Static setters that write the public fields of SearchSecondaryConnectionFragment.
 * fragmentProvider must be set before anything calls getFragmentFactory on that fragment.
 */
package ui.tickets;

import app.ui.CalendarEventIntentBuilder;
import ui.fragments.FragmentFactory;

public abstract class SearchSecondaryConnectionFragmentFields {

    public static void setNavigator(SearchSecondaryConnectionFragment instance, CalendarEventIntentBuilder fragments) {
        instance.navigator = fragments;
    }

    public static void setFragmentProvider(SearchSecondaryConnectionFragment instance, FragmentFactory fragments) {
        instance.fragmentProvider = fragments;
    }
}
