/*
 * Dagger factory for OrderRoutesRepository that keeps providers for DictionariesDb and
 * ReservationApi, resolving both and building a new repository on every get call.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;

import app.data.api.ReservationApi;

public final class OrderRoutesRepositoryFactory implements Factory {
    private final Provider connectionsRepositoryProvider;
    private final Provider dictionariesDbProvider;

    /**
     * The second argument, named ticketsRepository, is the ReservationApi provider and is stored
     * as connectionsRepositoryProvider; swapping the two arguments makes the casts in get throw
     * ClassCastException.
     */
    public OrderRoutesRepositoryFactory(Provider dictionariesDb, Provider ticketsRepository) {
        this.dictionariesDbProvider = dictionariesDb;
        this.connectionsRepositoryProvider = ticketsRepository;
    }

    public static OrderRoutesRepositoryFactory create(Provider dictionariesDb, Provider ticketsRepository) {

        return new OrderRoutesRepositoryFactory(dictionariesDb, ticketsRepository);
    }

    public static OrderRoutesRepository newInstance(DictionariesDb dictionariesDb, ReservationApi ticketsRepository) {

        return new OrderRoutesRepository(dictionariesDb, ticketsRepository);
    }

    @Override
    public OrderRoutesRepository get() {

        return newInstance((DictionariesDb) this.dictionariesDbProvider.get(), (ReservationApi) this.connectionsRepositoryProvider.get());
    }
}
