/*
 * Dagger factory for TimetableRepositoryImpl that holds providers for TorrevexService and
 * DictionariesDb. create only wraps the providers. newInstance calls the constructor, which
 * rejects a null service or database.
 */
package pl.torrevex.data.rest.repositories;

import dagger.internal.Factory;

import pl.torrevex.data.database.DictionariesDb;

import javax.inject.Provider;

import data.api.TorrevexService;

public final class TimetableRepositoryImpl_Factory implements Factory<TimetableRepositoryImpl> {
    private final Provider<TorrevexService> apiProvider;
    private final Provider<DictionariesDb> dictionariesProvider;

    public TimetableRepositoryImpl_Factory(Provider<TorrevexService> apiProvider,
                                           Provider<DictionariesDb> dictionariesProvider) {
        this.apiProvider = apiProvider;
        this.dictionariesProvider = dictionariesProvider;
    }

    public static TimetableRepositoryImpl_Factory create(Provider<TorrevexService> apiProvider,
                                                          Provider<DictionariesDb> dictionariesProvider) {
        return new TimetableRepositoryImpl_Factory(apiProvider, dictionariesProvider);
    }

    public static TimetableRepositoryImpl newInstance(TorrevexService service, DictionariesDb dictionaries) {
        return new TimetableRepositoryImpl(service, dictionaries);
    }

    @Override
    public TimetableRepositoryImpl get() {
        // Each get asks both providers, the service first, and returns a new repository. The
        // providers decide whether the underlying service and database are shared.
        return newInstance(apiProvider.get(), dictionariesProvider.get());
    }
}
