/*
 * Turns login, registration and Facebook requests into REST calls and the replies into domain
 * AccessTokens. Each token-returning method takes the same path: the service's Single of
 * AccessTokenJson is mapped to an AccessToken by a mapper object, then flatMapped into
 * cacheAccessToken, which records the provider name in the app settings and passes the token on.
 * The static helpers adapt Kotlin Function1 objects to RxJava Function and Callable. Firebase
 * token updates and deletes skip that path and return true or complete once the service call
 * completes.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import pl.torrevex.data.database.UserDb;
import pl.torrevex.data.rest.model.AccessTokenJson;
import pl.torrevex.data.rest.model.FacebookLoginUserJson;
import pl.torrevex.data.rest.model.LoginUserJson;
import pl.torrevex.data.rest.model.MainProviderTokenJson;
import pl.torrevex.data.rest.model.RegisterUserJson;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.FacebookLoginUser;
import pl.torrevex.domain.model.LoginUser;
import pl.torrevex.domain.model.MainProviderToken;
import pl.torrevex.domain.model.RegisterUser;

import app.data.api.LoginApi;
import data.api.TorrevexService;

/**
 * Implements LoginApi over two TorrevexService instances. Login, registration and Facebook calls
 * go through logoutApiService, and Firebase token calls go through apiService. Both parameters
 * have the same type, so swapping them at a call site still compiles.
 */
public final class AuthorizationRepositoryImpl implements LoginApi {
    /**
     * Used only by the Firebase token calls, getLoginToken and saveProviderToken.
     */
    private final TorrevexService apiService;
    /**
     * Used by login, register, loginWithFacebook and registerWithFacebook.
     */
    private final TorrevexService logoutApiService;
    /**
     * Read only through getAppSettingsDao, to record which provider the last login used.
     */
    private final UserDb userDb;

    public AuthorizationRepositoryImpl(TorrevexService apiService, TorrevexService logoutApiService, UserDb userDb) {
        // A null argument throws here at construction, not later inside an Rx chain.
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(logoutApiService, "logoutApiService");
        Intrinsics.checkNotNullParameter(userDb, "userDb");
        this.apiService = apiService;
        this.logoutApiService = logoutApiService;
        this.userDb = userDb;
    }

    /**
     * Value for the path where the provider save completes: the token comes back unchanged.
     */
    private static final AccessToken returnAccessToken(AccessToken accessToken) {
        // The name checked is the captured variable, so a failure names the token the Callable
        // closed over.
        Intrinsics.checkNotNullParameter(accessToken, "$accessToken");
        return accessToken;
    }

    /**
     * Value for the path where the provider save fails. The error is dropped and the same token is
     * returned, so a storage failure never fails a login.
     */
    private static final AccessToken returnAccessTokenOnError(AccessToken accessToken, Throwable it) {
        Intrinsics.checkNotNullParameter(accessToken, "$accessToken");
        Intrinsics.checkNotNullParameter(it, "it");
        return accessToken;
    }

