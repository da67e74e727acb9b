/*
 * Keeps API tokens in the user database through the recent-station DAO and renews them over HTTP.
 * loadTokens posts the stored refresh token with the client id and maps the reply to an
 * AccessToken on the IO scheduler. On failure it hands the error to RestoreOnUnauthorized, which
 * reports every error. For an HTTP 401 that handler first runs getSession, whose success triggers
 * LogoutOnRestoreError and the shared static listener, and then re-emits the same error.
 * loadTokens itself stores nothing; saveAccessToken is the separate step that persists a renewed
 * token.
 */
package pl.torrevex.data.rest.repositories;

import app.data.api.AuthApi;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.links.EnvironmentProvider;
import app.links.Refreshable;

import app.model2.EditableApiTokens;

import pl.torrevex.data.database.UserDb;
import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.data.rest.model.RefreshTokenJson;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.ApiTokens;

import i7.ErrorReporting;

import retrofit2.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;

public final class RestoreTokenRepository implements AuthApi {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it is shared by every instance and read by LogoutOnRestoreError. It stays null
     * until Companion.setListener is called, and while null a forced logout refreshes nothing.
     */
    private static Refreshable listener;
    private final EnvironmentProvider appEnvironmentProvider;
    private final Scheduler ioScheduler;
    private final RefreshTokenApi restoreTokenApi;
    private final UserDb userDb;

    public RestoreTokenRepository(UserDb userDb, RefreshTokenApi restoreTokenApiService, EnvironmentProvider appEnvironmentProvider) {
        Intrinsics.checkNotNullParameter(userDb, "userDb");
        Intrinsics.checkNotNullParameter(restoreTokenApiService, "restoreTokenApiService");
        Intrinsics.checkNotNullParameter(appEnvironmentProvider, "appEnvironmentProvider");
        this.userDb = userDb;
        this.restoreTokenApi = restoreTokenApiService;
        this.appEnvironmentProvider = appEnvironmentProvider;
        // Captured once, so every loadTokens chain subscribes on RxJava's shared IO pool.
        Scheduler scheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(scheduler, "io(...)");
        this.ioScheduler = scheduler;
    }

    // Reports the failure; on 401 the stored session is ended before the error is passed on.
    final class RestoreOnUnauthorized extends Lambda implements Function1 {
        /**
         * Inner class, so handleError can call the enclosing repository's getSession. loadTokens
         * creates a new one per call and installs it through onErrorResumeNext.
         */
        RestoreOnUnauthorized() {
            super(1);
        }

        /**
         * Adapts the Kotlin function to RxJava's flatMap: it invokes the function on the session
         * value and casts the result to SingleSource.
         */
        private static final SingleSource toErrorSource(Function1 function, Object p0) {
            Intrinsics.checkNotNullParameter(function, "$tmp0");
            Intrinsics.checkNotNullParameter(p0, "p0");
            return (SingleSource) function.invoke(p0);
        }

        public final SingleSource handleError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            ErrorReporting.INSTANCE.logNetworkError(error);
            // Failures that are not HttpException carry no status code, so they take the plain
            // re-emit branch below.
            HttpException httpException = error instanceof HttpException ? (HttpException) error : null;
            // For example, a 400 or a 500 reply is only logged and returned unchanged; only
            // exactly 401 goes on to end the session.
            if (httpException == null || httpException.code() != 401) {
                return Single.error(error);
            }
            // On 401 the outer Single still fails with the same error, but only after getSession
            // succeeds. If getSession fails, its newer error replaces the original, and the logout
            // side effect does not run because it hangs on doOnSuccess.
            Single session = RestoreTokenRepository.this.getSession();
            final ErrorPropagator errorPropagator = new ErrorPropagator(error);
            return session.flatMap(new io.reactivex.functions.Function() {
                @Override
                public final Object apply(Object obj) {
                    return RestoreOnUnauthorized.toErrorSource(errorPropagator, obj);
                }
            });
        }

