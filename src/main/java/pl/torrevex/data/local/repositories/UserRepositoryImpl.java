/*
 * Implements UserApi by delegating to two DAOs of UserDb: the app-settings DAO for language,
 * profile, settings, birth date and preference reads, and the dismissed-banner DAO for the stored
 * user record. Most methods forward directly. refreshUser falls back to storing a default
 * SearchQuery when the refresh fails and swallows any error that remains. getUserCards runs
 * refreshUser first, then loads the stored user, maps it with UserMapper and sets its login method
 * through LoginMethodLoader.
 */
package pl.torrevex.data.local.repositories;

import app.data.api.UserApi;
import kotlin.jvm.functions.Function1;
import app.model2.EditableUser;
import app.model2.SearchQuery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import i7.ErrorReporting;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Calendar;

import pl.torrevex.data.database.UserDb;
import pl.torrevex.domain.model.User;

public final class UserRepositoryImpl implements UserApi {
    private final UserDb userDb;

    public UserRepositoryImpl(UserDb userDb) {
        Intrinsics.checkNotNullParameter(userDb, "userDb");
        this.userDb = userDb;
    }

    @Override
    public Completable getUserByEmail(String lang) {
        // The string is handed to saveLanguage unchanged.
        Intrinsics.checkNotNullParameter(lang, "lang");
        return this.userDb.getAppSettingsDao().saveLanguage(lang);
    }

    @Override
    public Single getUserProfile() {
        return this.userDb.getAppSettingsDao().getUserProfile();
    }

    @Override
    public Single loadUserSettings() {
        return this.userDb.getAppSettingsDao().loadUserSettings();
    }

    @Override
    public Completable logout() {
        return this.userDb.getAppSettingsDao().logout();
    }

    @Override
    public Completable updateBirthDate(Calendar date) {
        Intrinsics.checkNotNullParameter(date, "date");
        return this.userDb.getAppSettingsDao().updateBirthDate(date);
    }

    @Override
    public Completable deleteAccount() {
        // ignoreElement drops clearAll's result value, so callers see only completion or an error.
        Completable ignoreElement = this.userDb.getDismissedBannerDao().clearAll().ignoreElement();
        Intrinsics.checkNotNullExpressionValue(ignoreElement, "ignoreElement(...)");
        return ignoreElement;
    }

    @Override
    public Completable refreshUser() {
        // onErrorResumeNext replaces only a failure of this Single with the fallback, and
        // ignoreElement discards the value. The final onErrorComplete also hides a failing
        // fallback, so the returned Completable never signals an error.
        Single loadUserSettings = this.userDb.getAppSettingsDao().refreshUser();
        final RefreshFallback refreshFallback = new RefreshFallback();
        Completable onErrorComplete = loadUserSettings.onErrorResumeNext(obj -> invokeOnErrorResume(refreshFallback, obj))
                .ignoreElement().onErrorComplete();
        Intrinsics.checkNotNullExpressionValue(onErrorComplete, "onErrorComplete(...)");
        return onErrorComplete;
    }

    /* Fallback for a failed refresh: stores a default entry and maps its result to 0. */
    final class RefreshFallback extends Lambda implements Function1 {

        RefreshFallback() {
            super(1);
        }

        public final SingleSource apply(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Stores a new SearchQuery and maps the returned Long to Integer 0 through
            // ZeroIdMapper. refreshUser then discards that value with ignoreElement.
            Single userIdByQuery = UserRepositoryImpl.this.getUserDb().getAppSettingsDao().getUserIdByQuery(new SearchQuery());
            final Function1 zeroIdMapper = ZeroIdMapper.INSTANCE;
            return userIdByQuery.map(obj -> invokeMapToInteger(zeroIdMapper, obj));
        }

        @Override
        public Object invoke(Object obj) {
            return apply((Throwable) obj);
        }

        private static final Integer invokeMapToInteger(Function1 function1, Object obj) {
            Intrinsics.checkNotNullParameter(function1, "$tmp0");
            Intrinsics.checkNotNullParameter(obj, "p0");
            return (Integer) function1.invoke(obj);
        }
    }

