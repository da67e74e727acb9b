/*
 * Use case that yields the user's favourites as search connections, or an empty list when no user
 * is logged in. createSingle passes the login check from the user repository through flatMap into
 * ConnectionsWhenLoggedIn, so getTicketTypes is requested only after the check emits true. The
 * inner class reaches the outer repository field through the static getFavouritesRepository
 * accessor.
 */
package usecase.favourite;

import app.data.api.TicketsApi;
import app.data.api.UserApi;
import kotlin.jvm.functions.Function1;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoggedInFavourites extends SingleUseCase {
    private final UserApi userRepository;
    private final TicketsApi favouritesRepository;

    public LoggedInFavourites(UserApi userRepository, TicketsApi favouritesRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        this.userRepository = userRepository;
        this.favouritesRepository = favouritesRepository;
    }

    // A failed login check counts as logged out.
    private static final Boolean onErrorReturnFalse(Throwable it) {
        return Boolean.FALSE;
    }

    @Override
    protected Single createSingle() {
        // The result of getUserId serves as a Boolean flag. Example: if the check errors,
        // onErrorReturn yields false, the inner function returns a Single emitting an empty list,
        // and getTicketTypes is never called, so subscribers get an empty list rather than an
        // error.
        Single<Boolean> isUserLoggedIn = userRepository.getUserId()
                .onErrorReturn(error -> onErrorReturnFalse((Throwable) error));
        Function1 loadFavouritesIfLoggedIn = new ConnectionsWhenLoggedIn();
        Single flatMap = isUserLoggedIn.flatMap(obj -> invokeFlatMap(loadFavouritesIfLoggedIn, obj));
        return flatMap;
    }

    private final class ConnectionsWhenLoggedIn extends Lambda implements Function1 {
        ConnectionsWhenLoggedIn() {
            super(1);
        }

        private static final List invokeMap(Function1 function, Object value) {
            return (List) function.invoke(value);
        }

        /**
         * Picks the source for flatMap: true maps the result of getTicketTypes through
         * FavouritesToConnections.INSTANCE, and false gives a Single that emits an empty list.
         */
        public final SingleSource loadFavouritesIfLoggedIn(Boolean isUserLoggedIn) {
            Single single;
            if (isUserLoggedIn) {
                Single tickets = getFavouritesRepository(LoggedInFavourites.this).getTicketTypes();
                Single loadingFavourites = tickets.map(obj -> invokeMap(FavouritesToConnections.INSTANCE, obj));
                single = loadingFavourites;
            } else {
                Single loadAll = Single.just(CollectionsKt.emptyList());
                single = loadAll;
            }
            return single;
        }

        @Override
        public Object invoke(Object p1) {
            return loadFavouritesIfLoggedIn((Boolean) p1);
        }
    }

    /**
     * Casts the function's result to the SingleSource that flatMap expects;
     * ConnectionsWhenLoggedIn returns a Single on either branch.
     */
    private static final SingleSource invokeFlatMap(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    public static final TicketsApi getFavouritesRepository(LoggedInFavourites loggedInFavourites) {
        return loggedInFavourites.favouritesRepository;
    }
}
