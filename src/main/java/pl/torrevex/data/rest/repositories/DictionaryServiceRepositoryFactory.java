/*
 * Dagger factory that builds a PassengerRepositoryImpl from a TorrevexService provider and a
 * DictionariesDb provider. create wraps the two providers and newInstance is the direct
 * constructor call. get pulls one value from each provider and passes both to newInstance.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.DictionariesDb;

import javax.inject.Provider;

import data.api.TorrevexService;

public final class DictionaryServiceRepositoryFactory implements Factory<PassengerRepositoryImpl> {
    private final Provider<TorrevexService> apiProvider;
    private final Provider<DictionariesDb> dictionariesProvider;

    public DictionaryServiceRepositoryFactory(Provider<TorrevexService> apiProvider,
                                               Provider<DictionariesDb> dictionariesProvider) {
        this.apiProvider = apiProvider;
        this.dictionariesProvider = dictionariesProvider;
    }

    public static DictionaryServiceRepositoryFactory create(Provider<TorrevexService> apiProvider,
                                                             Provider<DictionariesDb> dictionariesProvider) {
        return new DictionaryServiceRepositoryFactory(apiProvider, dictionariesProvider);
    }

    public static PassengerRepositoryImpl newInstance(TorrevexService service, DictionariesDb dictionaries) {
        return new PassengerRepositoryImpl(service, dictionaries);
    }

    @Override
    public PassengerRepositoryImpl get() {
        // Each call asks both providers again and constructs a new repository. The service is
        // requested before the database.
        return newInstance(apiProvider.get(), dictionariesProvider.get());
    }
}
