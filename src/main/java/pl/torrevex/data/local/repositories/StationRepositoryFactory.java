/*
 * Dagger factory that builds a StationRepositoryImpl from the user and dictionaries database
 * providers. get resolves both providers on every call and passes the results to the static
 * provideStationRepository, so every call yields a new repository instance. create is the static
 * counterpart of the constructor.
 */
package pl.torrevex.data.local.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.DictionariesDb;
import pl.torrevex.data.database.UserDb;

import javax.inject.Provider;

public final class StationRepositoryFactory implements Factory {
    private final Provider dictionariesDbProvider;
    private final Provider userDbProvider;

    /**
     * The parameters come user database first, then dictionaries; get keeps this order when it
     * calls provideStationRepository.
     */
    public StationRepositoryFactory(Provider userDbProvider, Provider dictionariesDbProvider) {
        this.userDbProvider = userDbProvider;
        this.dictionariesDbProvider = dictionariesDbProvider;
    }

    public static StationRepositoryFactory create(Provider userDbProvider, Provider dictionariesDbProvider) {
        return new StationRepositoryFactory(userDbProvider, dictionariesDbProvider);
    }

    public static StationRepositoryImpl provideStationRepository(UserDb userDb, DictionariesDb dictionariesDb) {
        return new StationRepositoryImpl(userDb, dictionariesDb);
    }

    @Override
    public StationRepositoryImpl get() {
        return provideStationRepository((UserDb) this.userDbProvider.get(), (DictionariesDb) this.dictionariesDbProvider.get());
    }
}
