/*
 * Declares one parameterless RxJava Single call that fetches announcements.
 */
package app.data.api;

import io.reactivex.Single;

public interface AnnouncementsApi {
   Single getAnnouncements();
}
