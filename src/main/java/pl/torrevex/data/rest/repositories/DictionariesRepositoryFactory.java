/*
 * Dagger Factory that assembles a TorrevexConnectionRepository from three providers. create only
 * stores the providers; get asks every provider for a value on each call, casts the values and
 * passes them to newInstance, which can also be called directly without providers.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.torrevex.data.database.DictionariesDb;

import data.api.TorrevexService;

/**
 * Builds a TorrevexConnectionRepository. The first two providers both supply TorrevexService and
 * the third supplies DictionariesDb.
 */
public final class DictionariesRepositoryFactory implements Factory {
    private final Provider dbProvider;
    /**
     * Holds the service that becomes the repository's second constructor argument; firstProvider's
     * service becomes the first.
     */
    private final Provider firstProvider;
    private final Provider secondProvider;

    public DictionariesRepositoryFactory(Provider provider, Provider provider2, Provider provider3) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.dbProvider = provider3;
    }

    public static DictionariesRepositoryFactory create(Provider provider, Provider provider2, Provider provider3) {
        return new DictionariesRepositoryFactory(provider, provider2, provider3);
    }

    public static TorrevexConnectionRepository newInstance(TorrevexService torrevexService, TorrevexService torrevexService2, DictionariesDb dictionariesDb) {
        return new TorrevexConnectionRepository(torrevexService, torrevexService2, dictionariesDb);
    }

    @Override
    public TorrevexConnectionRepository get() {
        // Both services pass the same cast, so swapping the first two providers silently swaps the
        // repository's arguments. A provider of the wrong type fails here with ClassCastException
        // only when get runs.
        return newInstance((TorrevexService) this.firstProvider.get(), (TorrevexService) this.secondProvider.get(), (DictionariesDb) this.dbProvider.get());
    }
}
