/*
 * Saves a provider token only when the user repository's getUserId Single emits true.
 * createObservable fetches that value and flat-maps it through a local mapper. That mapper either
 * calls saveProviderToken on the login repository with the stored token wrapped in
 * MainProviderToken, or completes at once. The two static accessors let the local mapper class
 * read this instance's private fields. The scheduling arguments go to the ObservableUseCase base.
 */
package app.domain.usecases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.api.LoginApi;
import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.ObservableUseCase;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;

import pl.torrevex.domain.model.MainProviderToken;

public final class RegisterProviderTokenUseCase extends ObservableUseCase {
    private final String token;
    private final LoginApi authorizationRepository;
    private final UserApi userRepository;

    public RegisterProviderTokenUseCase(
            String token,
            LoginApi authorizationRepository,
            UserApi userRepository,
            SingleProvider executionThread,
            SingleFactory postExecutionThread
    ) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(authorizationRepository, "authorizationRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.token = token;
        this.authorizationRepository = authorizationRepository;
        this.userRepository = userRepository;
    }

    /**
     * Adapter between the RxJava lambda and the Kotlin mapper. It rejects a null mapper or value,
     * then casts the mapper's result to CompletableSource.
     */
    private static final CompletableSource invokeMapper(Function1 mapper, Object value) {
        Intrinsics.checkNotNullParameter(mapper, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (CompletableSource) mapper.invoke(value);
    }

    @Override
    protected Completable createObservable() {
        // getUserId is called as soon as createObservable runs; its emitted value is only read
        // when the returned Completable is subscribed.
        Single userSingle = this.userRepository.getUserId();

        final class ProviderTokenMapper extends Lambda implements Function1 {
            ProviderTokenMapper() {
                super(1);
            }

            @Override
            public CompletableSource invoke(Object p0) {
                // The value is cast to Boolean, so a non-Boolean emission from getUserId throws
                // ClassCastException inside the chain.
                return toCompletable((Boolean) p0);
            }

            /**
             * Example: true leads to saveProviderToken(new MainProviderToken(token)), and the
             * Completable finishes when that save finishes. False returns Completable.complete()
             * without touching the login repository.
             */
            public final CompletableSource toCompletable(Boolean it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return it.booleanValue()
                        ? RegisterProviderTokenUseCase.getAuthorizationRepository(RegisterProviderTokenUseCase.this)
                        .saveProviderToken(new MainProviderToken(RegisterProviderTokenUseCase.getToken(RegisterProviderTokenUseCase.this)))
                        : Completable.complete();
            }
        }

        Function1 mapper = new ProviderTokenMapper();
        Completable
                completable = userSingle.flatMapCompletable(providerId -> {
            return (CompletableSource)invokeMapper(mapper, providerId);
        });
        Intrinsics.checkNotNullExpressionValue(completable, "flatMapCompletable(...)");
        return completable;
    }

    /**
     * Static accessors for the local ProviderTokenMapper class; each returns the outer instance's
     * field as stored.
     */
    public static final LoginApi getAuthorizationRepository(RegisterProviderTokenUseCase useCase) {
        return useCase.authorizationRepository;
    }

    public static final String getToken(RegisterProviderTokenUseCase useCase) {
        return useCase.token;
    }
}
