/*
 * Declares RxJava Single lookups for timetables by id, name or code, plus timetable types and
 * settings.
 */
package app.data.api;

import io.reactivex.Single;

public interface TimetableSettingsApi {
   Single getTimetable(long id);

   Single getTimetableTypes();

   Single getTimetableSettings();

   Single getTimetableByName(String name);

   Single getTimetableByCode(String code);
}