        @Override
        public Object invoke(Object obj) {
            return handleError((Throwable) obj);
        }
    }

    /**
     * These static helpers bridge Kotlin Function1 objects into RxJava's Function and Consumer.
     * Each one null-checks its argument and casts the function's result to the type the operator
     * expects.
     */
    private static final AccessToken toAccessToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (AccessToken) function.invoke(p0);
    }

    private static final SingleSource toFallbackSource(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    private final Single getSession() {
        // The row count only acts as a trigger: DismissedBannersLoader discards its value and then
        // reads the dismissed banners.
        Single<Integer> rowCount = this.userDb.getRecentStationDao().getRowCount();
        final DismissedBannersLoader bannersLoader = new DismissedBannersLoader();
        Single flatMap = rowCount.flatMap(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                return RestoreTokenRepository.toSessionSource(bannersLoader, obj);
            }
        });
        // Because this runs through doOnSuccess, the logout report and listener refresh happen
        // only when both database reads succeed, once per successful subscription.
        final LogoutOnRestoreError logoutOnRestoreError = LogoutOnRestoreError.INSTANCE;
        Single singleDoOnSuccess = flatMap.doOnSuccess(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object obj) {
                RestoreTokenRepository.consume(logoutOnRestoreError, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(singleDoOnSuccess, "doOnSuccess(...)");
        return singleDoOnSuccess;
    }

    final class DismissedBannersLoader extends Lambda implements Function1 {
        /**
         * Inner class, so it can reach the enclosing repository's userDb. Its argument is
         * null-checked and otherwise unused.
         */
        DismissedBannersLoader() {
            super(1);
        }

        public final SingleSource load(Integer it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return RestoreTokenRepository.this.userDb.getDismissedBannerDao().getDismissedBanners();
        }

        @Override
        public Object invoke(Object obj) {
            return load((Integer) obj);
        }
    }

    private static final SingleSource toSessionSource(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    /**
     * Drops the function's return value, because Consumer returns nothing.
     */
    private static final void consume(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(p0);
    }

    @Override
    public ApiTokens getApiTokens() {
        // Synchronous DAO read; when no tokens are stored the method returns null instead of
        // converting them.
        EditableApiTokens tokens = this.userDb.getRecentStationDao().getTokens();
        if (tokens != null) {
            return tokens.toApiTokens();
        }
        return null;
    }

    @Override
    public Completable saveTokens(ApiTokens apiTokens) {
        Intrinsics.checkNotNullParameter(apiTokens, "apiTokens");
        // Unlike saveAccessToken, the expiry is taken as an absolute timestamp and stored exactly
        // as given.
        return this.userDb.getRecentStationDao().saveTokens(new EditableApiTokens(apiTokens.getAccessToken(), apiTokens.getRefreshToken(), apiTokens.getExpiresTS()));
    }

    @Override
    public Single loadTokens() {
        // This is read when loadTokens is called, not when the Single is subscribed, so this DAO
        // access runs on the caller's thread rather than on ioScheduler.
        String refreshToken = this.userDb.getRecentStationDao().getRefreshToken();
        // With no stored refresh token, the request is still sent with an empty string rather than
        // failing locally.
        if (refreshToken == null) {
            refreshToken = "";
        }
        Single<AccessTokenJson> singleRefreshToken = this.restoreTokenApi.refreshToken(new RefreshTokenJson(refreshToken, "refresh_token", this.appEnvironmentProvider.getClientId()));
        final Function1 accessTokenMapper = AccessTokenMapper.INSTANCE;
        Single singleMap = singleRefreshToken.map(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                return RestoreTokenRepository.toAccessToken(accessTokenMapper, obj);
            }
        });
        // subscribeOn comes before onErrorResumeNext, so the HTTP call and the mapping run on the
        // IO pool. The fallback's database reads are subscribed on whichever thread delivers the
        // error.
        Single subscribeOn = singleMap.subscribeOn(this.ioScheduler);
        final RestoreOnUnauthorized restoreOnUnauthorized = new RestoreOnUnauthorized();
        Single singleOnErrorResumeNext = subscribeOn.onErrorResumeNext(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                return RestoreTokenRepository.toFallbackSource(restoreOnUnauthorized, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(singleOnErrorResumeNext, "onErrorResumeNext(...)");
        return singleOnErrorResumeNext;
    }

    @Override
    public Single clear() {
        // Maps any count, including zero, to true, so the result signals only that the count query
        // succeeded; a failed query fails the Single.
        Single rowCount = this.userDb.getRecentStationDao().getRowCount();
        final Function1 function = TrueMapper.INSTANCE;
        Single map = rowCount.map(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object obj) {
                return RestoreTokenRepository.toBoolean(function, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    private static final Boolean toBoolean(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) function.invoke(p0);
    }

    @Override
    public String getAccessToken() {
        return this.userDb.getRecentStationDao().getAccessToken();
    }

    @Override
    public Completable saveAccessToken(AccessToken accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        // Converts the relative expiresIn into an absolute epoch-millisecond expiry. With
        // expiresIn 3600 and the clock at T ms, the stored value is T + 3,600,000. The 1000L makes
        // the multiplication long.
        return this.userDb.getRecentStationDao().saveTokens(new EditableApiTokens(accessToken.getAccessToken(), accessToken.getRefreshToken(), Calendar.getInstance().getTimeInMillis() + (accessToken.getExpiresIn() * 1000L)));
    }

    public interface RefreshTokenApi {
        /**
         * Retrofit sends a POST with RefreshTokenJson serialized as the body. The leading slash
         * resolves the path from the root of the base URL's host.
         */
        @POST("/api/v2/main/oauth/token")
        Single<AccessTokenJson> refreshToken(@Body RefreshTokenJson refreshTokenJson);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Refreshable getListener() {
            return RestoreTokenRepository.listener;
        }

        /**
         * Replaces the one listener shared by all instances; passing null turns off the refresh on
         * forced logout.
         */
        public final void setListener(Refreshable refreshable) {
            RestoreTokenRepository.listener = refreshable;
        }
    }
}
