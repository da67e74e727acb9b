/*
 * Assigns the fragment's fragmentProvider and locationProvider fields, which its getters require
 * to be set before they are used.
 */
package app.stationsearch;

import app.ui.util.LocationProvider;

import ui.fragments.FragmentFactory;

public abstract class StationSearchFragmentInjector {
    public static void setFragmentProvider(StationSearchFragment instance, FragmentFactory v) {
        instance.fragmentProvider = v;
    }

    public static void setLocationProvider(StationSearchFragment instance, LocationProvider v) {
        instance.locationProvider = v;
    }
}