    private static final SingleSource invokeOnErrorResume(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    @Override
    public Completable saveUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // The error-reporting singleton is updated as soon as this method is called, even if the
        // returned insert later fails or is never subscribed.
        ErrorReporting.INSTANCE.setUser(user);
        // The domain User is wrapped in a new EditableUser record for storage.
        return this.userDb.getDismissedBannerDao().insert(new EditableUser(user));
    }

    @Override
    public Single getUserCards() {
        // andThen subscribes to the stored-user read only after the refresh completes. Because
        // refreshUser swallows its own errors, a failed refresh never blocks this load.
        Completable refreshUser = refreshUser();
        Single all = this.userDb.getDismissedBannerDao().getAll();
        final UserMapper userMapper = UserMapper.INSTANCE;
        Single andThen = refreshUser.andThen(all.map(obj -> invokeMapToUser(userMapper, obj)));
        final LoginMethodLoader loginMethodLoader = new LoginMethodLoader();
        // Each loaded user goes to LoginMethodLoader, which may change the login method on that
        // same object before emitting it.
        Single flatMap = andThen.flatMap(obj -> invokeFlatMap(loginMethodLoader, obj));
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    /* Adds the stored login method to the user; on failure the user is returned unchanged. */
    final class LoginMethodLoader extends Lambda implements Function1 {

        LoginMethodLoader() {
            super(1);
        }

        public final SingleSource apply(final User user) {
            Intrinsics.checkNotNullParameter(user, "user");
            // On success, LoginMethodApplier sets the preference string on this same User and
            // returns it. A failed read falls through to the handler below, which returns the user
            // as loaded.
            Single userPreferences = UserRepositoryImpl.this.getUserDb().getAppSettingsDao().getUserPreferences();
            final LoginMethodApplier loginMethodApplier = new LoginMethodApplier(user);
            return userPreferences.map(obj -> invokeApplyLoginMethod(loginMethodApplier, obj))
                    .onErrorReturn(obj -> keepUserOnErrorHandler(user, (Throwable) obj));
        }

        @Override
        public Object invoke(Object obj) {
            return apply((User) obj);
        }

        private static final User invokeApplyLoginMethod(Function1 function1, Object obj) {
            Intrinsics.checkNotNullParameter(function1, "$tmp0");
            Intrinsics.checkNotNullParameter(obj, "p0");
            return (User) function1.invoke(obj);
        }

        private static final User keepUserOnErrorHandler(User user, Throwable th) {
            Intrinsics.checkNotNullParameter(user, "$user");
            Intrinsics.checkNotNullParameter(th, "it");
            return user;
        }
    }

    private static final User invokeMapToUser(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (User) function1.invoke(obj);
    }

    private static final SingleSource invokeFlatMap(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        Intrinsics.checkNotNullParameter(obj, "p0");
        return (SingleSource) function1.invoke(obj);
    }

    @Override
    public Single getUserPreferences() {
        Single userCards = this.userDb.getAppSettingsDao().getUserCards();
        Single onErrorReturn = userCards.onErrorReturn(obj -> UserRepositoryImpl.defaultCalendarOnErrorHandler((Throwable) obj));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "onErrorReturn(...)");
        return onErrorReturn;
    }

    /* On error, returns a calendar set to the epoch. */
    private static final Calendar defaultCalendarOnErrorHandler(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // getInstance uses the default locale and time zone. Only the instant is reset, so
        // calendar fields such as hour still depend on that zone.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(0L);
        return instance;
    }

    @Override
    public Single getUserId() {
        // The id comes from the dismissed-banner DAO, not the settings DAO, and no error handler
        // is added here.
        return this.userDb.getDismissedBannerDao().getUserId();
    }

    /**
     * Exposed for the inner RefreshFallback and LoginMethodLoader classes.
     */
    public final UserDb getUserDb() {
        return this.userDb;
    }
}