    // Stores the login provider; the token is passed on even if storing fails.
    private final Single<AccessToken> cacheAccessToken(final AccessToken accessToken, final String provider) {
        // The DAO call runs when cacheAccessToken is invoked, which is inside flatMap, so a failed
        // login or a failed mapping never writes a provider.
        Completable saveLoginProvider = this.userDb.getAppSettingsDao().saveLoginProvider(provider);
        // The token is emitted only after saveLoginProvider has completed or failed, so anything
        // downstream runs after the provider write was attempted.
        Single<AccessToken> onErrorReturn = saveLoginProvider.toSingle(new Callable() {
            @Override
            public final Object call() {
                return AuthorizationRepositoryImpl.returnAccessToken(accessToken);
            }
        }).onErrorReturn(new Function() {
            @Override
            public final Object apply(Object obj) {
                return AuthorizationRepositoryImpl.returnAccessTokenOnError(accessToken, (Throwable) obj);
            }
        });
        // The chain ends in onErrorReturn, so its only error can come from the returned Callable
        // or Function itself, not from the provider save.
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "onErrorReturn(...)");
        return onErrorReturn;
    }

    /**
     * Bridges a Kotlin Function1 to an RxJava Function. The cast assumes the mapper returns an
     * AccessToken, or a ClassCastException fails the Single.
     */
    private static final AccessToken mapLoginAccessToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (AccessToken) function.invoke(p0);
    }

    /**
     * Same bridge as mapLoginAccessToken but for flatMap; the step must return a SingleSource or
     * the cast throws and the Single fails.
     */
    private static final SingleSource flatMapLoginAccessToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    @Override
    public Single<AccessToken> login(LoginUser loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        Single<AccessTokenJson> login = this.logoutApiService.login(new LoginUserJson(loginData));
        Function1 mapper = LoginTokenMapper.instance;
        Single<AccessToken> map = login.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return AuthorizationRepositoryImpl.mapLoginAccessToken(mapper, obj);
            }
        });
        // An inner class, so the step can reach cacheAccessToken on this repository instance.
        final class TorrevexLoginStep extends Lambda implements Function1 {
            /**
             * Function1 is untyped here, so the argument is cast; map has already produced an
             * AccessToken.
             */
            @Override
            public Object invoke(Object p1) {
                return step((AccessToken) p1);
            }

            TorrevexLoginStep() {
                // The argument is the arity Kotlin's Lambda base class records: one parameter.
                super(1);
            }

            public final SingleSource<AccessToken> step(AccessToken it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return AuthorizationRepositoryImpl.this.cacheAccessToken(it, "TORREVEX");
            }
        }
        // Created once per login call; it holds the enclosing repository so the step can reach
        // cacheAccessToken.
        Function1 loginStep = new TorrevexLoginStep();
        Single<AccessToken> flatMap = map.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                return AuthorizationRepositoryImpl.flatMapLoginAccessToken(loginStep, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    @Override
    public Single<Boolean> getLoginToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        Single<Boolean> toSingle = this.apiService.deleteFirebaseToken(token).toSingle(new Callable() {
            @Override
            public final Object call() {
                return AuthorizationRepositoryImpl.alwaysTrue();
            }
        });
        Intrinsics.checkNotNullExpressionValue(toSingle, "toSingle(...)");
        return toSingle;
    }

    @Override
    public Completable saveProviderToken(MainProviderToken token) {
        Intrinsics.checkNotNullParameter(token, "token");
        // The service Completable is returned as it is: no mapping, no provider record and no
        // error handling here.
        return this.apiService.updateFirebaseToken(new MainProviderTokenJson(token));
    }

    /**
     * Value for getLoginToken's completion.
     */
    private static final Boolean alwaysTrue() {
        return true;
    }

    /**
     * Used by registerWithFacebook, with SocialTokenMapper as the function.
     */
    private static final AccessToken mapFacebookAccessToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (AccessToken) function.invoke(p0);
    }

    private static final SingleSource flatMapFacebookAccessToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    /**
     * Value for register's completion.
     */
    private static final Boolean alwaysTrueOnRegister() {
        return true;
    }

    @Override
    public Single<Boolean> register(RegisterUser registerUser) {
        Intrinsics.checkNotNullParameter(registerUser, "registerUser");
        Single<Boolean> toSingle = this.logoutApiService.registerUser(new RegisterUserJson(registerUser)).toSingle(new Callable() {
            @Override
            public final Object call() {
                return AuthorizationRepositoryImpl.alwaysTrueOnRegister();
            }
        });
        Intrinsics.checkNotNullExpressionValue(toSingle, "toSingle(...)");
        return toSingle;
    }

    /**
     * Used by loginWithFacebook, with FacebookTokenMapper as the function.
     */
    private static final AccessToken mapFacebookLoginAccessToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (AccessToken) function.invoke(p0);
    }

    private static final SingleSource flatMapFacebookLoginAccessToken(Function1 function, Object p0) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) function.invoke(p0);
    }

    @Override
    public Single<AccessToken> loginWithFacebook(FacebookLoginUser loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        Single<AccessTokenJson> signUpWithFacebook = this.logoutApiService.signUpWithFacebook(new FacebookLoginUserJson(loginData));
        Function1 mapper = FacebookTokenMapper.instance;
        Single<AccessToken> map = signUpWithFacebook.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return AuthorizationRepositoryImpl.mapFacebookLoginAccessToken(mapper, obj);
            }
        });
        final class FacebookLoginStep extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                return step((AccessToken) p1);
            }

            FacebookLoginStep() {
                super(1);
            }

            public final SingleSource<AccessToken> step(AccessToken it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return AuthorizationRepositoryImpl.this.cacheAccessToken(it, "Facebook");
            }
        }
        Function1 loginStep = new FacebookLoginStep();
        Single<AccessToken> flatMap = map.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                return AuthorizationRepositoryImpl.flatMapFacebookLoginAccessToken(loginStep, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }

    @Override
    public Single<AccessToken> registerWithFacebook(FacebookLoginUser loginData) {
        Intrinsics.checkNotNullParameter(loginData, "loginData");
        Single<AccessTokenJson> loginWithFacebook = this.logoutApiService.loginWithFacebook(new FacebookLoginUserJson(loginData));
        Function1 mapper = SocialTokenMapper.instance;
        Single<AccessToken> map = loginWithFacebook.map(new Function() {
            @Override
            public final Object apply(Object obj) {
                return AuthorizationRepositoryImpl.mapFacebookAccessToken(mapper, obj);
            }
        });
        final class FacebookSignUpStep extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                return step((AccessToken) p1);
            }

            FacebookSignUpStep() {
                super(1);
            }

            public final SingleSource<AccessToken> step(AccessToken it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return AuthorizationRepositoryImpl.this.cacheAccessToken(it, "Facebook");
            }
        }
        // A separate step class from FacebookLoginStep, though both call cacheAccessToken with the
        // same provider string.
        Function1 signUpStep = new FacebookSignUpStep();
        Single<AccessToken> flatMap = map.flatMap(new Function() {
            @Override
            public final Object apply(Object obj) {
                return AuthorizationRepositoryImpl.flatMapFacebookAccessToken(signUpStep, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(flatMap, "flatMap(...)");
        return flatMap;
    }
}
