package app.catalog;

import app.model2.SearchQuery;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;

/**
 * Getters fail with EmptyResultSetException when no row exists. Setters do nothing until the
 * returned Completable is subscribed.
 */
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
}
