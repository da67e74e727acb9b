/*
 * Builds a new TimePickerPresenter around the given SearchParams on each call; a null argument
 * throws an exception naming stationsChangesMediator.
 */
package app.di;

import app.search.SearchParams;
import app.timepicker.TimePickerPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class StationsModule {
    public final TimePickerPresenter provideStationsService(SearchParams stationsChangesMediator) {
        Intrinsics.checkNotNullParameter(stationsChangesMediator, "stationsChangesMediator");
        return new TimePickerPresenter(stationsChangesMediator);
    }
}
