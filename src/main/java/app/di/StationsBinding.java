/*
 * Static helper that has a StationsModule build a TimePickerPresenter from SearchParams and throws
 * NullPointerException if null comes back.
 */
package app.di;

import app.search.SearchParams;
import app.timepicker.TimePickerPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StationsBinding implements Factory {
    public static TimePickerPresenter provideStations(StationsModule stationsModule, SearchParams searchParams) {
        return (TimePickerPresenter) Preconditions.checkNotNullFromProvides(stationsModule.provideStationsService(searchParams));
    }
}
