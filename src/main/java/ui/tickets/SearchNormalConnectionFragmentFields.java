/*
 * Static setters that assign the two public fields of SearchNormalConnectionFragment.
 * fragmentProvider must be set before the fragment calls getFragmentFactory.
 */
package ui.tickets;

import app.ui.CalendarEventIntentBuilder;
import ui.fragments.FragmentFactory;

public abstract class SearchNormalConnectionFragmentFields {

    public static void setNavigator(SearchNormalConnectionFragment instance, CalendarEventIntentBuilder fragments) {
        instance.navigator = fragments;
    }

    public static void setFragmentProvider(SearchNormalConnectionFragment instance, FragmentFactory fragments) {
        instance.fragmentProvider = fragments;
    }
}
