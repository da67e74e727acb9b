/*
 * Wraps the user endpoints of TorrevexService as RxJava Singles. Each public method calls one
 * endpoint and adds a map step that runs a mapper through a static bridge, which checks for null
 * and casts the result. The two list methods also add onErrorReturn, so they emit an empty list on
 * failure, while the other three pass errors on to subscribers. Requests are sent only when the
 * returned Single is subscribed.
 */
package pl.torrevex.data.rest.repositories;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import pl.torrevex.data.rest.model.UpdateUserJson;
import pl.torrevex.domain.model.UpdateUser;
import pl.torrevex.domain.model.User;

import data.api.TorrevexService;

import kotlin.collections.CollectionsKt;

import app.data.api.UserUpdateApi;

/**
 * Implements UserUpdateApi by calling TorrevexService and converting each response to a domain
 * value through the shared stateless mapper singletons.
 */
public final class UserRepositoryImpl implements UserUpdateApi {

    private final TorrevexService torrevexApiService;

    public UserRepositoryImpl(TorrevexService torrevexApiService) {
        Intrinsics.checkNotNullParameter(torrevexApiService, "torrevexApiService");
        this.torrevexApiService = torrevexApiService;
    }

    @Override
    public Single updateUser(UpdateUser updateUser) {
        Intrinsics.checkNotNullParameter(updateUser, "updateUser");
        // Any successful response becomes true whatever its body holds; a failure reaches the
        // subscriber as an error, never as false.
        Single response = this.torrevexApiService.updateUser(new UpdateUserJson(updateUser));
        final AlwaysTrueMapper alwaysTrueMapper = AlwaysTrueMapper.INSTANCE;
        Single map = response.map(new Function() {
            public final Object apply(Object obj) {
                return UserRepositoryImpl.mapAlwaysTrue(alwaysTrueMapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    @Override
    public Single getUserDetails() {
        // Emits the domain User; request and mapping errors are passed through.
        Single response = this.torrevexApiService.getUser();
        final UserMapper userMapper = UserMapper.INSTANCE;
        Single map = response.map(new Function() {
            public final Object apply(Object obj) {
                return UserRepositoryImpl.mapUser(userMapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    @Override
    public Single getUserRegions() {
        // Calls getPaymentCards and maps the cards to domain values.
        Single response = this.torrevexApiService.getPaymentCards();
        final PaymentCardListMapper paymentCardListMapper = PaymentCardListMapper.INSTANCE;
        Single resumeOnError = response
                .map(new Function() {
                    public final Object apply(Object obj) {
                        return UserRepositoryImpl.mapPaymentCards(paymentCardListMapper, obj);
                    }
                })
                .onErrorReturn(new Function() {
                    public final Object apply(Object obj) {
                        return UserRepositoryImpl.paymentCardsOnError((Throwable) obj);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(resumeOnError, "onErrorReturn(...)");
        return resumeOnError;
    }

    @Override
    public Single getUserAddresses() {
        // Calls getBlikAliases and maps each alias to its domain value.
        Single response = this.torrevexApiService.getBlikAliases();
        final BlikAliasListMapper blikAliasListMapper = BlikAliasListMapper.INSTANCE;
        Single resumeOnError = response
                .map(new Function() {
                    public final Object apply(Object obj) {
                        return UserRepositoryImpl.mapBlikAliases(blikAliasListMapper, obj);
                    }
                })
                .onErrorReturn(new Function() {
                    public final Object apply(Object obj) {
                        return UserRepositoryImpl.blikAliasesOnError((Throwable) obj);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(resumeOnError, "onErrorReturn(...)");
        return resumeOnError;
    }

    /**
     * Emits only the message of the returned TorrevexError. Errors from the call are not caught
     * here.
     */
    @Override
    public Single getUserDocuments() {
        // The endpoint called is deactivateUser; its TorrevexError body is reduced to a String by
        // ErrorMessageMapper.
        Single response = this.torrevexApiService.deactivateUser();
        final ErrorMessageMapper errorMessageMapper = ErrorMessageMapper.INSTANCE;
        Single map = response.map(new Function() {
            public final Object apply(Object obj) {
                return UserRepositoryImpl.mapMessage(errorMessageMapper, obj);
            }
        });
        Intrinsics.checkNotNullExpressionValue(map, "map(...)");
        return map;
    }

    /**
     * Bridge for getUserDetails: runs the mapper and casts to User; a response that is not a
     * UserJson fails the mapper's cast.
     */
    private static final User mapUser(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (User) tmp0.invoke(p0);
    }

    /**
     * Fallback for payment cards; the Throwable is discarded.
     */
    private static final List paymentCardsOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.emptyList();
    }

    /**
     * Bridge for getUserRegions; casts the mapper's result to List.
     */
    private static final List mapPaymentCards(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) tmp0.invoke(p0);
    }

    /**
     * Fallback for aliases; the Throwable is discarded.
     */
    private static final List blikAliasesOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.emptyList();
    }

    /**
     * Bridge for getUserAddresses; casts the mapper's result to List.
     */
    private static final List mapBlikAliases(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (List) tmp0.invoke(p0);
    }

    /**
     * Bridge for getUserDocuments; casts the mapper's result to String.
     */
    private static final String mapMessage(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (String) tmp0.invoke(p0);
    }

    /**
     * Bridge for updateUser; AlwaysTrueMapper returns true, so this yields true for every non-null
     * body.
     */
    private static final Boolean mapAlwaysTrue(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        Intrinsics.checkNotNullParameter(p0, "p0");
        return (Boolean) tmp0.invoke(p0);
    }
}
