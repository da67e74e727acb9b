/*
 * Declares one RxJava Single call for a station's timetable on a date String, filtered by
 * TimetableTypes.
 */
package app.data.api;

import io.reactivex.Single;

import pl.torrevex.domain.model.TimetableTypes;

public interface TimetableApi {
   Single getTimetableByType(long stationId, String date, TimetableTypes type);
}
