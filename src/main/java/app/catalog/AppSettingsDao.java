/*
 * Declares reactive reads and writes of the settings row (language, login method, launch counter,
 * last sync date) plus an insert of a SearchQuery. It adds default methods that forward to them
 * under other names. Each default is a one-line delegation, so it behaves exactly like its target.
 */
package app.catalog;

import app.model2.SearchQuery;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;

public interface AppSettingsDao {
    Completable setDictionariesLanguage(String p1);

    Single<Boolean> isFirstLaunch();

    Single<String> getDictionariesLanguage();

    Completable incrementLaunchCounter();

    Single<String> getLoginMethod();

    Completable setLoginMethod(String p1);

    Single<Long> insert(SearchQuery p1);

    Completable setLastSyncDate(Calendar p1);

    Single<Calendar> getLastSyncDate();

    Single<Integer> getLaunchCounter();

    // The names the local user repository calls.
    default Completable saveLanguage(String language) {
        return setDictionariesLanguage(language);
    }

    default Single<Boolean> getUserProfile() {
        return isFirstLaunch();
    }

    default Single<String> loadUserSettings() {
        return getDictionariesLanguage();
    }

    /**
     * logout only increments the launch counter and changes nothing else.
     */
    default Completable logout() {
        return incrementLaunchCounter();
    }

    default Completable updateBirthDate(Calendar date) {
        return setLastSyncDate(date);
    }

    default Single<Integer> refreshUser() {
        return getLaunchCounter();
    }

    /**
     * Inserts the query and emits the row id that the insert returns.
     */
    default Single<Long> getUserIdByQuery(SearchQuery query) {
        return insert(query);
    }

    default Single<String> getUserPreferences() {
        return getLoginMethod();
    }

    default Single<Calendar> getUserCards() {
        return getLastSyncDate();
    }

    /**
     * saveLoginProvider and setLoginProvider both forward to the same setLoginMethod call.
     */
    default Completable saveLoginProvider(String method) {
        return setLoginMethod(method);
    }

    default Completable setLoginProvider(String method) {
        return setLoginMethod(method);
    }
}
