/*
 * Dagger factory that produces ReferenceDataRepository from providers of TorrevexService and
 * DictionariesDb. Each get call reads both providers and constructs a new repository through
 * newInstance, passing the service first and the database second.
 */
package pl.torrevex.data.rest.repositories;

import data.api.TorrevexService;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;

public final class DictionaryRepositoryImplFactory implements Factory<ReferenceDataRepository> {
    private final Provider apiServiceProvider;
    private final Provider dictionariesDbProvider;

    public DictionaryRepositoryImplFactory(Provider apiServiceProvider, Provider dictionariesDbProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.dictionariesDbProvider = dictionariesDbProvider;
    }

    @Override
    public ReferenceDataRepository get() {
        // The raw providers are cast when used, so a provider bound to the wrong type fails here
        // with ClassCastException rather than when the factory is built.
        return newInstance((TorrevexService) this.apiServiceProvider.get(), (DictionariesDb) this.dictionariesDbProvider.get());
    }

    public static DictionaryRepositoryImplFactory create(Provider<TorrevexService> provider2, Provider<DictionariesDb> provider3) {
        return new DictionaryRepositoryImplFactory(provider2, provider3);
    }

    public static ReferenceDataRepository newInstance(TorrevexService apiService, DictionariesDb dictionariesDb) {
        return new ReferenceDataRepository(apiService, dictionariesDb);
    }
}
