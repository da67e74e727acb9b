/*
 * Signs in or registers through a Google provider. Each method sends the provider data to
 * TorrevexService, converts the JSON token to an AccessToken, then records "Google" as the login
 * provider in the user database and emits that same token. The static helpers adapt Kotlin
 * Function1 objects to RxJava Function callbacks. Nothing is sent or stored until the returned
 * Single is subscribed, and only the database step has a fallback: a failing network call or
 * mapping still ends the Single with an error.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import pl.torrevex.data.database.UserDb;
import pl.torrevex.data.rest.model.ProviderAuthDataJson;
import pl.torrevex.domain.model.AccessToken;
import pl.torrevex.domain.model.ProviderAuthData;

import data.api.TorrevexService;

import app.data.api.ProviderAuthApi;

public final class LogoutRepositoryImpl implements ProviderAuthApi {

    /**
     * Remote API used by both provider methods.
     */
    private final TorrevexService logoutTorrevexApiService;
    /**
     * Gives access to app settings, where the login provider is written after each successful
     * call.
     */
    private final UserDb userDb;

    public LogoutRepositoryImpl(TorrevexService logoutTorrevexApiService, UserDb userDb) {
        Intrinsics.checkNotNullParameter(logoutTorrevexApiService, "logoutTorrevexApiService");
        Intrinsics.checkNotNullParameter(userDb, "userDb");
        this.logoutTorrevexApiService = logoutTorrevexApiService;
        this.userDb = userDb;
    }

    @Override
    public Single loginWithProvider(ProviderAuthData providerAuthData) {
        Intrinsics.checkNotNullParameter(providerAuthData, "providerAuthData");
        // Sign-in goes through signUpWithGoogleLogin; the domain data is wrapped in
        // ProviderAuthDataJson before sending.
        Single response = this.logoutTorrevexApiService.signUpWithGoogleLogin(new ProviderAuthDataJson(providerAuthData));
        final LoginTokenMapper loginTokenMapper = LoginTokenMapper.INSTANCE;
        // First step: converts the response JSON into an AccessToken with the shared
        // LoginTokenMapper.
        Single responseMapped = response.map(new Function() {
            public final Object apply(Object obj) {
                return LogoutRepositoryImpl.mapLoginToken(loginTokenMapper, obj);
            }
        });
        // Local class so it can reach the outer instance and call resolveGoogleToken; a new one is
        // created per call.
        final class LoginTokenResolver extends Lambda implements Function1 {
            public final SingleSource toSingle(AccessToken it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return LogoutRepositoryImpl.this.resolveGoogleToken(it);
            }

            @Override
            public Object invoke(Object obj) {
                return toSingle((AccessToken) obj);
            }

            LoginTokenResolver() {
                super(1);
            }
        }
        final Function1 resolveToken = new LoginTokenResolver();

        // flatMap waits for the settings write before emitting, so subscribers get the token only
        // after "Google" is stored or the write has failed.
        Single single = responseMapped.flatMap(new Function() {
            public final Object apply(Object obj) {
                return LogoutRepositoryImpl.flatMapLoginToken(resolveToken, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "flatMap(...)");
        return single;
    }

    @Override
    public Single registerWithProvider(ProviderAuthData providerAuthData) {
        Intrinsics.checkNotNullParameter(providerAuthData, "providerAuthData");
        // Registration uses signUpWithGoogle instead, but from here on follows the same steps as
        // loginWithProvider, with RegisterTokenMapper doing the conversion.
        Single response = this.logoutTorrevexApiService.signUpWithGoogle(new ProviderAuthDataJson(providerAuthData));
        final RegisterTokenMapper registerTokenMapper = RegisterTokenMapper.INSTANCE;
        Single responseMapped = response.map(new Function() {
            public final Object apply(Object obj) {
                return LogoutRepositoryImpl.mapRegisterToken(registerTokenMapper, obj);
            }
        });
        // Same role as LoginTokenResolver in loginWithProvider.
        final class RegisterTokenResolver extends Lambda implements Function1 {
            public final SingleSource toSingle(AccessToken it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return LogoutRepositoryImpl.this.resolveGoogleToken(it);
            }

            @Override
            public Object invoke(Object obj) {
                return toSingle((AccessToken) obj);
            }

            RegisterTokenResolver() {
                super(1);
            }
        }
        final Function1 resolveToken = new RegisterTokenResolver();
        Single single = responseMapped.flatMap(new Function() {
            public final Object apply(Object obj) {
                return LogoutRepositoryImpl.flatMapRegisterToken(resolveToken, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "flatMap(...)");
        return single;
    }

    // Errors of the local update are ignored; the token is passed on either way.
    private final Single resolveGoogleToken(AccessToken accessToken) {

       // toSingle turns the completion of setLoginProvider into a value: its Callable runs only
       // after the write succeeds and supplies the token.
       Single single = this.userDb.getAppSettingsDao().setLoginProvider("Google")
                .toSingle(new Callable() {
                    @Override
                    public Object call() {
                        return LogoutRepositoryImpl.passThrough(accessToken);
                    }
                })
                .onErrorReturn(new Function() {
                    // Receives the write error and hands it to tokenOnError, which discards it.
                    @Override
                    public Object apply(Object obj) {
                        Throwable th = (Throwable) obj;
                        return tokenOnError(accessToken, th);
                    }
                });

        Intrinsics.checkNotNullExpressionValue(single, "onErrorReturn(...)");
        return single;
    }

    /**
     * Fallback value: returns the captured token whatever the Throwable is.
     */
    private static final AccessToken tokenOnError(AccessToken $accessToken, Throwable it) {
        Intrinsics.checkNotNullParameter($accessToken, "$accessToken");
        Intrinsics.checkNotNullParameter(it, "it");
        return $accessToken;
    }

    /**
     * Bridge from RxJava flatMap to the Kotlin resolver; the Object argument must be an
     * AccessToken, or the resolver's cast fails.
     */
    private static final SingleSource flatMapLoginToken(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Bridge for map: runs the mapper on the raw response and casts the result to AccessToken; a
     * response that is not an AccessTokenJson fails in the mapper's cast.
     */
    private static final AccessToken mapLoginToken(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (AccessToken) tmp0.invoke(p0);
    }

    /**
     * Same bridge as flatMapLoginToken, used by registerWithProvider.
     */
    private static final SingleSource flatMapRegisterToken(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (SingleSource) tmp0.invoke(p0);
    }

    /**
     * Same bridge as mapLoginToken, used by registerWithProvider.
     */
    private static final AccessToken mapRegisterToken(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (AccessToken) tmp0.invoke(p0);
    }

    /**
     * Callable result for a successful write; returns the token unchanged.
     */
    private static final AccessToken passThrough(AccessToken $accessToken) {
        Intrinsics.checkNotNullParameter($accessToken, "$accessToken");
        return $accessToken;
    }
}
